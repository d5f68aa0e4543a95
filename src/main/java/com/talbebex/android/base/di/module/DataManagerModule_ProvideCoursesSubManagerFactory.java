/*
 * Builds a CoursesDataManager by resolving eight dependencies and passing them to
 * DataManagerModule.provideCoursesSubManager. Among them are another data manager for feature
 * flags and the temporary payment cards helper. The constructor and create only store the
 * providers. get() resolves them all on every call in the module method's parameter order, then
 * delegates to the static provideCoursesSubManager, which rejects a null result. Because the
 * FeatureFlagsDataManager is itself obtained through a provider, asking for this manager also
 * triggers whatever that provider does to produce it.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;
import com.talbebex.android.data.api.ApiHelper;
import com.talbebex.android.data.db.DatabaseHelper;
import com.talbebex.android.data.db.dao.TemporaryPaymentCardsHelper;
import com.talbebex.android.domain.helpers.CacheHelper;
import com.talbebex.android.domain.helpers.SaveEntityHelper;
import com.talbebex.android.domain.interactors.CoursesDataManager;
import com.talbebex.android.domain.interactors.FeatureFlagsDataManager;
import com.talbebex.android.domain.mappers.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerModule_ProvideCoursesSubManagerFactory
    implements Factory<CoursesDataManager> {
  /**
   * Module instance whose provideCoursesSubManager does the construction on each request.
   */
  private final DataManagerModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<CacheHelper> cacheHelperProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<ThreadsExecutors> threadExecutorsProvider;

  private final Provider<TemporaryPaymentCardsHelper> temporaryPaymentCardsDaoProvider;

  /**
   * Resolved last in get(), so it is requested only after the seven other providers have returned.
   */
  private final Provider<FeatureFlagsDataManager> featureFlagsDataManagerProvider;

  public DataManagerModule_ProvideCoursesSubManagerFactory(
      DataManagerModule module,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<CacheHelper> cacheHelperProvider,
      Provider<SaveEntityHelper> saveEntityHelperProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<ThreadsExecutors> threadExecutorsProvider,
      Provider<TemporaryPaymentCardsHelper> temporaryPaymentCardsDaoProvider,
      Provider<FeatureFlagsDataManager> featureFlagsDataManagerProvider) {
    // Providers are stored without null checks; a null one fails with a NullPointerException only
    // at get().
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.cacheHelperProvider = cacheHelperProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.threadExecutorsProvider = threadExecutorsProvider;
    this.temporaryPaymentCardsDaoProvider = temporaryPaymentCardsDaoProvider;
    this.featureFlagsDataManagerProvider = featureFlagsDataManagerProvider;
  }

  @Override
  public CoursesDataManager get() {
    // Every dependency is requested again per call. A provider that throws stops the remaining
    // ones, and the module method is not reached.
    return
        provideCoursesSubManager(
            module,
            databaseHelperProvider.get(),
            apiHelperProvider.get(),
            cacheHelperProvider.get(),
            saveEntityHelperProvider.get(),
            errorMapperProvider.get(),
            threadExecutorsProvider.get(),
            temporaryPaymentCardsDaoProvider.get(),
            featureFlagsDataManagerProvider.get());
  }

  /**
   * Static creator equivalent to the constructor, taking the same arguments in the same order.
   */
  public static DataManagerModule_ProvideCoursesSubManagerFactory create(
      DataManagerModule module,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<CacheHelper> cacheHelperProvider,
      Provider<SaveEntityHelper> saveEntityHelperProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<ThreadsExecutors> threadExecutorsProvider,
      Provider<TemporaryPaymentCardsHelper> temporaryPaymentCardsDaoProvider,
      Provider<FeatureFlagsDataManager> featureFlagsDataManagerProvider) {
    return new DataManagerModule_ProvideCoursesSubManagerFactory(
        module,
        databaseHelperProvider,
        apiHelperProvider,
        cacheHelperProvider,
        saveEntityHelperProvider,
        errorMapperProvider,
        threadExecutorsProvider,
        temporaryPaymentCardsDaoProvider,
        featureFlagsDataManagerProvider);
  }

  /**
   * Lets a caller that already holds resolved objects build the manager without providers, still
   * through the null check below.
   */
  public static CoursesDataManager provideCoursesSubManager(
      DataManagerModule instance,
      DatabaseHelper databaseHelper,
      ApiHelper apiHelper,
      CacheHelper cacheHelper,
      SaveEntityHelper saveEntityHelper,
      ErrorMapper errorMapper,
      ThreadsExecutors threadsExecutors,
      TemporaryPaymentCardsHelper temporaryPaymentCardsDao,
      FeatureFlagsDataManager featureFlagsDataManager) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideCoursesSubManager(databaseHelper, apiHelper, cacheHelper, saveEntityHelper, errorMapper, threadsExecutors, temporaryPaymentCardsDao, featureFlagsDataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
