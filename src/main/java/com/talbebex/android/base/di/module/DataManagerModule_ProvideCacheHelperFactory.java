/*
 * Produces a CacheHelper from the application object. get() resolves the App provider and passes
 * it to DataManagerModule.provideCacheHelper through the static helper, which throws if the module
 * returns null.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.App;
import com.talbebex.android.domain.helpers.CacheHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerModule_ProvideCacheHelperFactory implements Factory<CacheHelper> {
  private final DataManagerModule module;

  private final Provider<App> appProvider;

  public DataManagerModule_ProvideCacheHelperFactory(
      DataManagerModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public CacheHelper get() {
    // App is resolved on each get() rather than at construction, and the result is not kept
    // between calls.
    return provideCacheHelper(module, appProvider.get());
  }

  public static DataManagerModule_ProvideCacheHelperFactory create(
      DataManagerModule module, Provider<App> appProvider) {
    return new DataManagerModule_ProvideCacheHelperFactory(module, appProvider);
  }

  public static CacheHelper provideCacheHelper(DataManagerModule instance, App app) {
    return Preconditions.checkNotNull(
        instance.provideCacheHelper(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
