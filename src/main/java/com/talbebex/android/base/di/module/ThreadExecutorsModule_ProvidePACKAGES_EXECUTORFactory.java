/*
 * Dagger factory for PACKAGES_EXECUTOR. The constructor stores the module, and each get() re-runs
 * providePACKAGES_EXECUTOR on it, so instance reuse depends only on what the module returns.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadExecutorsModule_ProvidePACKAGES_EXECUTORFactory implements Factory<ThreadsExecutors> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvidePACKAGES_EXECUTORFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadsExecutors get() {
    return providePACKAGES_EXECUTOR(module);
  }

  public static ThreadExecutorsModule_ProvidePACKAGES_EXECUTORFactory create(
      ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvidePACKAGES_EXECUTORFactory(module);
  }

  // Static path shared with get(). A null from the module is converted into a NullPointerException
  // carrying the message below.
  public static ThreadsExecutors providePACKAGES_EXECUTOR(ThreadExecutorsModule instance) {
    return Preconditions.checkNotNull(instance.providePACKAGES_EXECUTOR(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
