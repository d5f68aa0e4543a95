/*
 * Returns the GYM_PROFILE_EXECUTOR ThreadsExecutors from the stored ThreadExecutorsModule. No
 * value is kept between calls: each get() runs provideGYM_PROFILE_EXECUTOR again.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadExecutorsModule_ProvideGYM_PROFILE_EXECUTORFactory implements Factory<ThreadsExecutors> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideGYM_PROFILE_EXECUTORFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadsExecutors get() {
    return provideGYM_PROFILE_EXECUTOR(module);
  }

  public static ThreadExecutorsModule_ProvideGYM_PROFILE_EXECUTORFactory create(
      ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideGYM_PROFILE_EXECUTORFactory(module);
  }

  // Static form accepting the module directly. A null result from the module method triggers
  // NullPointerException with the message below, so injected code always sees a non-null executor.
  public static ThreadsExecutors provideGYM_PROFILE_EXECUTOR(ThreadExecutorsModule instance) {
    return Preconditions.checkNotNull(instance.provideGYM_PROFILE_EXECUTOR(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
