/*
 * Builds the Room database and the per-area database helpers over it, then combines them into the
 * single DatabaseHelper that AppComponent exposes. Every helper is given the same AppDatabase
 * singleton, so they all work through one Room instance. provideDatabaseHelper and
 * providePhoneCalendarHelper also need PreferenceHelper, CurrentLoginUserProvider and App, which
 * HelpersModule and AppModule bind. This module therefore only works in a component that includes
 * those modules. Every binding is @Singleton, so each object is created once, on first request.
 */
package com.talbebex.android.base.di.module

import androidx.room.Room
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.data.db.DatabaseHelperImpl
import com.talbebex.android.data.db.dao.PhoneCalendarHelper
import com.talbebex.android.data.db.dao.PhoneCalendarHelperImpl
import com.talbebex.android.data.db.dao.PrivacyPolicyDaoImpl
import com.talbebex.android.data.db.dao.TemporaryPaymentCardsHelper
import com.talbebex.android.data.db.dao.TemporaryPaymentCardsHelperImpl
import com.talbebex.android.data.db.dao.Transaction
import com.talbebex.android.data.db.helpers.CoursesDatabaseHelper
import com.talbebex.android.data.db.helpers.EventsDatabaseHelper
import com.talbebex.android.data.db.helpers.FeatureFlagsDatabaseHelper
import com.talbebex.android.data.db.helpers.MessagesDatabaseHelper
import com.talbebex.android.data.db.helpers.OnDemandObjectsDatabaseHelper
import com.talbebex.android.data.db.helpers.PackagesDatabaseHelper
import com.talbebex.android.data.db.helpers.PaymentCardsDatabaseHelper
import com.talbebex.android.data.db.helpers.PaymentMethodsDatabaseHelper
import com.talbebex.android.data.db.helpers.ProvidersDatabaseHelper
import com.talbebex.android.data.db.helpers.SponsoredPromotionsDatabaseHelper
import com.talbebex.android.data.db.helpers.impl.CoursesDatabaseHelperImpl
import com.talbebex.android.data.db.helpers.impl.EventsDatabaseHelperImpl
import com.talbebex.android.data.db.helpers.impl.FeatureFlagsDatabaseHelperImpl
import com.talbebex.android.data.db.helpers.impl.MessagesDatabaseHelperImpl
import com.talbebex.android.data.db.helpers.impl.OnDemandObjectsDatabaseHelperImpl
import com.talbebex.android.data.db.helpers.impl.PackagesDatabaseHelperImpl
import com.talbebex.android.data.db.helpers.impl.PaymentCardsDatabaseHelperImpl
import com.talbebex.android.data.db.helpers.impl.PaymentMethodsDatabaseHelperImpl
import com.talbebex.android.data.db.helpers.impl.ProvidersDatabaseHelperImpl
import com.talbebex.android.data.db.helpers.impl.SponsoredPromotionsDatabaseHelperImpl
import com.talbebex.android.data.db.migrations.Migrations
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.PreferenceHelper
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * It has no constructor parameters, so Dagger can create it without the builder being handed an
 * instance.
 */
@Module
class DataModule {

    /**
     * The file name comes from the database_name string resource. Room first looks for a path
     * through Migrations.ALL from the stored schema version to the current one. Only when no such
     * path exists does fallbackToDestructiveMigration drop and recreate the tables, losing the
     * locally stored rows. Removing a migration from that array therefore turns that upgrade into
     * a data wipe instead of an error.
     */
    @Provides
    @Singleton
    fun provideDatabase(app: App): AppDatabase = Room.databaseBuilder(app,
                                                                      AppDatabase::class.java,
                                                                      app.getString(R.string.database_name))
            .addMigrations(*Migrations.ALL)
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Unlike the helpers below, this one is created with no database or other dependency.
     */
    @Provides
    @Singleton
    fun provideTemporaryPaymentCardsHelper(): TemporaryPaymentCardsHelper = TemporaryPaymentCardsHelperImpl()

    /**
     * This helper and the ones that follow are each bound to their interface and fed the one
     * AppDatabase singleton. In this module they are consumed by provideDatabaseHelper.
     */
    @Provides
    @Singleton
    fun provideProvidersDatabaseHelper(appDatabase: AppDatabase): ProvidersDatabaseHelper = ProvidersDatabaseHelperImpl(
            appDatabase)

    @Provides
    @Singleton
    fun provideEventsDatabaseHelper(appDatabase: AppDatabase): EventsDatabaseHelper = EventsDatabaseHelperImpl(
            appDatabase)

    @Provides
    @Singleton
    fun provideCoursesDatabaseHelper(appDatabase: AppDatabase): CoursesDatabaseHelper = CoursesDatabaseHelperImpl(
            appDatabase)

    @Provides
    @Singleton
    fun providePackagesDatabaseHelper(appDatabase: AppDatabase): PackagesDatabaseHelper = PackagesDatabaseHelperImpl(
            appDatabase)

    @Provides
    @Singleton
    fun providePaymentCardsDatabaseHelper(appDatabase: AppDatabase): PaymentCardsDatabaseHelper =
            PaymentCardsDatabaseHelperImpl(appDatabase)

    @Provides
    @Singleton
    fun provideFeatureFlagsDatabaseHelper(appDatabase: AppDatabase): FeatureFlagsDatabaseHelper =
            FeatureFlagsDatabaseHelperImpl(appDatabase)

    @Provides
    @Singleton
    fun provideMessagesDatabaseHelper(appDatabase: AppDatabase): MessagesDatabaseHelper =
            MessagesDatabaseHelperImpl(appDatabase)

    @Provides
    @Singleton
    fun provideOnDemandObjectsDatabaseHelper(appDatabase: AppDatabase): OnDemandObjectsDatabaseHelper =
            OnDemandObjectsDatabaseHelperImpl(appDatabase)

    @Provides
    @Singleton
    fun providePaymentMethodsDatabaseHelper(appDatabase: AppDatabase): PaymentMethodsDatabaseHelper =
            PaymentMethodsDatabaseHelperImpl(appDatabase)

    @Provides
    @Singleton
    fun provideSponsoredPromotionsDatabaseHelper(appDatabase: AppDatabase): SponsoredPromotionsDatabaseHelper =
            SponsoredPromotionsDatabaseHelperImpl(appDatabase)

    /**
     * Assembles the DatabaseHelper facade. The privacy-policy DAO and the RoomTransaction are
     * created here instead of injected, so they are fresh objects held only by this
     * DatabaseHelper. The transaction wraps the same AppDatabase as the helpers. PreferenceHelper
     * is passed twice: once inside the DAO and once as the last argument.
     */
    @Provides
    @Singleton
    fun provideDatabaseHelper(preferenceHelper: PreferenceHelper,
                              appDatabase: AppDatabase,
                              providersDatabaseHelper: ProvidersDatabaseHelper,
                              eventsDatabaseHelper: EventsDatabaseHelper,
                              coursesDatabaseHelper: CoursesDatabaseHelper,
                              packagesDatabaseHelper: PackagesDatabaseHelper,
                              paymentCardsDatabaseHelper: PaymentCardsDatabaseHelper,
                              featureFlagsDatabaseHelper: FeatureFlagsDatabaseHelper,
                              messagesDatabaseHelper: MessagesDatabaseHelper,
                              onDemandObjectsDatabaseHelper: OnDemandObjectsDatabaseHelper,
                              paymentMethodsDatabaseHelper: PaymentMethodsDatabaseHelper,
                              sponsoredPromotionsDatabaseHelper: SponsoredPromotionsDatabaseHelper):
            DatabaseHelper = DatabaseHelperImpl(appDatabase,
                                                PrivacyPolicyDaoImpl(preferenceHelper),
                                                Transaction.RoomTransaction(appDatabase),
                                                providersDatabaseHelper,
                                                eventsDatabaseHelper,
                                                coursesDatabaseHelper,
                                                packagesDatabaseHelper,
                                                paymentCardsDatabaseHelper,
                                                featureFlagsDatabaseHelper,
                                                messagesDatabaseHelper,
                                                onDemandObjectsDatabaseHelper,
                                                paymentMethodsDatabaseHelper,
                                                sponsoredPromotionsDatabaseHelper,
                                                preferenceHelper)

    @Provides
    @Singleton
    fun providePhoneCalendarHelper(app: App,
                                   preferenceHelper: PreferenceHelper,
                                   currentLoginUserProvider: CurrentLoginUserProvider,
                                   @Named("SYNC_PHONE_EVENTS_EXECUTOR")
                                   threadExecutors: ThreadsExecutors): PhoneCalendarHelper =
            PhoneCalendarHelperImpl(app, preferenceHelper, threadExecutors,
                                    currentLoginUserProvider)

}
