/*
 * Factory behind the EVENTS_EXECUTOR binding. get() calls
 * ThreadExecutorsModule.provideEVENTS_EXECUTOR through the static helper below, each time anew,
 * and keeps no state beyond the module reference.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadExecutorsModule_ProvideEVENTS_EXECUTORFactory implements Factory<ThreadsExecutors> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideEVENTS_EXECUTORFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadsExecutors get() {
    return provideEVENTS_EXECUTOR(module);
  }

  public static ThreadExecutorsModule_ProvideEVENTS_EXECUTORFactory create(
      ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideEVENTS_EXECUTORFactory(module);
  }

  // Static helper that get() uses. checkNotNull guarantees that callers never receive null, and
  // throws NullPointerException with the message below instead.
  public static ThreadsExecutors provideEVENTS_EXECUTOR(ThreadExecutorsModule instance) {
    return Preconditions.checkNotNull(instance.provideEVENTS_EXECUTOR(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
