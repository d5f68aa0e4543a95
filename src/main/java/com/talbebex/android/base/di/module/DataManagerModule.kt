/*
 * Wires the domain layer for Dagger. Each provider takes shared helpers such as DatabaseHelper,
 * ApiHelper, SaveEntityHelper and ErrorMapper, plus one ThreadsExecutors chosen by its @Named
 * qualifier, and passes them by position into a concrete Impl. Dagger resolves dependencies by
 * type and qualifier, so provider parameters can be listed in any order, but the order inside each
 * constructor call must match that Impl. A few managers depend on others, and because everything
 * is @Singleton, the FeatureFlagsDataManager and SettingsSubDataManger they receive are the same
 * instances later passed to DataManagerImpl.
 */
package com.talbebex.android.base.di.module

import com.talbebex.android.App
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.data.db.dao.PhoneCalendarHelper
import com.talbebex.android.data.db.dao.TemporaryPaymentCardsHelper
import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.DataManagerImpl
import com.talbebex.android.domain.helpers.AccessTokenHelper
import com.talbebex.android.domain.helpers.CacheHelper
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.PreferenceHelper
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.AuthSubDataManager
import com.talbebex.android.domain.interactors.CoursesDataManager
import com.talbebex.android.domain.interactors.CustomerRecordsDataManager
import com.talbebex.android.domain.interactors.EventSubDataManager
import com.talbebex.android.domain.interactors.FeatureFlagsDataManager
import com.talbebex.android.domain.interactors.FeedSubDataManager
import com.talbebex.android.domain.interactors.InfoSubDataManager
import com.talbebex.android.domain.interactors.InterestsSubDataManager
import com.talbebex.android.domain.interactors.InviteUsersSubDataManager
import com.talbebex.android.domain.interactors.MessagesSubDataManager
import com.talbebex.android.domain.interactors.NotificationSubDataManager
import com.talbebex.android.domain.interactors.OnDemandObjectsDataManager
import com.talbebex.android.domain.interactors.PackagesSubDataManager
import com.talbebex.android.domain.interactors.ParticipationWaiverDataManager
import com.talbebex.android.domain.interactors.PartnerRewardsSubDataManager
import com.talbebex.android.domain.interactors.PaymentCardsSubDataManager
import com.talbebex.android.domain.interactors.PaymentMethodsSubDataManager
import com.talbebex.android.domain.interactors.PhoneCalendarSubDataManager
import com.talbebex.android.domain.interactors.PromptSubDataManager
import com.talbebex.android.domain.interactors.ProviderProfileSubDataManager
import com.talbebex.android.domain.interactors.SearchSubDataManager
import com.talbebex.android.domain.interactors.SettingsSubDataManger
import com.talbebex.android.domain.interactors.ShareSubDataManager
import com.talbebex.android.domain.interactors.SponsoredPromotionsDataManager
import com.talbebex.android.domain.interactors.SyncDataHelper
import com.talbebex.android.domain.interactors.SyncDataHelperImpl
import com.talbebex.android.domain.interactors.UserProfileSubDataManager
import com.talbebex.android.domain.interactors.impl.AuthSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.CoursesDataManagerImpl
import com.talbebex.android.domain.interactors.impl.CustomerRecordsDataManagerImpl
import com.talbebex.android.domain.interactors.impl.EventSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.FeatureFlagsDataManagerImpl
import com.talbebex.android.domain.interactors.impl.FeedSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.InfoSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.InterestsSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.InviteUsersSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.MessagesSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.NotificationSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.OnDemandObjectsDataManagerImpl
import com.talbebex.android.domain.interactors.impl.PackagesSubManagerImpl
import com.talbebex.android.domain.interactors.impl.ParticipationWaiverDataManagerImpl
import com.talbebex.android.domain.interactors.impl.PartnerRewardsSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.PaymentCardsSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.PaymentMethodsSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.PhoneCalendarSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.PromptSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.ProviderProfileSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.SearchSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.SettingsSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.ShareSubDataManagerImpl
import com.talbebex.android.domain.interactors.impl.SponsoredPromotionsDataManagerImpl
import com.talbebex.android.domain.interactors.impl.UserProfileSubDataManagerImpl
import com.talbebex.android.domain.mappers.AuthMapper
import com.talbebex.android.domain.mappers.ErrorMapper
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Builds each sub data manager on the executor pool named for it, and DataManager from all of
 * them.
 */
@Module
class DataManagerModule {

    /**
     * One CacheHelper per component, built from App. Every manager below that takes a CacheHelper
     * holds this same object: provider profile, user profile, feature flags, packages, rewards,
     * feed, courses, on-demand objects and customer records.
     */
    @Provides
    @Singleton
    fun provideCacheHelper(app: App) = CacheHelper(app)

    /**
     * No other provider in this module asks for GYM_PROFILE_EXECUTOR. CacheHelper is the first
     * constructor argument even though it is fourth in the parameter list, so keep the call's
     * order tied to ProviderProfileSubDataManagerImpl, not to the parameters.
     */
    @Provides
    @Singleton
    fun provideProviderProfileSubDataManager(databaseHelper: DatabaseHelper,
                                             currentLoginUserProvider: CurrentLoginUserProvider,
                                             apiHelper: ApiHelper,
                                             cacheHelper: CacheHelper,
                                             @Named("GYM_PROFILE_EXECUTOR") threadExecutors: ThreadsExecutors,
                                             saveEntityHelper: SaveEntityHelper,
                                             errorMapper: ErrorMapper): ProviderProfileSubDataManager =
            ProviderProfileSubDataManagerImpl(cacheHelper, databaseHelper, apiHelper, threadExecutors,
                                              currentLoginUserProvider, saveEntityHelper, errorMapper)

    /**
     * Shares FEED_EXECUTOR with provideFeedSubDataManager. It takes neither CacheHelper nor
     * CurrentLoginUserProvider, and the constructor puts apiHelper before threadExecutors.
     */
    @Provides
    @Singleton
    fun provideNotificationSubDataManager(databaseHelper: DatabaseHelper,
                                          @Named("FEED_EXECUTOR") threadExecutors: ThreadsExecutors,
                                          saveEntityHelper: SaveEntityHelper,
                                          apiHelper: ApiHelper,
                                          errorMapper: ErrorMapper): NotificationSubDataManager =
            NotificationSubDataManagerImpl(databaseHelper, apiHelper, threadExecutors, saveEntityHelper, errorMapper)

    /**
     * No other provider asks for USER_PROFILE_EXECUTOR. The constructor order differs from the
     * parameter list: cacheHelper comes first, saveEntityHelper comes before threadExecutors, and
     * currentLoginUserProvider comes last.
     */
    @Provides
    @Singleton
    fun provideUserProfileSubDataManager(databaseHelper: DatabaseHelper,
                                         @Named("USER_PROFILE_EXECUTOR") threadExecutors: ThreadsExecutors,
                                         saveEntityHelper: SaveEntityHelper,
                                         apiHelper: ApiHelper,
                                         errorMapper: ErrorMapper,
                                         cacheHelper: CacheHelper,
                                         currentLoginUserProvider: CurrentLoginUserProvider): UserProfileSubDataManager =
            UserProfileSubDataManagerImpl(cacheHelper, databaseHelper, apiHelper, saveEntityHelper, threadExecutors,
                                          errorMapper, currentLoginUserProvider)

    /**
     * Only the messages manager uses MESSAGES_EXECUTOR. It receives both PreferenceHelper and
     * CurrentLoginUserProvider; the constructor wants errorMapper fourth, preferenceHelper fifth
     * and currentLoginUserProvider last.
     */
    @Provides
    @Singleton
    fun provideMessagesSubDataManager(databaseHelper: DatabaseHelper,
                                      apiHelper: ApiHelper,
                                      currentLoginUserProvider: CurrentLoginUserProvider,
                                      saveEntityHelper: SaveEntityHelper,
                                      preferenceHelper: PreferenceHelper,
                                      @Named("MESSAGES_EXECUTOR") threadExecutors: ThreadsExecutors,
                                      errorMapper: ErrorMapper): MessagesSubDataManager =
            MessagesSubDataManagerImpl(databaseHelper, apiHelper, saveEntityHelper, errorMapper, preferenceHelper,
                                       threadExecutors, currentLoginUserProvider)

    /**
     * FeatureFlagsDataManager is a dependency of the packages, events and courses managers as well
     * as of DataManager, and as a singleton all of them hold this one instance. It runs on
     * PACKAGES_EXECUTOR, a qualifier six providers in this module request.
     */
    @Provides
    @Singleton
    fun provideFeatureFlagsSubManager(databaseHelper: DatabaseHelper,
                                      apiHelper: ApiHelper,
                                      cacheHelper: CacheHelper,
                                      saveEntityHelper: SaveEntityHelper,
                                      errorMapper: ErrorMapper,
                                      @Named("PACKAGES_EXECUTOR") threadExecutors: ThreadsExecutors): FeatureFlagsDataManager =
            FeatureFlagsDataManagerImpl(cacheHelper, saveEntityHelper, databaseHelper, apiHelper, errorMapper, threadExecutors)

    /**
     * Takes FeatureFlagsDataManager, so Dagger provides that before this. Its
     * TemporaryPaymentCardsHelper is the same instance handed to the payment cards, payment
     * methods, events and courses managers.
     */
    @Provides
    @Singleton
    fun providePackagesSubManager(databaseHelper: DatabaseHelper,
                                  apiHelper: ApiHelper,
                                  cacheHelper: CacheHelper,
                                  saveEntityHelper: SaveEntityHelper,
                                  errorMapper: ErrorMapper,
                                  @Named("PACKAGES_EXECUTOR") threadExecutors: ThreadsExecutors,
                                  temporaryPaymentCardsHelper: TemporaryPaymentCardsHelper,
                                  featureFlagsDataManager: FeatureFlagsDataManager): PackagesSubDataManager =
            PackagesSubManagerImpl(cacheHelper, temporaryPaymentCardsHelper, saveEntityHelper, databaseHelper, apiHelper,
                                   errorMapper, threadExecutors, featureFlagsDataManager)

    /**
     * Needs neither DatabaseHelper nor CacheHelper: only ApiHelper, ErrorMapper and
     * GENERAL_EXECUTOR, which it shares with the payment methods manager and SyncDataHelper.
     */
    @Provides
    @Singleton
    fun provideShareSubDataManager(errorMapper: ErrorMapper,
                                   apiHelper: ApiHelper,
                                   @Named("GENERAL_EXECUTOR") threadExecutors: ThreadsExecutors): ShareSubDataManager =
            ShareSubDataManagerImpl(apiHelper, errorMapper, threadExecutors)

    /**
     * No other provider asks for SEARCH_EXECUTOR. In the constructor, threadExecutors and
     * currentLoginUserProvider come before saveEntityHelper and errorMapper.
     */
    @Provides
    @Singleton
    fun provideSearchSubDataManager(databaseHelper: DatabaseHelper,
                                    apiHelper: ApiHelper,
                                    @Named("SEARCH_EXECUTOR") threadExecutors: ThreadsExecutors,
                                    saveEntityHelper: SaveEntityHelper,
                                    currentLoginUserProvider: CurrentLoginUserProvider,
                                    errorMapper: ErrorMapper): SearchSubDataManager =
            SearchSubDataManagerImpl(databaseHelper, apiHelper, threadExecutors, currentLoginUserProvider,
                                     saveEntityHelper, errorMapper)

    /**
     * No other provider asks for INTERESTS_EXECUTOR. Here the constructor takes its arguments in
     * the same order as the parameter list.
     */
    @Provides
    @Singleton
    fun provideInterestsSubDataManager(apiHelper: ApiHelper,
                                       preferenceHelper: PreferenceHelper,
                                       databaseHelper: DatabaseHelper,
                                       saveEntityHelper: SaveEntityHelper,
                                       @Named("INTERESTS_EXECUTOR") threadExecutors: ThreadsExecutors,
                                       errorMapper: ErrorMapper): InterestsSubDataManager =
            InterestsSubDataManagerImpl(apiHelper, preferenceHelper, databaseHelper, saveEntityHelper, threadExecutors,
                                        errorMapper)

    /**
     * The Stripe publishable key comes straight from StripeModule's constant rather than being
     * injected, so it cannot be swapped through the graph; it is the first constructor argument.
     * Shares SETTINGS_EXECUTOR with the info, settings and participation waiver managers.
     */
    @Provides
    @Singleton
    fun providePaymentCardsSubDataManager(databaseHelper: DatabaseHelper,
                                          apiHelper: ApiHelper,
                                          currentLoginUserProvider: CurrentLoginUserProvider,
                                          @Named("SETTINGS_EXECUTOR") threadExecutors: ThreadsExecutors,
                                          saveEntityHelper: SaveEntityHelper,
                                          temporaryPaymentCardsHelper: TemporaryPaymentCardsHelper,
                                          errorMapper: ErrorMapper): PaymentCardsSubDataManager =
            PaymentCardsSubDataManagerImpl(StripeModule.STRIPE_PUBLISHABLE_KEY, databaseHelper,
                                           temporaryPaymentCardsHelper, apiHelper, saveEntityHelper,
                                           currentLoginUserProvider, threadExecutors, errorMapper)

    /**
     * Runs on GENERAL_EXECUTOR alongside the share manager and SyncDataHelper.
     * CurrentLoginUserProvider and TemporaryPaymentCardsHelper come first in the constructor, and
     * the executor comes last.
     */
    @Provides
    @Singleton
    fun providePaymentMethodsSubDataManager(currentLoginUserProvider: CurrentLoginUserProvider,
                                            errorMapper: ErrorMapper,
                                            apiHelper: ApiHelper,
                                            saveEntityHelper: SaveEntityHelper,
                                            databaseHelper: DatabaseHelper,
                                            temporaryPaymentCardsHelper: TemporaryPaymentCardsHelper,
                                            @Named("GENERAL_EXECUTOR") threadExecutors: ThreadsExecutors): PaymentMethodsSubDataManager =
            PaymentMethodsSubDataManagerImpl(currentLoginUserProvider, temporaryPaymentCardsHelper, databaseHelper,
                                             apiHelper, saveEntityHelper, errorMapper, threadExecutors)

    /**
     * Shares EVENTS_EXECUTOR with the event manager. It receives App directly, as the second
     * constructor argument; the settings manager is the only other one here that gets App.
     */
    @Provides
    @Singleton
    fun provideInviteUsersSubDataManager(databaseHelper: DatabaseHelper,
                                         saveEntityHelper: SaveEntityHelper,
                                         apiHelper: ApiHelper,
                                         @Named("EVENTS_EXECUTOR") threadExecutors: ThreadsExecutors,
                                         app: App,
                                         errorMapper: ErrorMapper): InviteUsersSubDataManager =
            InviteUsersSubDataManagerImpl(databaseHelper, app, saveEntityHelper, threadExecutors, apiHelper, errorMapper)

    /**
     * Runs on SETTINGS_EXECUTOR. Its constructor takes the arguments in the same order as the
     * parameter list.
     */
    @Provides
    @Singleton
    fun provideInfoSubDataManager(saveEntityHelper: SaveEntityHelper,
                                  apiHelper: ApiHelper,
                                  databaseHelper: DatabaseHelper,
                                  @Named("SETTINGS_EXECUTOR") threadExecutors: ThreadsExecutors,
                                  errorMapper: ErrorMapper): InfoSubDataManager =
            InfoSubDataManagerImpl(saveEntityHelper, apiHelper, databaseHelper, threadExecutors, errorMapper)

    /**
     * The event manager depends on this one, so Dagger provides it first. It gets App and
     * PreferenceHelper, and the constructor wants databaseHelper first and threadExecutors last.
     */
    @Provides
    @Singleton
    fun provideSettingsSubDataManger(app: App,
                                     apiHelper: ApiHelper,
                                     preferenceHelper: PreferenceHelper,
                                     saveEntityHelper: SaveEntityHelper,
                                     currentLoginUserProvider: CurrentLoginUserProvider,
                                     @Named("SETTINGS_EXECUTOR") threadExecutors: ThreadsExecutors,
                                     errorMapper: ErrorMapper,
                                     databaseHelper: DatabaseHelper): SettingsSubDataManger =
            SettingsSubDataManagerImpl(databaseHelper, apiHelper, app, preferenceHelper, saveEntityHelper,
                                       currentLoginUserProvider, errorMapper, threadExecutors)

    /**
     * Takes eleven positional arguments: the shared helpers, PhoneCalendarHelper,
     * TemporaryPaymentCardsHelper and two other managers, SettingsSubDataManger and
     * FeatureFlagsDataManager. Both managers must be provided before this one and are the same
     * singletons DataManager receives. Any change to EventSubDataManagerImpl's constructor must be
     * mirrored in this call.
     */
    @Provides
    @Singleton
    fun provideEventSubDataManager(currentLoginUserProvider: CurrentLoginUserProvider,
                                   databaseHelper: DatabaseHelper,
                                   apiHelper: ApiHelper,
                                   preferenceHelper: PreferenceHelper,
                                   temporaryPaymentCardsHelper: TemporaryPaymentCardsHelper,
                                   phoneCalendarHelper: PhoneCalendarHelper,
                                   errorMapper: ErrorMapper,
                                   @Named("EVENTS_EXECUTOR") threadExecutors: ThreadsExecutors,
                                   saveEntityHelper: SaveEntityHelper,
                                   settingsSubDataManger: SettingsSubDataManger,
                                   featureFlagsDataManager: FeatureFlagsDataManager): EventSubDataManager =
            EventSubDataManagerImpl(currentLoginUserProvider, apiHelper, databaseHelper, temporaryPaymentCardsHelper,
                                    preferenceHelper, saveEntityHelper, phoneCalendarHelper, errorMapper,
                                    threadExecutors, settingsSubDataManger, featureFlagsDataManager)

    /**
     * No other provider asks for REWARDS_EXECUTOR. CacheHelper leads the constructor call and
     * errorMapper closes it.
     */
    @Provides
    @Singleton
    fun providePartnerRewardsSubDataManager(errorMapper: ErrorMapper,
                                            databaseHelper: DatabaseHelper,
                                            preferenceHelper: PreferenceHelper,
                                            saveEntityHelper: SaveEntityHelper,
                                            apiHelper: ApiHelper,
                                            cacheHelper: CacheHelper,
                                            @Named("REWARDS_EXECUTOR") threadExecutors: ThreadsExecutors): PartnerRewardsSubDataManager =
            PartnerRewardsSubDataManagerImpl(cacheHelper, databaseHelper, preferenceHelper, apiHelper, threadExecutors,
                                             saveEntityHelper, errorMapper)

    /**
     * Shares FEED_EXECUTOR with the notification manager. PreferenceHelper opens the constructor
     * call and threadExecutors closes it.
     */
    @Provides
    @Singleton
    fun provideFeedSubDataManager(databaseHelper: DatabaseHelper,
                                  apiHelper: ApiHelper,
                                  cacheHelper: CacheHelper,
                                  preferenceHelper: PreferenceHelper,
                                  saveEntityHelper: SaveEntityHelper,
                                  errorMapper: ErrorMapper,
                                  @Named("FEED_EXECUTOR") threadExecutors: ThreadsExecutors): FeedSubDataManager =
            FeedSubDataManagerImpl(preferenceHelper, apiHelper, saveEntityHelper, databaseHelper, cacheHelper,
                                   errorMapper, threadExecutors)

    /**
     * Dagger binds by the SyncDataHelper return type, not by the method name, so the auth manager
     * gets this instance. It needs no database or api, only PreferenceHelper,
     * CurrentLoginUserProvider and GENERAL_EXECUTOR.
     */
    @Provides
    @Singleton
    fun provideSyncDataService(currentLoginUserProvider: CurrentLoginUserProvider,
                               preferenceHelper: PreferenceHelper,
                               @Named("GENERAL_EXECUTOR") threadExecutors: ThreadsExecutors): SyncDataHelper =
            SyncDataHelperImpl(preferenceHelper, currentLoginUserProvider, threadExecutors)

    /**
     * Depends on SyncDataHelper, so provideSyncDataService runs first. This is the only provider
     * that uses AUTH_EXECUTOR. Ten arguments go by position, with accessTokenHelper second to last
     * and threadsExecutors last.
     */
    @Provides
    @Singleton
    fun provideAuthSubDataManager(accessTokenHelper: AccessTokenHelper,
                                  authMapper: AuthMapper,
                                  syncDataHelper: SyncDataHelper,
                                  saveEntityHelper: SaveEntityHelper,
                                  preferenceHelper: PreferenceHelper,
                                  databaseHelper: DatabaseHelper,
                                  apiHelper: ApiHelper,
                                  @Named("AUTH_EXECUTOR") threadsExecutors: ThreadsExecutors,
                                  currentLoginUserProvider: CurrentLoginUserProvider,
                                  errorMapper: ErrorMapper): AuthSubDataManager =
            AuthSubDataManagerImpl(apiHelper, saveEntityHelper, databaseHelper, errorMapper, authMapper,
                                   preferenceHelper, currentLoginUserProvider, syncDataHelper, accessTokenHelper,
                                   threadsExecutors)

    /**
     * No other provider uses SYNC_PHONE_EVENTS_EXECUTOR. The executor comes first in the
     * constructor, ahead of PhoneCalendarHelper, which the event manager also receives.
     */
    @Provides
    @Singleton
    fun providePhoneCalendarSubDataManager(phoneCalendarHelper: PhoneCalendarHelper,
                                           databaseHelper: DatabaseHelper,
                                           @Named("SYNC_PHONE_EVENTS_EXECUTOR") threadExecutors: ThreadsExecutors): PhoneCalendarSubDataManager =
            PhoneCalendarSubDataManagerImpl(threadExecutors, phoneCalendarHelper, databaseHelper)

    /**
     * Bound by its PromptSubDataManager return type, whatever the method is called. It is the only
     * manager here built without a ThreadsExecutors, from PreferenceHelper alone.
     */
    @Provides
    @Singleton
    fun provideBoardingsSubDataManager(preferenceHelper: PreferenceHelper): PromptSubDataManager =
            PromptSubDataManagerImpl(preferenceHelper)

    /**
     * Needs no ApiHelper; only DatabaseHelper, ErrorMapper and SETTINGS_EXECUTOR are passed, in
     * that order.
     */
    @Provides
    @Singleton
    fun provideParticipationWaiverDataManager(databaseHelper: DatabaseHelper,
                                              errorMapper: ErrorMapper,
                                              @Named("SETTINGS_EXECUTOR") threadExecutors: ThreadsExecutors): ParticipationWaiverDataManager =
            ParticipationWaiverDataManagerImpl(databaseHelper, errorMapper, threadExecutors)

    /**
     * Takes the same inputs as the packages manager, and the constructor call keeps the same
     * argument order. The parameter named temporaryPaymentCardsDao is the
     * TemporaryPaymentCardsHelper singleton.
     */
    @Provides
    @Singleton
    fun provideCoursesSubManager(databaseHelper: DatabaseHelper,
                                 apiHelper: ApiHelper,
                                 cacheHelper: CacheHelper,
                                 saveEntityHelper: SaveEntityHelper,
                                 errorMapper: ErrorMapper,
                                 @Named("PACKAGES_EXECUTOR") threadsExecutors: ThreadsExecutors,
                                 temporaryPaymentCardsDao: TemporaryPaymentCardsHelper,
                                 featureFlagsDataManager: FeatureFlagsDataManager): CoursesDataManager =
            CoursesDataManagerImpl(cacheHelper, temporaryPaymentCardsDao, saveEntityHelper, databaseHelper, apiHelper,
                                   errorMapper, threadsExecutors, featureFlagsDataManager)

    /**
     * Built from the same six inputs as the feature flags manager, and passed in the same order:
     * CacheHelper, SaveEntityHelper, DatabaseHelper, ApiHelper, ErrorMapper, then the executor.
     */
    @Provides
    @Singleton
    fun provideOnDemandObjectsSubManager(databaseHelper: DatabaseHelper,
                                         apiHelper: ApiHelper,
                                         cacheHelper: CacheHelper,
                                         saveEntityHelper: SaveEntityHelper,
                                         errorMapper: ErrorMapper,
                                         @Named("PACKAGES_EXECUTOR") threadExecutors: ThreadsExecutors): OnDemandObjectsDataManager =
            OnDemandObjectsDataManagerImpl(cacheHelper, saveEntityHelper, databaseHelper, apiHelper, errorMapper,
                                           threadExecutors)

    /**
     * Uses no cache or save helper, only DatabaseHelper, ApiHelper, ErrorMapper and
     * PACKAGES_EXECUTOR.
     */
    @Provides
    @Singleton
    fun provideSponsoredPromotionsSubManager(databaseHelper: DatabaseHelper,
                                             apiHelper: ApiHelper,
                                             errorMapper: ErrorMapper,
                                             @Named("PACKAGES_EXECUTOR") threadExecutors: ThreadsExecutors): SponsoredPromotionsDataManager =
            SponsoredPromotionsDataManagerImpl(databaseHelper, apiHelper, errorMapper, threadExecutors)

    /**
     * Same inputs as the on-demand objects manager plus CurrentLoginUserProvider, which goes last
     * in the constructor.
     */
    @Provides
    @Singleton
    fun provideCustomerRecordsSubManager(databaseHelper: DatabaseHelper,
                                         apiHelper: ApiHelper,
                                         cacheHelper: CacheHelper,
                                         saveEntityHelper: SaveEntityHelper,
                                         errorMapper: ErrorMapper,
                                         @Named("PACKAGES_EXECUTOR") threadsExecutors: ThreadsExecutors,
                                         currentLoginUserProvider: CurrentLoginUserProvider): CustomerRecordsDataManager =
            CustomerRecordsDataManagerImpl(cacheHelper, saveEntityHelper, databaseHelper, apiHelper, errorMapper,
                                           threadsExecutors, currentLoginUserProvider)

    /**
     * Receives every sub data manager this module provides, plus CurrentLoginUserProvider.
     * SyncDataHelper and CacheHelper are not passed in; only the managers built with them hold
     * them. Requesting DataManager therefore builds the whole module's graph, and each argument is
     * the singleton the other providers received. The arguments are positional, so a new sub
     * manager must be added both here and to DataManagerImpl's constructor, in matching places.
     */
    @Provides
    @Singleton
    fun provideDataManager(providerProfileSubDataManager: ProviderProfileSubDataManager,
                           notificationSubDataManager: NotificationSubDataManager,
                           userProfileSubDataManager: UserProfileSubDataManager,
                           messagesSubDataManager: MessagesSubDataManager,
                           packagesSubDataManager: PackagesSubDataManager,
                           shareSubDataManager: ShareSubDataManager,
                           searchSubDataManager: SearchSubDataManager,
                           interestsSubDataManager: InterestsSubDataManager,
                           currentLoginUserProvider: CurrentLoginUserProvider,
                           paymentCardsSubDataManager: PaymentCardsSubDataManager,
                           paymentMethodsSubDataManager: PaymentMethodsSubDataManager,
                           inviteUsersSubDataManager: InviteUsersSubDataManager,
                           infoSubDataManager: InfoSubDataManager,
                           eventSubDataManager: EventSubDataManager,
                           partnerRewardsSubDataManager: PartnerRewardsSubDataManager,
                           settingsSubDataManger: SettingsSubDataManger,
                           feedSubDataManager: FeedSubDataManager,
                           authSubDataManager: AuthSubDataManager,
                           phoneCalendarSubDataManager: PhoneCalendarSubDataManager,
                           promptSubDataManager: PromptSubDataManager,
                           participationWaiverDataManager: ParticipationWaiverDataManager,
                           coursesDataManager: CoursesDataManager,
                           featureFlagsDataManager: FeatureFlagsDataManager,
                           onDemandObjectsDataManager: OnDemandObjectsDataManager,
                           sponsoredPromotionsDataManager: SponsoredPromotionsDataManager,
                           customerRecordsDataManager: CustomerRecordsDataManager): DataManager =
            DataManagerImpl(providerProfileSubDataManager, notificationSubDataManager, userProfileSubDataManager,
                            messagesSubDataManager, packagesSubDataManager, shareSubDataManager,
                            searchSubDataManager, interestsSubDataManager, currentLoginUserProvider,
                            paymentCardsSubDataManager, paymentMethodsSubDataManager, inviteUsersSubDataManager,
                            infoSubDataManager, eventSubDataManager, partnerRewardsSubDataManager,
                            settingsSubDataManger, feedSubDataManager, authSubDataManager,
                            phoneCalendarSubDataManager, promptSubDataManager, participationWaiverDataManager,
                            coursesDataManager, featureFlagsDataManager, onDemandObjectsDataManager,
                            sponsoredPromotionsDataManager, customerRecordsDataManager)
}
