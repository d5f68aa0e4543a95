/*
 * Supplies the ThreadsExecutors bound as the user-profile executor by delegating to
 * ThreadExecutorsModule. get() forwards to the static provide method, so injection and direct
 * calls share one null check.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreadExecutorsModule_ProvideUSER_PROFILE_EXECUTORFactory implements Factory<ThreadsExecutors> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideUSER_PROFILE_EXECUTORFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadsExecutors get() {
    return provideUSER_PROFILE_EXECUTOR(module);
  }

  public static ThreadExecutorsModule_ProvideUSER_PROFILE_EXECUTORFactory create(
      ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideUSER_PROFILE_EXECUTORFactory(module);
  }

  public static ThreadsExecutors provideUSER_PROFILE_EXECUTOR(ThreadExecutorsModule instance) {
    // A null from the module becomes a NullPointerException carrying this message rather than a
    // null executor handed to callers.
    return Preconditions.checkNotNull(instance.provideUSER_PROFILE_EXECUTOR(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
