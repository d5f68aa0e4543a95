/*
 * Dagger Factory for the BOOKING_EXECUTOR binding. It stores the ThreadExecutorsModule given at
 * construction and calls its provideBOOKING_EXECUTOR on each get(), adding no caching.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadExecutorsModule_ProvideBOOKING_EXECUTORFactory implements Factory<ThreadsExecutors> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideBOOKING_EXECUTORFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadsExecutors get() {
    return provideBOOKING_EXECUTOR(module);
  }

  public static ThreadExecutorsModule_ProvideBOOKING_EXECUTORFactory create(
      ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideBOOKING_EXECUTORFactory(module);
  }

  // Holds the actual lookup, so get() and direct static callers behave the same. A null from the
  // module is rejected with NullPointerException.
  public static ThreadsExecutors provideBOOKING_EXECUTOR(ThreadExecutorsModule instance) {
    return Preconditions.checkNotNull(instance.provideBOOKING_EXECUTOR(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
