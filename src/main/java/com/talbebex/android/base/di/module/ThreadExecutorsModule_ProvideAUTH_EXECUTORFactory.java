/*
 * Supplies the ThreadsExecutors bound as AUTH_EXECUTOR. get() forwards to
 * ThreadExecutorsModule.provideAUTH_EXECUTOR on every call, so whether callers share one executor
 * is decided by the module, not by this factory.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadExecutorsModule_ProvideAUTH_EXECUTORFactory implements Factory<ThreadsExecutors> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideAUTH_EXECUTORFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadsExecutors get() {
    return provideAUTH_EXECUTOR(module);
  }

  public static ThreadExecutorsModule_ProvideAUTH_EXECUTORFactory create(ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideAUTH_EXECUTORFactory(module);
  }

  // get() uses this static path too. A null from the module fails immediately with
  // NullPointerException instead of reaching injected code.
  public static ThreadsExecutors provideAUTH_EXECUTOR(ThreadExecutorsModule instance) {
    return Preconditions.checkNotNull(instance.provideAUTH_EXECUTOR(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
