/*
 * Provides a ThreadExecutor, not the ThreadsExecutors type that most sibling factories return. It
 * does this by calling ThreadExecutorsModule.provideAccountsQueueThread each time get() runs, and
 * holds no cached result.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadExecutorsModule_ProvideAccountsQueueThreadFactory implements Factory<ThreadExecutor> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideAccountsQueueThreadFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadExecutor get() {
    return provideAccountsQueueThread(module);
  }

  public static ThreadExecutorsModule_ProvideAccountsQueueThreadFactory create(
      ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideAccountsQueueThreadFactory(module);
  }

  // Can be called directly with a module instance. checkNotNull makes a null result throw
  // NullPointerException with the message below.
  public static ThreadExecutor provideAccountsQueueThread(ThreadExecutorsModule instance) {
    return Preconditions.checkNotNull(instance.provideAccountsQueueThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
