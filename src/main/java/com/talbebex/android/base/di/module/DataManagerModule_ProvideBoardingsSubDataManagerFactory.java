/*
 * Supplies a PromptSubDataManager. Each get() resolves the PreferenceHelper provider and passes it
 * to DataManagerModule.provideBoardingsSubDataManager through the static method of the same name,
 * which rejects a null result.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.domain.helpers.PreferenceHelper;
import com.talbebex.android.domain.interactors.PromptSubDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerModule_ProvideBoardingsSubDataManagerFactory
    implements Factory<PromptSubDataManager> {
  private final DataManagerModule module;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public DataManagerModule_ProvideBoardingsSubDataManagerFactory(
      DataManagerModule module,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public PromptSubDataManager get() {
    // The preference helper is fetched anew on every call, and nothing is cached in this factory.
    return
        provideBoardingsSubDataManager(module, preferenceHelperProvider.get());
  }

  public static DataManagerModule_ProvideBoardingsSubDataManagerFactory create(
      DataManagerModule module,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new DataManagerModule_ProvideBoardingsSubDataManagerFactory(
        module, preferenceHelperProvider);
  }

  public static PromptSubDataManager provideBoardingsSubDataManager(DataManagerModule instance,
      PreferenceHelper preferenceHelper) {
    // A null return from the module throws a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideBoardingsSubDataManager(preferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
