/*
 * Supplies the ThreadsExecutors bound as the sync-phone-events executor by asking
 * ThreadExecutorsModule for it, so any code injecting this Factory gets that module's instance.
 * Both get() and the static provide method run through the same null check, so the rule holds on
 * either path.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreadExecutorsModule_ProvideSYNC_PHONE_EVENTS_EXECUTORFactory implements Factory<ThreadsExecutors> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideSYNC_PHONE_EVENTS_EXECUTORFactory(
      ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadsExecutors get() {
    return provideSYNC_PHONE_EVENTS_EXECUTOR(module);
  }

  public static ThreadExecutorsModule_ProvideSYNC_PHONE_EVENTS_EXECUTORFactory create(
      ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideSYNC_PHONE_EVENTS_EXECUTORFactory(module);
  }

  public static ThreadsExecutors provideSYNC_PHONE_EVENTS_EXECUTOR(ThreadExecutorsModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so callers never receive a null executor.
    return Preconditions.checkNotNull(
        instance.provideSYNC_PHONE_EVENTS_EXECUTOR(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
