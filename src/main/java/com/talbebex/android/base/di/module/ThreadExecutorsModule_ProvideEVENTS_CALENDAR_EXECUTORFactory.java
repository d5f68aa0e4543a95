/*
 * Hands Dagger the ThreadsExecutors for EVENTS_CALENDAR_EXECUTOR. Every get() asks the held
 * ThreadExecutorsModule again, so any reuse of a single executor must come from the module itself.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadExecutorsModule_ProvideEVENTS_CALENDAR_EXECUTORFactory implements Factory<ThreadsExecutors> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideEVENTS_CALENDAR_EXECUTORFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadsExecutors get() {
    return provideEVENTS_CALENDAR_EXECUTOR(module);
  }

  public static ThreadExecutorsModule_ProvideEVENTS_CALENDAR_EXECUTORFactory create(
      ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideEVENTS_CALENDAR_EXECUTORFactory(module);
  }

  // Static variant taking the module explicitly. It returns the module's result unchanged, but
  // throws NullPointerException if that result is null.
  public static ThreadsExecutors provideEVENTS_CALENDAR_EXECUTOR(ThreadExecutorsModule instance) {
    return Preconditions.checkNotNull(instance.provideEVENTS_CALENDAR_EXECUTOR(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
