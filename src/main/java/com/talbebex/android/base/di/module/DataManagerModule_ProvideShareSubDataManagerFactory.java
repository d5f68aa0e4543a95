/*
 * Supplies a ShareSubDataManager from an ErrorMapper, an ApiHelper and a ThreadsExecutors. These
 * are read from their providers on each get and passed to the stored module's
 * provideShareSubDataManager. Construction only stores references, and the static method rejects a
 * null result.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;
import com.talbebex.android.data.api.ApiHelper;
import com.talbebex.android.domain.interactors.ShareSubDataManager;
import com.talbebex.android.domain.mappers.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerModule_ProvideShareSubDataManagerFactory implements Factory<ShareSubDataManager> {
  private final DataManagerModule module;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ThreadsExecutors> threadExecutorsProvider;

  public DataManagerModule_ProvideShareSubDataManagerFactory(DataManagerModule module, Provider<ErrorMapper> errorMapperProvider, Provider<ApiHelper> apiHelperProvider, Provider<ThreadsExecutors> threadExecutorsProvider) {
    this.module = module;
    this.errorMapperProvider = errorMapperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.threadExecutorsProvider = threadExecutorsProvider;
  }

  @Override
  public ShareSubDataManager get() {
    // Three provider reads per call, in the module method's parameter order; no instance is cached
    // here.
    return provideShareSubDataManager(module, errorMapperProvider.get(), apiHelperProvider.get(), threadExecutorsProvider.get());
  }

  public static DataManagerModule_ProvideShareSubDataManagerFactory create(DataManagerModule module, Provider<ErrorMapper> errorMapperProvider, Provider<ApiHelper> apiHelperProvider, Provider<ThreadsExecutors> threadExecutorsProvider) {
    return new DataManagerModule_ProvideShareSubDataManagerFactory(module, errorMapperProvider, apiHelperProvider, threadExecutorsProvider);
  }

  public static ShareSubDataManager provideShareSubDataManager(DataManagerModule instance, ErrorMapper errorMapper, ApiHelper apiHelper, ThreadsExecutors threadExecutors) {
    // Fails with a NullPointerException carrying this message if the module returns null. Callers
    // that already hold the three dependencies can use it directly.
    return Preconditions.checkNotNull(instance.provideShareSubDataManager(errorMapper, apiHelper, threadExecutors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
