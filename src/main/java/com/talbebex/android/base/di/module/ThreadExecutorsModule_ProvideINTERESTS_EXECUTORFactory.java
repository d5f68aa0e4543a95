/*
 * Factory for the INTERESTS_EXECUTOR binding. It remembers only the ThreadExecutorsModule and
 * delegates each get() to provideINTERESTS_EXECUTOR, leaving any sharing of instances to the
 * module.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadExecutorsModule_ProvideINTERESTS_EXECUTORFactory implements Factory<ThreadsExecutors> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideINTERESTS_EXECUTORFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadsExecutors get() {
    return provideINTERESTS_EXECUTOR(module);
  }

  public static ThreadExecutorsModule_ProvideINTERESTS_EXECUTORFactory create(
      ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideINTERESTS_EXECUTORFactory(module);
  }

  // Used by get() and usable on its own. checkNotNull turns a null executor from the module into
  // an immediate NullPointerException.
  public static ThreadsExecutors provideINTERESTS_EXECUTOR(ThreadExecutorsModule instance) {
    return Preconditions.checkNotNull(instance.provideINTERESTS_EXECUTOR(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
