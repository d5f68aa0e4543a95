/*
 * Supplies a PaymentMethodsSubDataManager on request. It pulls one value from each of seven
 * injected providers and passes them, with the stored DataManagerModule, to that module's
 * providePaymentMethodsSubDataManager method. The constructor and create only store references, so
 * no dependency is resolved until get runs. get forwards to the static
 * providePaymentMethodsSubDataManager, which can also be called directly with ready-made
 * arguments. That static method turns a null result from the module into an immediate failure.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;
import com.talbebex.android.data.api.ApiHelper;
import com.talbebex.android.data.db.DatabaseHelper;
import com.talbebex.android.data.db.dao.TemporaryPaymentCardsHelper;
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider;
import com.talbebex.android.domain.helpers.SaveEntityHelper;
import com.talbebex.android.domain.interactors.PaymentMethodsSubDataManager;
import com.talbebex.android.domain.mappers.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerModule_ProvidePaymentMethodsSubDataManagerFactory implements Factory<PaymentMethodsSubDataManager> {
  /**
   * The module whose own provider method does the real construction; both get and the static
   * method call into it.
   */
  private final DataManagerModule module;

  private final Provider<CurrentLoginUserProvider> currentLoginUserProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<TemporaryPaymentCardsHelper> temporaryPaymentCardsHelperProvider;

  private final Provider<ThreadsExecutors> threadExecutorsProvider;

  public DataManagerModule_ProvidePaymentMethodsSubDataManagerFactory(DataManagerModule module, Provider<CurrentLoginUserProvider> currentLoginUserProvider, Provider<ErrorMapper> errorMapperProvider, Provider<ApiHelper> apiHelperProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<TemporaryPaymentCardsHelper> temporaryPaymentCardsHelperProvider, Provider<ThreadsExecutors> threadExecutorsProvider) {
    this.module = module;
    this.currentLoginUserProvider = currentLoginUserProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.temporaryPaymentCardsHelperProvider = temporaryPaymentCardsHelperProvider;
    this.threadExecutorsProvider = threadExecutorsProvider;
  }

  @Override
  public PaymentMethodsSubDataManager get() {
    // Each call of get calls get once on all seven providers, in this fixed order, which matches
    // the module method's parameter order. This class keeps no cached manager, so repeated calls
    // go back to the module every time.
    return providePaymentMethodsSubDataManager(module, currentLoginUserProvider.get(), errorMapperProvider.get(), apiHelperProvider.get(), saveEntityHelperProvider.get(), databaseHelperProvider.get(), temporaryPaymentCardsHelperProvider.get(), threadExecutorsProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameters in the same order; it stores the
   * arguments without checking them.
   */
  public static DataManagerModule_ProvidePaymentMethodsSubDataManagerFactory create(DataManagerModule module, Provider<CurrentLoginUserProvider> currentLoginUserProvider, Provider<ErrorMapper> errorMapperProvider, Provider<ApiHelper> apiHelperProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<TemporaryPaymentCardsHelper> temporaryPaymentCardsHelperProvider, Provider<ThreadsExecutors> threadExecutorsProvider) {
    return new DataManagerModule_ProvidePaymentMethodsSubDataManagerFactory(module, currentLoginUserProvider, errorMapperProvider, apiHelperProvider, saveEntityHelperProvider, databaseHelperProvider, temporaryPaymentCardsHelperProvider, threadExecutorsProvider);
  }

  public static PaymentMethodsSubDataManager providePaymentMethodsSubDataManager(DataManagerModule instance, CurrentLoginUserProvider currentLoginUserProvider, ErrorMapper errorMapper, ApiHelper apiHelper, SaveEntityHelper saveEntityHelper, DatabaseHelper databaseHelper, TemporaryPaymentCardsHelper temporaryPaymentCardsHelper, ThreadsExecutors threadExecutors) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message here, rather than letting the null reach the code that injected the manager.
    return Preconditions.checkNotNull(instance.providePaymentMethodsSubDataManager(currentLoginUserProvider, errorMapper, apiHelper, saveEntityHelper, databaseHelper, temporaryPaymentCardsHelper, threadExecutors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
