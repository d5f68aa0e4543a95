/*
 * Supplies a SearchSubDataManager. It draws six dependencies from their providers and hands them,
 * with the stored DataManagerModule, to the module's provideSearchSubDataManager. The constructor
 * and create only keep references, so each provider is consulted only when get runs. The static
 * provide method can be used without providers and is the single place where a null result is
 * rejected.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;
import com.talbebex.android.data.api.ApiHelper;
import com.talbebex.android.data.db.DatabaseHelper;
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider;
import com.talbebex.android.domain.helpers.SaveEntityHelper;
import com.talbebex.android.domain.interactors.SearchSubDataManager;
import com.talbebex.android.domain.mappers.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerModule_ProvideSearchSubDataManagerFactory implements Factory<SearchSubDataManager> {
  /**
   * Holds the module instance; the static method calls its provideSearchSubDataManager.
   */
  private final DataManagerModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ThreadsExecutors> threadExecutorsProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<CurrentLoginUserProvider> currentLoginUserProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  public DataManagerModule_ProvideSearchSubDataManagerFactory(DataManagerModule module, Provider<DatabaseHelper> databaseHelperProvider, Provider<ApiHelper> apiHelperProvider, Provider<ThreadsExecutors> threadExecutorsProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<CurrentLoginUserProvider> currentLoginUserProvider, Provider<ErrorMapper> errorMapperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.threadExecutorsProvider = threadExecutorsProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.currentLoginUserProvider = currentLoginUserProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public SearchSubDataManager get() {
    // Six provider reads per call, in the order of the module method's parameters. This class
    // holds no cached instance, so every call reaches the module again.
    return provideSearchSubDataManager(module, databaseHelperProvider.get(), apiHelperProvider.get(), threadExecutorsProvider.get(), saveEntityHelperProvider.get(), currentLoginUserProvider.get(), errorMapperProvider.get());
  }

  /**
   * Static alternative to the constructor with parameters in the same order; the arguments are
   * stored unchecked.
   */
  public static DataManagerModule_ProvideSearchSubDataManagerFactory create(DataManagerModule module, Provider<DatabaseHelper> databaseHelperProvider, Provider<ApiHelper> apiHelperProvider, Provider<ThreadsExecutors> threadExecutorsProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<CurrentLoginUserProvider> currentLoginUserProvider, Provider<ErrorMapper> errorMapperProvider) {
    return new DataManagerModule_ProvideSearchSubDataManagerFactory(module, databaseHelperProvider, apiHelperProvider, threadExecutorsProvider, saveEntityHelperProvider, currentLoginUserProvider, errorMapperProvider);
  }

  public static SearchSubDataManager provideSearchSubDataManager(DataManagerModule instance, DatabaseHelper databaseHelper, ApiHelper apiHelper, ThreadsExecutors threadExecutors, SaveEntityHelper saveEntityHelper, CurrentLoginUserProvider currentLoginUserProvider, ErrorMapper errorMapper) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // the failure appears at creation time.
    return Preconditions.checkNotNull(instance.provideSearchSubDataManager(databaseHelper, apiHelper, threadExecutors, saveEntityHelper, currentLoginUserProvider, errorMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
