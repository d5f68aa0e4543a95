/*
 * Hands out the REWARDS_EXECUTOR ThreadsExecutors. get() delegates to
 * ThreadExecutorsModule.provideREWARDS_EXECUTOR on every call, and the factory holds nothing
 * except the module reference.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadExecutorsModule_ProvideREWARDS_EXECUTORFactory implements Factory<ThreadsExecutors> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideREWARDS_EXECUTORFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadsExecutors get() {
    return provideREWARDS_EXECUTOR(module);
  }

  public static ThreadExecutorsModule_ProvideREWARDS_EXECUTORFactory create(
      ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideREWARDS_EXECUTORFactory(module);
  }

  // Static form for callers that already hold the module. It rejects a null result with
  // NullPointerException rather than returning it.
  public static ThreadsExecutors provideREWARDS_EXECUTOR(ThreadExecutorsModule instance) {
    return Preconditions.checkNotNull(instance.provideREWARDS_EXECUTOR(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
