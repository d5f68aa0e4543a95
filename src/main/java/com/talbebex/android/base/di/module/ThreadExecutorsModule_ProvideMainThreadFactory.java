/*
 * Provides the ThreadExecutor bound through provideMainThread, a different type from the
 * ThreadsExecutors most siblings return. get() asks the stored module on every call and caches
 * nothing.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadExecutorsModule_ProvideMainThreadFactory implements Factory<ThreadExecutor> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideMainThreadFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadExecutor get() {
    return provideMainThread(module);
  }

  public static ThreadExecutorsModule_ProvideMainThreadFactory create(ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideMainThreadFactory(module);
  }

  // Callable directly with a module. checkNotNull ensures a null ThreadExecutor from the module
  // surfaces as NullPointerException here.
  public static ThreadExecutor provideMainThread(ThreadExecutorsModule instance) {
    return Preconditions.checkNotNull(instance.provideMainThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
