/*
 * Supplies a PhoneCalendarSubDataManager. At get time it reads a PhoneCalendarHelper, a
 * DatabaseHelper and a ThreadsExecutors from their providers and passes them to the stored
 * module's providePhoneCalendarSubDataManager. The constructor and create only keep references.
 * The null check lives in the static method that the get path shares.
 */
package com.talbebex.android.base.di.module;

import com.talbebex.android.base.executors.ThreadsExecutors;
import com.talbebex.android.data.db.DatabaseHelper;
import com.talbebex.android.data.db.dao.PhoneCalendarHelper;
import com.talbebex.android.domain.interactors.PhoneCalendarSubDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerModule_ProvidePhoneCalendarSubDataManagerFactory implements Factory<PhoneCalendarSubDataManager> {
  private final DataManagerModule module;

  private final Provider<PhoneCalendarHelper> phoneCalendarHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<ThreadsExecutors> threadExecutorsProvider;

  public DataManagerModule_ProvidePhoneCalendarSubDataManagerFactory(DataManagerModule module, Provider<PhoneCalendarHelper> phoneCalendarHelperProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<ThreadsExecutors> threadExecutorsProvider) {
    this.module = module;
    this.phoneCalendarHelperProvider = phoneCalendarHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.threadExecutorsProvider = threadExecutorsProvider;
  }

  @Override
  public PhoneCalendarSubDataManager get() {
    // Three provider reads per call, in the order the module method expects. Nothing is cached
    // here, so each call asks the module again.
    return providePhoneCalendarSubDataManager(module, phoneCalendarHelperProvider.get(), databaseHelperProvider.get(), threadExecutorsProvider.get());
  }

  public static DataManagerModule_ProvidePhoneCalendarSubDataManagerFactory create(DataManagerModule module, Provider<PhoneCalendarHelper> phoneCalendarHelperProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<ThreadsExecutors> threadExecutorsProvider) {
    return new DataManagerModule_ProvidePhoneCalendarSubDataManagerFactory(module, phoneCalendarHelperProvider, databaseHelperProvider, threadExecutorsProvider);
  }

  public static PhoneCalendarSubDataManager providePhoneCalendarSubDataManager(DataManagerModule instance, PhoneCalendarHelper phoneCalendarHelper, DatabaseHelper databaseHelper, ThreadsExecutors threadExecutors) {
    // A null result from the module fails here with a NullPointerException carrying this message.
    // Callers that already hold the three helpers can use this method without any providers.
    return Preconditions.checkNotNull(instance.providePhoneCalendarSubDataManager(phoneCalendarHelper, databaseHelper, threadExecutors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
