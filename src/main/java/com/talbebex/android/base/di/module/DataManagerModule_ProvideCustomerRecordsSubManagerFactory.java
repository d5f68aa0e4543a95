/*
 * Builds a CustomerRecordsDataManager from seven dependencies, including the current login user
 * provider, by handing them to DataManagerModule.provideCustomerRecordsSubManager. The constructor
 * and create only store the module and the providers. Each get() resolves all seven in the module
 * method's parameter order and delegates to the static provideCustomerRecordsSubManager. Its null
 * check turns a null module result into a NullPointerException. No instance is kept between calls.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;
import com.talbebex.android.data.api.ApiHelper;
import com.talbebex.android.data.db.DatabaseHelper;
import com.talbebex.android.domain.helpers.CacheHelper;
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider;
import com.talbebex.android.domain.helpers.SaveEntityHelper;
import com.talbebex.android.domain.interactors.CustomerRecordsDataManager;
import com.talbebex.android.domain.mappers.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerModule_ProvideCustomerRecordsSubManagerFactory
    implements Factory<CustomerRecordsDataManager> {
  /**
   * Module whose provideCustomerRecordsSubManager builds the result on each request.
   */
  private final DataManagerModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<CacheHelper> cacheHelperProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<ThreadsExecutors> threadExecutorsProvider;

  /**
   * Resolved on each get(), so the manager receives whatever this provider returns at request time
   * rather than at construction.
   */
  private final Provider<CurrentLoginUserProvider> currentLoginUserProvider;

  public DataManagerModule_ProvideCustomerRecordsSubManagerFactory(
      DataManagerModule module,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<CacheHelper> cacheHelperProvider,
      Provider<SaveEntityHelper> saveEntityHelperProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<ThreadsExecutors> threadExecutorsProvider,
      Provider<CurrentLoginUserProvider> currentLoginUserProvider) {
    // Stored as given; a null provider is noticed only when get() dereferences it.
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.cacheHelperProvider = cacheHelperProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.threadExecutorsProvider = threadExecutorsProvider;
    this.currentLoginUserProvider = currentLoginUserProvider;
  }

  @Override
  public CustomerRecordsDataManager get() {
    // Resolution runs left to right, and an exception from any provider aborts the call before the
    // module runs.
    return
        provideCustomerRecordsSubManager(
            module,
            databaseHelperProvider.get(),
            apiHelperProvider.get(),
            cacheHelperProvider.get(),
            saveEntityHelperProvider.get(),
            errorMapperProvider.get(),
            threadExecutorsProvider.get(),
            currentLoginUserProvider.get());
  }

  /**
   * Static creator with the constructor's argument order and behaviour.
   */
  public static DataManagerModule_ProvideCustomerRecordsSubManagerFactory create(
      DataManagerModule module,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<CacheHelper> cacheHelperProvider,
      Provider<SaveEntityHelper> saveEntityHelperProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<ThreadsExecutors> threadExecutorsProvider,
      Provider<CurrentLoginUserProvider> currentLoginUserProvider) {
    return new DataManagerModule_ProvideCustomerRecordsSubManagerFactory(
        module,
        databaseHelperProvider,
        apiHelperProvider,
        cacheHelperProvider,
        saveEntityHelperProvider,
        errorMapperProvider,
        threadExecutorsProvider,
        currentLoginUserProvider);
  }

  /**
   * Usable directly with resolved dependencies, which bypasses the providers but still applies the
   * null check.
   */
  public static CustomerRecordsDataManager provideCustomerRecordsSubManager(
      DataManagerModule instance,
      DatabaseHelper databaseHelper,
      ApiHelper apiHelper,
      CacheHelper cacheHelper,
      SaveEntityHelper saveEntityHelper,
      ErrorMapper errorMapper,
      ThreadsExecutors threadsExecutors,
      CurrentLoginUserProvider currentLoginUserProvider) {
    // The message becomes the text of the NullPointerException thrown when the module returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideCustomerRecordsSubManager(databaseHelper, apiHelper, cacheHelper, saveEntityHelper, errorMapper, threadsExecutors, currentLoginUserProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
