/*
 * Supplies an AuthSubDataManager on demand by resolving ten dependencies through javax.inject
 * Providers and handing them to DataManagerModule.provideAuthSubDataManager. The constructor and
 * create only store the module and the providers. No dependency is resolved until get() runs, and
 * then every provider is queried in the order of the module method's parameters. The static
 * provideAuthSubDataManager makes the actual module call and rejects a null result, so get() and
 * any caller that already holds the ten objects go through the same null check. Nothing is cached
 * here, so each get() asks the module again.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;
import com.talbebex.android.data.api.ApiHelper;
import com.talbebex.android.data.db.DatabaseHelper;
import com.talbebex.android.domain.helpers.AccessTokenHelper;
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider;
import com.talbebex.android.domain.helpers.PreferenceHelper;
import com.talbebex.android.domain.helpers.SaveEntityHelper;
import com.talbebex.android.domain.interactors.AuthSubDataManager;
import com.talbebex.android.domain.interactors.SyncDataHelper;
import com.talbebex.android.domain.mappers.AuthMapper;
import com.talbebex.android.domain.mappers.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerModule_ProvideAuthSubDataManagerFactory
    implements Factory<AuthSubDataManager> {
  /**
   * Module instance whose provideAuthSubDataManager builds the result; every get() calls this same
   * instance.
   */
  private final DataManagerModule module;

  /**
   * Each provider field holds a dependency unresolved: its get() runs only when this factory's
   * get() runs, so nothing is fetched at construction.
   */
  private final Provider<AccessTokenHelper> accessTokenHelperProvider;

  private final Provider<AuthMapper> authMapperProvider;

  private final Provider<SyncDataHelper> syncDataHelperProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ThreadsExecutors> threadExecutorsProvider;

  private final Provider<CurrentLoginUserProvider> currentLoginUserProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  public DataManagerModule_ProvideAuthSubDataManagerFactory(
      DataManagerModule module,
      Provider<AccessTokenHelper> accessTokenHelperProvider,
      Provider<AuthMapper> authMapperProvider,
      Provider<SyncDataHelper> syncDataHelperProvider,
      Provider<SaveEntityHelper> saveEntityHelperProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ThreadsExecutors> threadExecutorsProvider,
      Provider<CurrentLoginUserProvider> currentLoginUserProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    // Arguments are stored as given with no null check; a null provider shows up as a
    // NullPointerException only when get() dereferences it.
    this.module = module;
    this.accessTokenHelperProvider = accessTokenHelperProvider;
    this.authMapperProvider = authMapperProvider;
    this.syncDataHelperProvider = syncDataHelperProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.threadExecutorsProvider = threadExecutorsProvider;
    this.currentLoginUserProvider = currentLoginUserProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public AuthSubDataManager get() {
    // Providers are queried left to right in the module method's parameter order; if one throws,
    // the later ones are not queried and the module is never called.
    return
        provideAuthSubDataManager(
            module,
            accessTokenHelperProvider.get(),
            authMapperProvider.get(),
            syncDataHelperProvider.get(),
            saveEntityHelperProvider.get(),
            preferenceHelperProvider.get(),
            databaseHelperProvider.get(),
            apiHelperProvider.get(),
            threadExecutorsProvider.get(),
            currentLoginUserProvider.get(),
            errorMapperProvider.get());
  }

  /**
   * Static creator equivalent to the constructor, with the same argument order and no extra checks
   * or caching.
   */
  public static DataManagerModule_ProvideAuthSubDataManagerFactory create(
      DataManagerModule module,
      Provider<AccessTokenHelper> accessTokenHelperProvider,
      Provider<AuthMapper> authMapperProvider,
      Provider<SyncDataHelper> syncDataHelperProvider,
      Provider<SaveEntityHelper> saveEntityHelperProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ThreadsExecutors> threadExecutorsProvider,
      Provider<CurrentLoginUserProvider> currentLoginUserProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new DataManagerModule_ProvideAuthSubDataManagerFactory(
        module,
        accessTokenHelperProvider,
        authMapperProvider,
        syncDataHelperProvider,
        saveEntityHelperProvider,
        preferenceHelperProvider,
        databaseHelperProvider,
        apiHelperProvider,
        threadExecutorsProvider,
        currentLoginUserProvider,
        errorMapperProvider);
  }

  /**
   * Can be called directly with already resolved objects, which skips the providers entirely but
   * keeps the null check.
   */
  public static AuthSubDataManager provideAuthSubDataManager(
      DataManagerModule instance,
      AccessTokenHelper accessTokenHelper,
      AuthMapper authMapper,
      SyncDataHelper syncDataHelper,
      SaveEntityHelper saveEntityHelper,
      PreferenceHelper preferenceHelper,
      DatabaseHelper databaseHelper,
      ApiHelper apiHelper,
      ThreadsExecutors threadsExecutors,
      CurrentLoginUserProvider currentLoginUserProvider,
      ErrorMapper errorMapper) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        instance.provideAuthSubDataManager(accessTokenHelper, authMapper, syncDataHelper, saveEntityHelper, preferenceHelper, databaseHelper, apiHelper, threadsExecutors, currentLoginUserProvider, errorMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
