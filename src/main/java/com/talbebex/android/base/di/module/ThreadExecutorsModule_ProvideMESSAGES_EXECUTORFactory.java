/*
 * Supplies the MESSAGES_EXECUTOR ThreadsExecutors to Dagger. Each get() calls
 * provideMESSAGES_EXECUTOR on the module captured at construction, with no caching in the factory.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadExecutorsModule_ProvideMESSAGES_EXECUTORFactory implements Factory<ThreadsExecutors> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideMESSAGES_EXECUTORFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadsExecutors get() {
    return provideMESSAGES_EXECUTOR(module);
  }

  public static ThreadExecutorsModule_ProvideMESSAGES_EXECUTORFactory create(
      ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideMESSAGES_EXECUTORFactory(module);
  }

  // Static delegate behind get(). A null return from the module is not passed through but raises
  // NullPointerException with the message below.
  public static ThreadsExecutors provideMESSAGES_EXECUTOR(ThreadExecutorsModule instance) {
    return Preconditions.checkNotNull(instance.provideMESSAGES_EXECUTOR(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
