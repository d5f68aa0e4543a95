/*
 * Dagger factory for GENERAL_EXECUTOR. get() simply forwards to
 * ThreadExecutorsModule.provideGENERAL_EXECUTOR, so every call repeats the module lookup. The
 * factory adds only a non-null check.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadExecutorsModule_ProvideGENERAL_EXECUTORFactory implements Factory<ThreadsExecutors> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideGENERAL_EXECUTORFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadsExecutors get() {
    return provideGENERAL_EXECUTOR(module);
  }

  public static ThreadExecutorsModule_ProvideGENERAL_EXECUTORFactory create(
      ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideGENERAL_EXECUTORFactory(module);
  }

  // Shared by get() and static callers. If the module returns null, NullPointerException is thrown
  // here rather than later at the point of use.
  public static ThreadsExecutors provideGENERAL_EXECUTOR(ThreadExecutorsModule instance) {
    return Preconditions.checkNotNull(instance.provideGENERAL_EXECUTOR(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
