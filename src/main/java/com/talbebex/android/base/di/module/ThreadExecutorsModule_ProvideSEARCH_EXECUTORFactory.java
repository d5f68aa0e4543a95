/*
 * Factory backing the SEARCH_EXECUTOR binding. Each get() calls provideSEARCH_EXECUTOR on the
 * ThreadExecutorsModule supplied at construction, and does not remember earlier results.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadExecutorsModule_ProvideSEARCH_EXECUTORFactory implements Factory<ThreadsExecutors> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideSEARCH_EXECUTORFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadsExecutors get() {
    return provideSEARCH_EXECUTOR(module);
  }

  public static ThreadExecutorsModule_ProvideSEARCH_EXECUTORFactory create(
      ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideSEARCH_EXECUTORFactory(module);
  }

  // Used by get() and by direct static callers. checkNotNull throws NullPointerException with the
  // message below if the module yields null.
  public static ThreadsExecutors provideSEARCH_EXECUTOR(ThreadExecutorsModule instance) {
    return Preconditions.checkNotNull(instance.provideSEARCH_EXECUTOR(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
