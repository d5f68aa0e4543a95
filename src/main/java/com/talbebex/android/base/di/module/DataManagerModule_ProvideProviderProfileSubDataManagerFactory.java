/*
 * Supplies a ProviderProfileSubDataManager. It resolves seven dependencies from their providers,
 * including a CacheHelper that the payment and search factories do not take, and passes them in a
 * fixed order to the stored module's provideProviderProfileSubDataManager. Construction only
 * records the module and providers, and get resolves them afresh on each call. The static method
 * both delegates to the module and checks the result for null.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;
import com.talbebex.android.data.api.ApiHelper;
import com.talbebex.android.data.db.DatabaseHelper;
import com.talbebex.android.domain.helpers.CacheHelper;
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider;
import com.talbebex.android.domain.helpers.SaveEntityHelper;
import com.talbebex.android.domain.interactors.ProviderProfileSubDataManager;
import com.talbebex.android.domain.mappers.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerModule_ProvideProviderProfileSubDataManagerFactory implements Factory<ProviderProfileSubDataManager> {
  /**
   * The module that performs the actual construction; it must be non-null by the time get is
   * called, or the delegation fails.
   */
  private final DataManagerModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<CurrentLoginUserProvider> currentLoginUserProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<CacheHelper> cacheHelperProvider;

  private final Provider<ThreadsExecutors> threadExecutorsProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  public DataManagerModule_ProvideProviderProfileSubDataManagerFactory(DataManagerModule module, Provider<DatabaseHelper> databaseHelperProvider, Provider<CurrentLoginUserProvider> currentLoginUserProvider, Provider<ApiHelper> apiHelperProvider, Provider<CacheHelper> cacheHelperProvider, Provider<ThreadsExecutors> threadExecutorsProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorMapper> errorMapperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
    this.currentLoginUserProvider = currentLoginUserProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.cacheHelperProvider = cacheHelperProvider;
    this.threadExecutorsProvider = threadExecutorsProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public ProviderProfileSubDataManager get() {
    // Providers are read left to right in the module method's parameter order: database, login
    // user, API, cache, executors, save-entity, error mapper. Reordering them would pass values to
    // the wrong parameters only where their types match, so the order must follow the module
    // signature.
    return provideProviderProfileSubDataManager(module, databaseHelperProvider.get(), currentLoginUserProvider.get(), apiHelperProvider.get(), cacheHelperProvider.get(), threadExecutorsProvider.get(), saveEntityHelperProvider.get(), errorMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor taking identical arguments; it performs no checks of its
   * own.
   */
  public static DataManagerModule_ProvideProviderProfileSubDataManagerFactory create(DataManagerModule module, Provider<DatabaseHelper> databaseHelperProvider, Provider<CurrentLoginUserProvider> currentLoginUserProvider, Provider<ApiHelper> apiHelperProvider, Provider<CacheHelper> cacheHelperProvider, Provider<ThreadsExecutors> threadExecutorsProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorMapper> errorMapperProvider) {
    return new DataManagerModule_ProvideProviderProfileSubDataManagerFactory(module, databaseHelperProvider, currentLoginUserProvider, apiHelperProvider, cacheHelperProvider, threadExecutorsProvider, saveEntityHelperProvider, errorMapperProvider);
  }

  public static ProviderProfileSubDataManager provideProviderProfileSubDataManager(DataManagerModule instance, DatabaseHelper databaseHelper, CurrentLoginUserProvider currentLoginUserProvider, ApiHelper apiHelper, CacheHelper cacheHelper, ThreadsExecutors threadExecutors, SaveEntityHelper saveEntityHelper, ErrorMapper errorMapper) {
    // A null from the module is rejected at once with a NullPointerException and this message,
    // instead of surfacing later as an unexplained null manager.
    return Preconditions.checkNotNull(instance.provideProviderProfileSubDataManager(databaseHelper, currentLoginUserProvider, apiHelper, cacheHelper, threadExecutors, saveEntityHelper, errorMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
