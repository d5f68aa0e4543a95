/*
 * Declares the application's root Dagger graph: it combines nine modules, and Dagger generates an
 * implementation whose accessors hand the graph's shared objects to code that is not itself built
 * by injection. AppModule has no no-argument constructor, so the generated builder must be given
 * an AppModule instance before build() is called. Bindings that share a type are told apart with
 * @Named qualifiers. One binding can depend on another across modules, as DataModule's
 * DatabaseHelper does on HelpersModule's PreferenceHelper.
 */
package com.talbebex.android.base.di

import com.google.gson.Gson
import com.talbebex.android.App
import com.talbebex.android.base.di.module.ApiModule
import com.talbebex.android.base.di.module.AppModule
import com.talbebex.android.base.di.module.DataManagerModule
import com.talbebex.android.base.di.module.DataModule
import com.talbebex.android.base.di.module.HelpersModule
import com.talbebex.android.base.di.module.MappersModule
import com.talbebex.android.base.di.module.SecurityModule
import com.talbebex.android.base.di.module.StripeModule
import com.talbebex.android.base.di.module.ThreadExecutorsModule
import com.talbebex.android.base.executors.ThreadExecutor
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.images.ImageLoader
import com.talbebex.android.base.locations.LocationProvider
import com.talbebex.android.base.locations.distance.LocationLoader
import com.talbebex.android.base.stripe.StripeService
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.data.db.dao.PrivacyPolicyDao
import com.talbebex.android.data.db.dao.TemporaryPaymentCardsHelper
import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.helpers.AccessTokenHelper
import com.talbebex.android.domain.helpers.CacheHelper
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.PreferenceHelper
import com.talbebex.android.domain.interactors.SyncDataHelper
import com.talbebex.android.ui.screens.search.LastSearchQueryProvider
import dagger.Component
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Singleton
@Component(modules = arrayOf(AppModule::class,
                             DataModule::class,
                             ThreadExecutorsModule::class,
                             ApiModule::class,
                             SecurityModule::class,
                             DataManagerModule::class,
                             HelpersModule::class,
                             MappersModule::class,
                             StripeModule::class))
interface AppComponent {

    val app: App

    val apiHelper: ApiHelper

    val databaseHelper: DatabaseHelper

    val dataManager: DataManager

    val preferenceHelper: PreferenceHelper

    @Named("UI_EXECUTOR")
    fun uiThreadExecutor(): ThreadExecutor

    @Named("GENERAL_EXECUTOR")
    fun generalThreadsExecutors(): ThreadsExecutors

    @Named("BOOKING_EXECUTOR")
    fun bookingThreadsExecutors(): ThreadsExecutors

    @Named("SIMPLE_OK_HTTP")
    fun simpleOkHttp(): OkHttpClient

    @Named("PICTURE_OK_HTTP")
    fun picturesOkHttp(): OkHttpClient

    val currentLoginUserProvider: CurrentLoginUserProvider

    val accessTokenHelper: AccessTokenHelper

    val locationLoader: LocationLoader

    val lastSearchQueryProvider: LastSearchQueryProvider

    val locationProvider: LocationProvider

    val gson: Gson

    val imageLoader: ImageLoader

    /**
     * Returns the TemporaryPaymentCardsHelper singleton, which DataModule builds without the Room
     * database.
     */
    val temporaryPaymentCardsDao: TemporaryPaymentCardsHelper

    /**
     * This is HelpersModule's PrivacyPolicyDao singleton. It is a separate object from the
     * PrivacyPolicyDaoImpl that DataModule creates inside DatabaseHelper, although both wrap the
     * same PreferenceHelper.
     */
    val privacyPolicyDao: PrivacyPolicyDao

    val cacheHelper: CacheHelper

    val stripeService: StripeService

    val syncHelper: SyncDataHelper

}
