/*
 * Supplies a SettingsSubDataManger. It gathers eight dependencies from their providers, including
 * the App instance and a PreferenceHelper, and passes them with the stored module to
 * provideSettingsSubDataManger. Like the other factories in this package, it stores references at
 * construction and resolves them only inside get. The static method does the delegation and
 * rejects a null result.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.App;
import com.talbebex.android.base.executors.ThreadsExecutors;
import com.talbebex.android.data.api.ApiHelper;
import com.talbebex.android.data.db.DatabaseHelper;
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider;
import com.talbebex.android.domain.helpers.PreferenceHelper;
import com.talbebex.android.domain.helpers.SaveEntityHelper;
import com.talbebex.android.domain.interactors.SettingsSubDataManger;
import com.talbebex.android.domain.mappers.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerModule_ProvideSettingsSubDataMangerFactory implements Factory<SettingsSubDataManger> {
  /**
   * The module that builds the manager; nothing in this class constructs it directly.
   */
  private final DataManagerModule module;

  private final Provider<App> appProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<CurrentLoginUserProvider> currentLoginUserProvider;

  private final Provider<ThreadsExecutors> threadExecutorsProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DataManagerModule_ProvideSettingsSubDataMangerFactory(DataManagerModule module, Provider<App> appProvider, Provider<ApiHelper> apiHelperProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<CurrentLoginUserProvider> currentLoginUserProvider, Provider<ThreadsExecutors> threadExecutorsProvider, Provider<ErrorMapper> errorMapperProvider, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.currentLoginUserProvider = currentLoginUserProvider;
    this.threadExecutorsProvider = threadExecutorsProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public SettingsSubDataManger get() {
    // Eight provider reads per call, in the module method's order: app, API, preferences,
    // save-entity, login user, executors, error mapper, database. Here the DatabaseHelper comes
    // last, unlike in the sibling factories, because the order follows this module method's own
    // signature.
    return provideSettingsSubDataManger(module, appProvider.get(), apiHelperProvider.get(), preferenceHelperProvider.get(), saveEntityHelperProvider.get(), currentLoginUserProvider.get(), threadExecutorsProvider.get(), errorMapperProvider.get(), databaseHelperProvider.get());
  }

  /**
   * Static form of the constructor, same parameters and order; no argument is validated.
   */
  public static DataManagerModule_ProvideSettingsSubDataMangerFactory create(DataManagerModule module, Provider<App> appProvider, Provider<ApiHelper> apiHelperProvider, Provider<PreferenceHelper> preferenceHelperProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<CurrentLoginUserProvider> currentLoginUserProvider, Provider<ThreadsExecutors> threadExecutorsProvider, Provider<ErrorMapper> errorMapperProvider, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DataManagerModule_ProvideSettingsSubDataMangerFactory(module, appProvider, apiHelperProvider, preferenceHelperProvider, saveEntityHelperProvider, currentLoginUserProvider, threadExecutorsProvider, errorMapperProvider, databaseHelperProvider);
  }

  public static SettingsSubDataManger provideSettingsSubDataManger(DataManagerModule instance, App app, ApiHelper apiHelper, PreferenceHelper preferenceHelper, SaveEntityHelper saveEntityHelper, CurrentLoginUserProvider currentLoginUserProvider, ThreadsExecutors threadExecutors, ErrorMapper errorMapper, DatabaseHelper databaseHelper) {
    // A null returned by the module becomes a NullPointerException with this message at this
    // point, rather than a null handed to whatever injected the manager.
    return Preconditions.checkNotNull(instance.provideSettingsSubDataManger(app, apiHelper, preferenceHelper, saveEntityHelper, currentLoginUserProvider, threadExecutors, errorMapper, databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
