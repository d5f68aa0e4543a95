/*
 * Provides the FEED_EXECUTOR ThreadsExecutors. The module reference is fixed at construction, and
 * each get() re-invokes provideFEED_EXECUTOR on it without caching the result.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadExecutorsModule_ProvideFEED_EXECUTORFactory implements Factory<ThreadsExecutors> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideFEED_EXECUTORFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadsExecutors get() {
    return provideFEED_EXECUTOR(module);
  }

  public static ThreadExecutorsModule_ProvideFEED_EXECUTORFactory create(
      ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideFEED_EXECUTORFactory(module);
  }

  // Callers holding a module may use this without a factory. A null from provideFEED_EXECUTOR
  // becomes a NullPointerException carrying the message below.
  public static ThreadsExecutors provideFEED_EXECUTOR(ThreadExecutorsModule instance) {
    return Preconditions.checkNotNull(instance.provideFEED_EXECUTOR(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
