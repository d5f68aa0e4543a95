/*
 * Provides the SETTINGS_EXECUTOR ThreadsExecutors for injection. get() goes through the static
 * helper to ThreadExecutorsModule.provideSETTINGS_EXECUTOR each time, adding only a null check.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThreadExecutorsModule_ProvideSETTINGS_EXECUTORFactory implements Factory<ThreadsExecutors> {
  private final ThreadExecutorsModule module;

  public ThreadExecutorsModule_ProvideSETTINGS_EXECUTORFactory(ThreadExecutorsModule module) {
    this.module = module;
  }

  @Override
  public ThreadsExecutors get() {
    return provideSETTINGS_EXECUTOR(module);
  }

  public static ThreadExecutorsModule_ProvideSETTINGS_EXECUTORFactory create(
      ThreadExecutorsModule module) {
    return new ThreadExecutorsModule_ProvideSETTINGS_EXECUTORFactory(module);
  }

  // Static helper accepting the module explicitly. A null executor from the module results in
  // NullPointerException instead of a null being injected.
  public static ThreadsExecutors provideSETTINGS_EXECUTOR(ThreadExecutorsModule instance) {
    return Preconditions.checkNotNull(instance.provideSETTINGS_EXECUTOR(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
