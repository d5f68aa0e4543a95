/*
 * Builds and holds the application's object graph. A builder collects module instances, the
 * private constructor hands them to initialize, and initialize wires one memoizing provider per
 * binding, which the interface getters then read. Wiring creates no objects: each object is made
 * on the first get() of its provider, which in turn pulls the providers it was given, so asking
 * for the DataManager builds the database, network, mapper, helper and executor objects it
 * reaches. Every provider is wrapped by DoubleCheck, so each binding yields one shared instance
 * per component. Fields must be assigned in dependency order, because later wiring reads them.
 */
package com.talbebex.android.base.di;

import com.google.gson.Gson;
import com.talbebex.android.App;
import com.talbebex.android.base.di.module.ApiModule;
import com.talbebex.android.base.di.module.ApiModule_ProvideApiHelperFactory;
import com.talbebex.android.base.di.module.ApiModule_ProvideAuthApiRetrofitFactory;
import com.talbebex.android.base.di.module.ApiModule_ProvideAuthInterceptorFactory;
import com.talbebex.android.base.di.module.ApiModule_ProvideAuthOkHttpFactory;
import com.talbebex.android.base.di.module.ApiModule_ProvideBaseRetrofitFactory;
import com.talbebex.android.base.di.module.ApiModule_ProvideGsonFactory;
import com.talbebex.android.base.di.module.ApiModule_ProvideMoshiFactory;
import com.talbebex.android.base.di.module.ApiModule_ProvidePicassoOkHttpFactory;
import com.talbebex.android.base.di.module.ApiModule_ProvideSimpleOkHttpClientFactory;
import com.talbebex.android.base.di.module.AppModule;
import com.talbebex.android.base.di.module.AppModule_ProvideAppContextFactory;
import com.talbebex.android.base.di.module.AppModule_ProvideLastSearchQueryProviderFactory;
import com.talbebex.android.base.di.module.AppModule_ProvideLocationLoaderFactory;
import com.talbebex.android.base.di.module.AppModule_ProvideLocationProviderFactory;
import com.talbebex.android.base.di.module.AppModule_ProvidePicassoImageLoaderFactory;
import com.talbebex.android.base.di.module.DataManagerModule;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideAuthSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideBoardingsSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideCacheHelperFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideCoursesSubManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideCustomerRecordsSubManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideEventSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideFeatureFlagsSubManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideFeedSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideInfoSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideInterestsSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideInviteUsersSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideMessagesSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideNotificationSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideOnDemandObjectsSubManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvidePackagesSubManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideParticipationWaiverDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvidePartnerRewardsSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvidePaymentCardsSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvidePaymentMethodsSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvidePhoneCalendarSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideProviderProfileSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideSearchSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideSettingsSubDataMangerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideShareSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideSponsoredPromotionsSubManagerFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideSyncDataServiceFactory;
import com.talbebex.android.base.di.module.DataManagerModule_ProvideUserProfileSubDataManagerFactory;
import com.talbebex.android.base.di.module.DataModule;
import com.talbebex.android.base.di.module.DataModule_ProvideCoursesDatabaseHelperFactory;
import com.talbebex.android.base.di.module.DataModule_ProvideDatabaseFactory;
import com.talbebex.android.base.di.module.DataModule_ProvideDatabaseHelperFactory;
import com.talbebex.android.base.di.module.DataModule_ProvideEventsDatabaseHelperFactory;
import com.talbebex.android.base.di.module.DataModule_ProvideFeatureFlagsDatabaseHelperFactory;
import com.talbebex.android.base.di.module.DataModule_ProvideMessagesDatabaseHelperFactory;
import com.talbebex.android.base.di.module.DataModule_ProvideOnDemandObjectsDatabaseHelperFactory;
import com.talbebex.android.base.di.module.DataModule_ProvidePackagesDatabaseHelperFactory;
import com.talbebex.android.base.di.module.DataModule_ProvidePaymentCardsDatabaseHelperFactory;
import com.talbebex.android.base.di.module.DataModule_ProvidePaymentMethodsDatabaseHelperFactory;
import com.talbebex.android.base.di.module.DataModule_ProvidePhoneCalendarHelperFactory;
import com.talbebex.android.base.di.module.DataModule_ProvideProvidersDatabaseHelperFactory;
import com.talbebex.android.base.di.module.DataModule_ProvideSponsoredPromotionsDatabaseHelperFactory;
import com.talbebex.android.base.di.module.DataModule_ProvideTemporaryPaymentCardsHelperFactory;
import com.talbebex.android.base.di.module.HelpersModule;
import com.talbebex.android.base.di.module.HelpersModule_ProvideAccessTokenHelperFactory;
import com.talbebex.android.base.di.module.HelpersModule_ProvideCurrentLoginUserProviderFactory;
import com.talbebex.android.base.di.module.HelpersModule_ProvidePreferenceHelperFactory;
import com.talbebex.android.base.di.module.HelpersModule_ProvidePrivacyPolicyDaoFactory;
import com.talbebex.android.base.di.module.HelpersModule_ProvideSaveEntityHelperFactory;
import com.talbebex.android.base.di.module.MappersModule;
import com.talbebex.android.base.di.module.MappersModule_ProvideAuthMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvideCancellationPolicyMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvideCardMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvideErrorMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvideEventMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvideFeedMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvideGymMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvideInterestsMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvideLocationMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvideMessagesMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvideNotificationsMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvideOnDemandObjectMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvidePackageMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvideParticipationConsentRequirenmentsMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvidePartnerRewardMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvideSponsoredPromotionMapperFactory;
import com.talbebex.android.base.di.module.MappersModule_ProvideUserMapperFactory;
import com.talbebex.android.base.di.module.SecurityModule;
import com.talbebex.android.base.di.module.StripeModule;
import com.talbebex.android.base.di.module.StripeModule_ProvideStripeServiceFactory;
import com.talbebex.android.base.di.module.ThreadExecutorsModule;
import com.talbebex.android.base.di.module.ThreadExecutorsModule_ProvideAUTH_EXECUTORFactory;
import com.talbebex.android.base.di.module.ThreadExecutorsModule_ProvideBOOKING_EXECUTORFactory;
import com.talbebex.android.base.di.module.ThreadExecutorsModule_ProvideEVENTS_EXECUTORFactory;
import com.talbebex.android.base.di.module.ThreadExecutorsModule_ProvideFEED_EXECUTORFactory;
import com.talbebex.android.base.di.module.ThreadExecutorsModule_ProvideGENERAL_EXECUTORFactory;
import com.talbebex.android.base.di.module.ThreadExecutorsModule_ProvideGYM_PROFILE_EXECUTORFactory;
import com.talbebex.android.base.di.module.ThreadExecutorsModule_ProvideINTERESTS_EXECUTORFactory;
import com.talbebex.android.base.di.module.ThreadExecutorsModule_ProvideMESSAGES_EXECUTORFactory;
import com.talbebex.android.base.di.module.ThreadExecutorsModule_ProvideMainThreadFactory;
import com.talbebex.android.base.di.module.ThreadExecutorsModule_ProvidePACKAGES_EXECUTORFactory;
import com.talbebex.android.base.di.module.ThreadExecutorsModule_ProvideREWARDS_EXECUTORFactory;
import com.talbebex.android.base.di.module.ThreadExecutorsModule_ProvideSEARCH_EXECUTORFactory;
import com.talbebex.android.base.di.module.ThreadExecutorsModule_ProvideSETTINGS_EXECUTORFactory;
import com.talbebex.android.base.di.module.ThreadExecutorsModule_ProvideSYNC_PHONE_EVENTS_EXECUTORFactory;
import com.talbebex.android.base.di.module.ThreadExecutorsModule_ProvideUSER_PROFILE_EXECUTORFactory;
import com.talbebex.android.base.executors.ThreadExecutor;
import com.talbebex.android.base.executors.ThreadsExecutors;
import com.talbebex.android.base.images.ImageLoader;
import com.talbebex.android.base.locations.LocationProvider;
import com.talbebex.android.base.locations.distance.LocationLoader;
import com.talbebex.android.base.stripe.StripeService;
import com.talbebex.android.data.api.ApiHelper;
import com.talbebex.android.data.api.retrofit.AuthApiRetrofit;
import com.talbebex.android.data.api.retrofit.AuthInterceptor;
import com.talbebex.android.data.api.retrofit.BaseRetrofit;
import com.talbebex.android.data.db.AppDatabase;
import com.talbebex.android.data.db.DatabaseHelper;
import com.talbebex.android.data.db.dao.PhoneCalendarHelper;
import com.talbebex.android.data.db.dao.PrivacyPolicyDao;
import com.talbebex.android.data.db.dao.TemporaryPaymentCardsHelper;
import com.talbebex.android.data.db.helpers.CoursesDatabaseHelper;
import com.talbebex.android.data.db.helpers.EventsDatabaseHelper;
import com.talbebex.android.data.db.helpers.FeatureFlagsDatabaseHelper;
import com.talbebex.android.data.db.helpers.MessagesDatabaseHelper;
import com.talbebex.android.data.db.helpers.OnDemandObjectsDatabaseHelper;
import com.talbebex.android.data.db.helpers.PackagesDatabaseHelper;
import com.talbebex.android.data.db.helpers.PaymentCardsDatabaseHelper;
import com.talbebex.android.data.db.helpers.PaymentMethodsDatabaseHelper;
import com.talbebex.android.data.db.helpers.ProvidersDatabaseHelper;
import com.talbebex.android.data.db.helpers.SponsoredPromotionsDatabaseHelper;
import com.talbebex.android.domain.DataManager;
import com.talbebex.android.domain.helpers.AccessTokenHelper;
import com.talbebex.android.domain.helpers.CacheHelper;
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider;
import com.talbebex.android.domain.helpers.PreferenceHelper;
import com.talbebex.android.domain.helpers.SaveEntityHelper;
import com.talbebex.android.domain.interactors.AuthSubDataManager;
import com.talbebex.android.domain.interactors.CoursesDataManager;
import com.talbebex.android.domain.interactors.CustomerRecordsDataManager;
import com.talbebex.android.domain.interactors.EventSubDataManager;
import com.talbebex.android.domain.interactors.FeatureFlagsDataManager;
import com.talbebex.android.domain.interactors.FeedSubDataManager;
import com.talbebex.android.domain.interactors.InfoSubDataManager;
import com.talbebex.android.domain.interactors.InterestsSubDataManager;
import com.talbebex.android.domain.interactors.InviteUsersSubDataManager;
import com.talbebex.android.domain.interactors.MessagesSubDataManager;
import com.talbebex.android.domain.interactors.NotificationSubDataManager;
import com.talbebex.android.domain.interactors.OnDemandObjectsDataManager;
import com.talbebex.android.domain.interactors.PackagesSubDataManager;
import com.talbebex.android.domain.interactors.ParticipationWaiverDataManager;
import com.talbebex.android.domain.interactors.PartnerRewardsSubDataManager;
import com.talbebex.android.domain.interactors.PaymentCardsSubDataManager;
import com.talbebex.android.domain.interactors.PaymentMethodsSubDataManager;
import com.talbebex.android.domain.interactors.PhoneCalendarSubDataManager;
import com.talbebex.android.domain.interactors.PromptSubDataManager;
import com.talbebex.android.domain.interactors.ProviderProfileSubDataManager;
import com.talbebex.android.domain.interactors.SearchSubDataManager;
import com.talbebex.android.domain.interactors.SettingsSubDataManger;
import com.talbebex.android.domain.interactors.ShareSubDataManager;
import com.talbebex.android.domain.interactors.SponsoredPromotionsDataManager;
import com.talbebex.android.domain.interactors.SyncDataHelper;
import com.talbebex.android.domain.interactors.UserProfileSubDataManager;
import com.talbebex.android.domain.mappers.AuthMapper;
import com.talbebex.android.domain.mappers.CancellationPolicyMapper;
import com.talbebex.android.domain.mappers.CardMapper;
import com.talbebex.android.domain.mappers.ErrorMapper;
import com.talbebex.android.domain.mappers.EventMapper;
import com.talbebex.android.domain.mappers.FeedMapper;
import com.talbebex.android.domain.mappers.InterestsMapper;
import com.talbebex.android.domain.mappers.LocationMapper;
import com.talbebex.android.domain.mappers.MessagesMapper;
import com.talbebex.android.domain.mappers.NotificationsMapper;
import com.talbebex.android.domain.mappers.OnDemandObjectMapper;
import com.talbebex.android.domain.mappers.PackageMapper;
import com.talbebex.android.domain.mappers.ParticipationConsentRequirementsMapper;
import com.talbebex.android.domain.mappers.PartnerRewardMapper;
import com.talbebex.android.domain.mappers.ProviderMapper;
import com.talbebex.android.domain.mappers.SponsoredPromotionMapper;
import com.talbebex.android.domain.mappers.UserMapper;
import com.talbebex.android.ui.screens.search.LastSearchQueryProvider;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements AppComponent with one Provider field per binding. initialize fills the fields once
 * and afterwards they are only read, both by factories that captured them during wiring and by the
 * getters below.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of most chains: this same memoized App object is passed to the database, preference,
   * access-token, cache, package mapper, error mapper, invite-users, phone calendar, settings,
   * Stripe and picture-client bindings.
   */
  private Provider<App> provideAppContextProvider;

  /**
   * One AppDatabase instance is shared by every per-area database helper, the DatabaseHelper
   * aggregate and SaveEntityHelper, so all of them work against the same database object.
   */
  private Provider<AppDatabase> provideDatabaseProvider;

  /**
   * Each per-area helper field from here to the sponsored promotions helper depends only on its
   * module and the database provider.
   */
  private Provider<ProvidersDatabaseHelper> provideProvidersDatabaseHelperProvider;

  private Provider<EventsDatabaseHelper> provideEventsDatabaseHelperProvider;

  private Provider<CoursesDatabaseHelper> provideCoursesDatabaseHelperProvider;

  private Provider<PackagesDatabaseHelper> providePackagesDatabaseHelperProvider;

  private Provider<PaymentCardsDatabaseHelper> providePaymentCardsDatabaseHelperProvider;

  private Provider<FeatureFlagsDatabaseHelper> provideFeatureFlagsDatabaseHelperProvider;

  private Provider<MessagesDatabaseHelper> provideMessagesDatabaseHelperProvider;

  private Provider<OnDemandObjectsDatabaseHelper> provideOnDemandObjectsDatabaseHelperProvider;

  private Provider<PaymentMethodsDatabaseHelper> providePaymentMethodsDatabaseHelperProvider;

  private Provider<SponsoredPromotionsDatabaseHelper> provideSponsoredPromotionsDatabaseHelperProvider;

  /**
   * Aggregate helper that receives the preference helper, the database and the ten per-area
   * helpers declared above; most sub data managers take this aggregate rather than the individual
   * helpers.
   */
  private Provider<DatabaseHelper> provideDatabaseHelperProvider;

  /**
   * Built from the App context alone; the database helper, login user provider, several managers,
   * PhoneCalendarHelper and PrivacyPolicyDao all receive this one instance.
   */
  private Provider<PreferenceHelper> providePreferenceHelperProvider;

  /**
   * Built from the preference helper and handed to SaveEntityHelper, PhoneCalendarHelper, many sub
   * data managers and the DataManager itself, all of which get the same object.
   */
  private Provider<CurrentLoginUserProvider> provideCurrentLoginUserProvider;

  /**
   * Built from the App context, not from preferences; it feeds the auth interceptor and the auth
   * sub data manager.
   */
  private Provider<AccessTokenHelper> provideAccessTokenHelperProvider;

  /**
   * Built from AccessTokenHelper; this same instance goes to both the auth OkHttp factory and the
   * picture OkHttp factory.
   */
  private Provider<AuthInterceptor> provideAuthInterceptorProvider;

  /**
   * Three OkHttpClient bindings coexist. This one receives the auth interceptor, the simple client
   * receives no inputs, and the picture client receives the App and the interceptor. Callers
   * choose among them by field or getter, because the type alone does not tell them apart.
   */
  private Provider<OkHttpClient> provideAuthOkHttpProvider;

  /**
   * One Moshi instance is shared by both Retrofit wrappers, the auth one and the base one.
   */
  private Provider<Moshi> provideMoshiProvider;

  private Provider<AuthApiRetrofit> provideAuthApiRetrofitProvider;

  /**
   * Gson goes to the user, gym, event and participation-consent mappers and to getGson; neither
   * Retrofit factory receives it.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideSimpleOkHttpClientProvider;

  /**
   * Pairs the simple OkHttp client with the shared Moshi; ApiHelper is then given both this and
   * the auth Retrofit.
   */
  private Provider<BaseRetrofit> provideBaseRetrofitProvider;

  private Provider<ApiHelper> provideApiHelperProvider;

  private Provider<CacheHelper> provideCacheHelperProvider;

  /**
   * Each named executor field is its own memoized binding. Managers handed the same field share
   * one ThreadsExecutors instance, while different fields give separate instances. This one
   * reaches only the provider profile manager.
   */
  private Provider<ThreadsExecutors> provideGYM_PROFILE_EXECUTORProvider;

  private Provider<LocationMapper> provideLocationMapperProvider;

  private Provider<UserMapper> provideUserMapperProvider;

  /**
   * Declared as ProviderMapper but filled from the gym mapper factory; it receives Gson.
   */
  private Provider<ProviderMapper> provideGymMapperProvider;

  private Provider<InterestsMapper> provideInterestsMapperProvider;

  private Provider<CardMapper> provideCardMapperProvider;

  private Provider<PartnerRewardMapper> providePartnerRewardMapperProvider;

  private Provider<EventMapper> provideEventMapperProvider;

  private Provider<PackageMapper> providePackageMapperProvider;

  private Provider<FeedMapper> provideFeedMapperProvider;

  private Provider<NotificationsMapper> provideNotificationsMapperProvider;

  private Provider<CancellationPolicyMapper> provideCancellationPolicyMapperProvider;

  private Provider<MessagesMapper> provideMessagesMapperProvider;

  private Provider<OnDemandObjectMapper> provideOnDemandObjectMapperProvider;

  private Provider<SponsoredPromotionMapper> provideSponsoredPromotionMapperProvider;

  /**
   * Built from Gson; it is the last of the mappers that SaveEntityHelper receives.
   */
  private Provider<ParticipationConsentRequirementsMapper> provideParticipationConsentRequirenmentsMapperProvider;

  /**
   * Depends on the database, the login user provider and fifteen mappers. The auth and error
   * mappers are not among its inputs.
   */
  private Provider<SaveEntityHelper> provideSaveEntityHelperProvider;

  /**
   * Built from the App context and passed to most sub data managers.
   */
  private Provider<ErrorMapper> provideErrorMapperProvider;

  private Provider<ProviderProfileSubDataManager> provideProviderProfileSubDataManagerProvider;

  /**
   * Shared by the notification and feed managers, so both get the same executors instance.
   */
  private Provider<ThreadsExecutors> provideFEED_EXECUTORProvider;

  private Provider<NotificationSubDataManager> provideNotificationSubDataManagerProvider;

  private Provider<ThreadsExecutors> provideUSER_PROFILE_EXECUTORProvider;

  private Provider<UserProfileSubDataManager> provideUserProfileSubDataManagerProvider;

  private Provider<ThreadsExecutors> provideMESSAGES_EXECUTORProvider;

  private Provider<MessagesSubDataManager> provideMessagesSubDataManagerProvider;

  /**
   * Shared by six managers: feature flags, packages, courses, on-demand objects, sponsored
   * promotions and customer records.
   */
  private Provider<ThreadsExecutors> providePACKAGES_EXECUTORProvider;

  /**
   * Built from its module alone. The same instance goes to the packages, payment cards, payment
   * methods, event and courses managers and to getTemporaryPaymentCardsDao.
   */
  private Provider<TemporaryPaymentCardsHelper> provideTemporaryPaymentCardsHelperProvider;

  /**
   * Passed into the packages, event and courses managers and the DataManager, so all four hold one
   * feature flags manager.
   */
  private Provider<FeatureFlagsDataManager> provideFeatureFlagsSubManagerProvider;

  private Provider<PackagesSubDataManager> providePackagesSubManagerProvider;

  /**
   * Shared by the share manager, payment methods manager and SyncDataHelper, and returned by
   * generalThreadsExecutors, so callers of that getter use the same instance.
   */
  private Provider<ThreadsExecutors> provideGENERAL_EXECUTORProvider;

  private Provider<ShareSubDataManager> provideShareSubDataManagerProvider;

  private Provider<ThreadsExecutors> provideSEARCH_EXECUTORProvider;

  private Provider<SearchSubDataManager> provideSearchSubDataManagerProvider;

  private Provider<ThreadsExecutors> provideINTERESTS_EXECUTORProvider;

  private Provider<InterestsSubDataManager> provideInterestsSubDataManagerProvider;

  /**
   * Shared by the payment cards, info, settings and participation waiver managers.
   */
  private Provider<ThreadsExecutors> provideSETTINGS_EXECUTORProvider;

  private Provider<PaymentCardsSubDataManager> providePaymentCardsSubDataManagerProvider;

  private Provider<PaymentMethodsSubDataManager> providePaymentMethodsSubDataManagerProvider;

  /**
   * Shared by the invite users and event managers.
   */
  private Provider<ThreadsExecutors> provideEVENTS_EXECUTORProvider;

  private Provider<InviteUsersSubDataManager> provideInviteUsersSubDataManagerProvider;

  private Provider<InfoSubDataManager> provideInfoSubDataManagerProvider;

  /**
   * Shared by PhoneCalendarHelper and the phone calendar sub data manager.
   */
  private Provider<ThreadsExecutors> provideSYNC_PHONE_EVENTS_EXECUTORProvider;

  private Provider<PhoneCalendarHelper> providePhoneCalendarHelperProvider;

  /**
   * Passed both into the event manager and into the DataManager, so the event manager and the
   * DataManager hold the same settings instance.
   */
  private Provider<SettingsSubDataManger> provideSettingsSubDataMangerProvider;

  private Provider<EventSubDataManager> provideEventSubDataManagerProvider;

  private Provider<ThreadsExecutors> provideREWARDS_EXECUTORProvider;

  private Provider<PartnerRewardsSubDataManager> providePartnerRewardsSubDataManagerProvider;

  private Provider<FeedSubDataManager> provideFeedSubDataManagerProvider;

  private Provider<AuthMapper> provideAuthMapperProvider;

  /**
   * Passed to the auth sub data manager and returned by getSyncHelper; the DataManager does not
   * receive it directly.
   */
  private Provider<SyncDataHelper> provideSyncDataServiceProvider;

  private Provider<ThreadsExecutors> provideAUTH_EXECUTORProvider;

  private Provider<AuthSubDataManager> provideAuthSubDataManagerProvider;

  private Provider<PhoneCalendarSubDataManager> providePhoneCalendarSubDataManagerProvider;

  /**
   * Typed PromptSubDataManager; its only input is the preference helper.
   */
  private Provider<PromptSubDataManager> provideBoardingsSubDataManagerProvider;

  private Provider<ParticipationWaiverDataManager> provideParticipationWaiverDataManagerProvider;

  private Provider<CoursesDataManager> provideCoursesSubManagerProvider;

  private Provider<OnDemandObjectsDataManager> provideOnDemandObjectsSubManagerProvider;

  private Provider<SponsoredPromotionsDataManager> provideSponsoredPromotionsSubManagerProvider;

  private Provider<CustomerRecordsDataManager> provideCustomerRecordsSubManagerProvider;

  /**
   * Top of the manager graph: it aggregates the sub data manager providers and the login user
   * provider.
   */
  private Provider<DataManager> provideDataManagerProvider;

  /**
   * The bindings from here down, other than the location provider, are reached only through the
   * getters below; no other factory receives them.
   */
  private Provider<PrivacyPolicyDao> providePrivacyPolicyDaoProvider;

  private Provider<StripeService> provideStripeServiceProvider;

  private Provider<ImageLoader> providePicassoImageLoaderProvider;

  /**
   * Used both by getLocationProvider and by the location loader, which therefore wraps the same
   * LocationProvider instance.
   */
  private Provider<LocationProvider> provideLocationProvider;

  private Provider<LocationLoader> provideLocationLoaderProvider;

  private Provider<LastSearchQueryProvider> provideLastSearchQueryProvider;

  private Provider<ThreadsExecutors> provideBOOKING_EXECUTORProvider;

  /**
   * ThreadExecutor, not ThreadsExecutors; it is the only binding of that type and backs
   * uiThreadExecutor.
   */
  private Provider<ThreadExecutor> provideMainThreadProvider;

  private Provider<OkHttpClient> providePicassoOkHttpProvider;

  /**
   * Only Builder.build calls this constructor, and build guarantees that all eight modules are
   * non-null by then.
   */
  private DaggerAppComponent(AppModule appModuleParam, DataModule dataModuleParam,
      ThreadExecutorsModule threadExecutorsModuleParam, ApiModule apiModuleParam,
      DataManagerModule dataManagerModuleParam, HelpersModule helpersModuleParam,
      MappersModule mappersModuleParam, StripeModule stripeModuleParam) {

    initialize(appModuleParam, dataModuleParam, threadExecutorsModuleParam, apiModuleParam, dataManagerModuleParam, helpersModuleParam, mappersModuleParam, stripeModuleParam);

  }

  /**
   * Sole entry point for creating a component, because both constructors are private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line stores the current field values into a factory. If a field were read before its
   * assignment, the factory would keep null and fail on its first get(). For example, the
   * preference helper is assigned before the DatabaseHelper that takes it, and every sub data
   * manager comes before the DataManager that reads them all.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final DataModule dataModuleParam,
      final ThreadExecutorsModule threadExecutorsModuleParam, final ApiModule apiModuleParam,
      final DataManagerModule dataManagerModuleParam, final HelpersModule helpersModuleParam,
      final MappersModule mappersModuleParam, final StripeModule stripeModuleParam) {

    // Assigned first, because the database, preferences, access token, cache and several mappers
    // and managers read this field.
    this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam));

    // The database must be wired before the per-area helpers below, since each of them captures
    // this provider.
    this.provideDatabaseProvider = DoubleCheck.provider(DataModule_ProvideDatabaseFactory.create(dataModuleParam, provideAppContextProvider));

    // The ten per-area helpers depend only on the module and the database, so their order among
    // themselves is free, but all must come after the database.
    this.provideProvidersDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvideProvidersDatabaseHelperFactory.create(dataModuleParam, provideDatabaseProvider));

    this.provideEventsDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvideEventsDatabaseHelperFactory.create(dataModuleParam, provideDatabaseProvider));

    this.provideCoursesDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvideCoursesDatabaseHelperFactory.create(dataModuleParam, provideDatabaseProvider));

    this.providePackagesDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvidePackagesDatabaseHelperFactory.create(dataModuleParam, provideDatabaseProvider));

    this.providePaymentCardsDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvidePaymentCardsDatabaseHelperFactory.create(dataModuleParam, provideDatabaseProvider));

    this.provideFeatureFlagsDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvideFeatureFlagsDatabaseHelperFactory.create(dataModuleParam, provideDatabaseProvider));

    this.provideMessagesDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvideMessagesDatabaseHelperFactory.create(dataModuleParam, provideDatabaseProvider));

    this.provideOnDemandObjectsDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvideOnDemandObjectsDatabaseHelperFactory.create(dataModuleParam, provideDatabaseProvider));

    this.providePaymentMethodsDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvidePaymentMethodsDatabaseHelperFactory.create(dataModuleParam, provideDatabaseProvider));

    this.provideSponsoredPromotionsDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvideSponsoredPromotionsDatabaseHelperFactory.create(dataModuleParam, provideDatabaseProvider));

    // Placed ahead of the DatabaseHelper on the next line because that factory takes this provider
    // as its first dependency.
    this.providePreferenceHelperProvider = DoubleCheck.provider(HelpersModule_ProvidePreferenceHelperFactory.create(helpersModuleParam, provideAppContextProvider));

    // Captures providers rather than helpers. The first get() here calls get() on the preference,
    // database and ten area-helper providers, creating any of them not yet made and reusing those
    // already made.
    this.provideDatabaseHelperProvider = DoubleCheck.provider(DataModule_ProvideDatabaseHelperFactory.create(dataModuleParam, providePreferenceHelperProvider, provideDatabaseProvider, provideProvidersDatabaseHelperProvider, provideEventsDatabaseHelperProvider, provideCoursesDatabaseHelperProvider, providePackagesDatabaseHelperProvider, providePaymentCardsDatabaseHelperProvider, provideFeatureFlagsDatabaseHelperProvider, provideMessagesDatabaseHelperProvider, provideOnDemandObjectsDatabaseHelperProvider, providePaymentMethodsDatabaseHelperProvider, provideSponsoredPromotionsDatabaseHelperProvider));

    // Needs the preference helper assigned above; many later managers capture this field.
    this.provideCurrentLoginUserProvider = DoubleCheck.provider(HelpersModule_ProvideCurrentLoginUserProviderFactory.create(helpersModuleParam, providePreferenceHelperProvider));

    // Takes only the App context, so it could sit anywhere after the App binding, but it must
    // precede the interceptor.
    this.provideAccessTokenHelperProvider = DoubleCheck.provider(HelpersModule_ProvideAccessTokenHelperFactory.create(helpersModuleParam, provideAppContextProvider));

    // Start of the authenticated network chain: token helper, then interceptor, then client, then
    // Retrofit. Each link must be assigned before the next.
    this.provideAuthInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideAuthInterceptorFactory.create(apiModuleParam, provideAccessTokenHelperProvider));

    // The interceptor provider is captured here and again for the picture client at the end, so
    // both clients share one interceptor.
    this.provideAuthOkHttpProvider = DoubleCheck.provider(ApiModule_ProvideAuthOkHttpFactory.create(apiModuleParam, provideAuthInterceptorProvider));

    this.provideMoshiProvider = DoubleCheck.provider(ApiModule_ProvideMoshiFactory.create(apiModuleParam));

    // Needs both the auth client and Moshi, which is why Moshi is wired on the line just above.
    this.provideAuthApiRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideAuthApiRetrofitFactory.create(apiModuleParam, provideAuthOkHttpProvider, provideMoshiProvider));

    this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(apiModuleParam));

    // Takes no inputs apart from its module; the result is shared by the base Retrofit and
    // simpleOkHttp.
    this.provideSimpleOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideSimpleOkHttpClientFactory.create(apiModuleParam));

    this.provideBaseRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideBaseRetrofitFactory.create(apiModuleParam, provideSimpleOkHttpClientProvider, provideMoshiProvider));

    // ApiHelper joins the authenticated and plain Retrofit wrappers; almost every sub data manager
    // captures this provider.
    this.provideApiHelperProvider = DoubleCheck.provider(ApiModule_ProvideApiHelperFactory.create(apiModuleParam, provideAuthApiRetrofitProvider, provideBaseRetrofitProvider));

    // Built from the App context in the data manager module and given to managers that keep cached
    // data and to getCacheHelper.
    this.provideCacheHelperProvider = DoubleCheck.provider(DataManagerModule_ProvideCacheHelperFactory.create(dataManagerModuleParam, provideAppContextProvider));

    // The first executor wired; the provider profile manager is its only consumer.
    this.provideGYM_PROFILE_EXECUTORProvider = DoubleCheck.provider(ThreadExecutorsModule_ProvideGYM_PROFILE_EXECUTORFactory.create(threadExecutorsModuleParam));

    // Must precede the user mapper and SaveEntityHelper, which both capture it and so receive the
    // same LocationMapper.
    this.provideLocationMapperProvider = DoubleCheck.provider(MappersModule_ProvideLocationMapperFactory.create(mappersModuleParam));

    this.provideUserMapperProvider = DoubleCheck.provider(MappersModule_ProvideUserMapperFactory.create(mappersModuleParam, provideLocationMapperProvider, provideGsonProvider));

    // The gym mapper factory takes Gson, so the Gson binding had to be wired earlier.
    this.provideGymMapperProvider = DoubleCheck.provider(MappersModule_ProvideGymMapperFactory.create(mappersModuleParam, provideGsonProvider));

    this.provideInterestsMapperProvider = DoubleCheck.provider(MappersModule_ProvideInterestsMapperFactory.create(mappersModuleParam));

    this.provideCardMapperProvider = DoubleCheck.provider(MappersModule_ProvideCardMapperFactory.create(mappersModuleParam));

    this.providePartnerRewardMapperProvider = DoubleCheck.provider(MappersModule_ProvidePartnerRewardMapperFactory.create(mappersModuleParam));

    this.provideEventMapperProvider = DoubleCheck.provider(MappersModule_ProvideEventMapperFactory.create(mappersModuleParam, provideGsonProvider));

    // Unlike the other mappers, the package mapper receives the App context.
    this.providePackageMapperProvider = DoubleCheck.provider(MappersModule_ProvidePackageMapperFactory.create(mappersModuleParam, provideAppContextProvider));

    this.provideFeedMapperProvider = DoubleCheck.provider(MappersModule_ProvideFeedMapperFactory.create(mappersModuleParam));

    this.provideNotificationsMapperProvider = DoubleCheck.provider(MappersModule_ProvideNotificationsMapperFactory.create(mappersModuleParam));

    this.provideCancellationPolicyMapperProvider = DoubleCheck.provider(MappersModule_ProvideCancellationPolicyMapperFactory.create(mappersModuleParam));

    this.provideMessagesMapperProvider = DoubleCheck.provider(MappersModule_ProvideMessagesMapperFactory.create(mappersModuleParam));

    this.provideOnDemandObjectMapperProvider = DoubleCheck.provider(MappersModule_ProvideOnDemandObjectMapperFactory.create(mappersModuleParam));

    this.provideSponsoredPromotionMapperProvider = DoubleCheck.provider(MappersModule_ProvideSponsoredPromotionMapperFactory.create(mappersModuleParam));

    this.provideParticipationConsentRequirenmentsMapperProvider = DoubleCheck.provider(MappersModule_ProvideParticipationConsentRequirenmentsMapperFactory.create(mappersModuleParam, provideGsonProvider));

    // Needs every mapper listed and the login user provider, so it follows the whole mapper block.
    // The auth mapper is wired later because only the auth manager uses it.
    this.provideSaveEntityHelperProvider = DoubleCheck.provider(HelpersModule_ProvideSaveEntityHelperFactory.create(helpersModuleParam, provideDatabaseProvider, provideCurrentLoginUserProvider, provideUserMapperProvider, provideGymMapperProvider, provideInterestsMapperProvider, provideCardMapperProvider, providePartnerRewardMapperProvider, provideEventMapperProvider, providePackageMapperProvider, provideLocationMapperProvider, provideFeedMapperProvider, provideNotificationsMapperProvider, provideCancellationPolicyMapperProvider, provideMessagesMapperProvider, provideOnDemandObjectMapperProvider, provideSponsoredPromotionMapperProvider, provideParticipationConsentRequirenmentsMapperProvider));

    // Wired after SaveEntityHelper but before the first manager, since nearly every manager takes
    // the error mapper.
    this.provideErrorMapperProvider = DoubleCheck.provider(MappersModule_ProvideErrorMapperFactory.create(mappersModuleParam, provideAppContextProvider));

    // The first sub data manager. It combines the database helper, login user, API, cache, the gym
    // profile executor, the save helper and the error mapper.
    this.provideProviderProfileSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideProviderProfileSubDataManagerFactory.create(dataManagerModuleParam, provideDatabaseHelperProvider, provideCurrentLoginUserProvider, provideApiHelperProvider, provideCacheHelperProvider, provideGYM_PROFILE_EXECUTORProvider, provideSaveEntityHelperProvider, provideErrorMapperProvider));

    // The FEED executor is wired here because the notification manager uses it; the feed manager
    // reuses it much later.
    this.provideFEED_EXECUTORProvider = DoubleCheck.provider(ThreadExecutorsModule_ProvideFEED_EXECUTORFactory.create(threadExecutorsModuleParam));

    this.provideNotificationSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideNotificationSubDataManagerFactory.create(dataManagerModuleParam, provideDatabaseHelperProvider, provideFEED_EXECUTORProvider, provideSaveEntityHelperProvider, provideApiHelperProvider, provideErrorMapperProvider));

    this.provideUSER_PROFILE_EXECUTORProvider = DoubleCheck.provider(ThreadExecutorsModule_ProvideUSER_PROFILE_EXECUTORFactory.create(threadExecutorsModuleParam));

    // The user profile manager gets its own executor, along with the cache and the login user.
    this.provideUserProfileSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideUserProfileSubDataManagerFactory.create(dataManagerModuleParam, provideDatabaseHelperProvider, provideUSER_PROFILE_EXECUTORProvider, provideSaveEntityHelperProvider, provideApiHelperProvider, provideErrorMapperProvider, provideCacheHelperProvider, provideCurrentLoginUserProvider));

    this.provideMESSAGES_EXECUTORProvider = DoubleCheck.provider(ThreadExecutorsModule_ProvideMESSAGES_EXECUTORFactory.create(threadExecutorsModuleParam));

    // The messages manager also takes the preference helper and the MESSAGES executor.
    this.provideMessagesSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideMessagesSubDataManagerFactory.create(dataManagerModuleParam, provideDatabaseHelperProvider, provideApiHelperProvider, provideCurrentLoginUserProvider, provideSaveEntityHelperProvider, providePreferenceHelperProvider, provideMESSAGES_EXECUTORProvider, provideErrorMapperProvider));

    this.providePACKAGES_EXECUTORProvider = DoubleCheck.provider(ThreadExecutorsModule_ProvidePACKAGES_EXECUTORFactory.create(threadExecutorsModuleParam));

    // Takes no dependencies, so its only ordering rule is to come before the first manager that
    // captures it, the packages manager.
    this.provideTemporaryPaymentCardsHelperProvider = DoubleCheck.provider(DataModule_ProvideTemporaryPaymentCardsHelperFactory.create(dataModuleParam));

    // Must come before the packages, event and courses managers, because each of them captures
    // this field.
    this.provideFeatureFlagsSubManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideFeatureFlagsSubManagerFactory.create(dataManagerModuleParam, provideDatabaseHelperProvider, provideApiHelperProvider, provideCacheHelperProvider, provideSaveEntityHelperProvider, provideErrorMapperProvider, providePACKAGES_EXECUTORProvider));

    // Shares the PACKAGES executor and the temporary cards helper with other managers, and embeds
    // the feature flags manager.
    this.providePackagesSubManagerProvider = DoubleCheck.provider(DataManagerModule_ProvidePackagesSubManagerFactory.create(dataManagerModuleParam, provideDatabaseHelperProvider, provideApiHelperProvider, provideCacheHelperProvider, provideSaveEntityHelperProvider, provideErrorMapperProvider, providePACKAGES_EXECUTORProvider, provideTemporaryPaymentCardsHelperProvider, provideFeatureFlagsSubManagerProvider));

    this.provideGENERAL_EXECUTORProvider = DoubleCheck.provider(ThreadExecutorsModule_ProvideGENERAL_EXECUTORFactory.create(threadExecutorsModuleParam));

    // The share manager touches neither the database nor the save helper; it needs only the API,
    // the error mapper and the GENERAL executor.
    this.provideShareSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideShareSubDataManagerFactory.create(dataManagerModuleParam, provideErrorMapperProvider, provideApiHelperProvider, provideGENERAL_EXECUTORProvider));

    this.provideSEARCH_EXECUTORProvider = DoubleCheck.provider(ThreadExecutorsModule_ProvideSEARCH_EXECUTORFactory.create(threadExecutorsModuleParam));

    // The search manager has its own SEARCH executor, along with the database, save helper and
    // login user.
    this.provideSearchSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideSearchSubDataManagerFactory.create(dataManagerModuleParam, provideDatabaseHelperProvider, provideApiHelperProvider, provideSEARCH_EXECUTORProvider, provideSaveEntityHelperProvider, provideCurrentLoginUserProvider, provideErrorMapperProvider));

    this.provideINTERESTS_EXECUTORProvider = DoubleCheck.provider(ThreadExecutorsModule_ProvideINTERESTS_EXECUTORFactory.create(threadExecutorsModuleParam));

    // The interests manager reads preferences and runs on the INTERESTS executor.
    this.provideInterestsSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideInterestsSubDataManagerFactory.create(dataManagerModuleParam, provideApiHelperProvider, providePreferenceHelperProvider, provideDatabaseHelperProvider, provideSaveEntityHelperProvider, provideINTERESTS_EXECUTORProvider, provideErrorMapperProvider));

    this.provideSETTINGS_EXECUTORProvider = DoubleCheck.provider(ThreadExecutorsModule_ProvideSETTINGS_EXECUTORFactory.create(threadExecutorsModuleParam));

    // Payment cards run on the SETTINGS executor, not the GENERAL one used by payment methods.
    this.providePaymentCardsSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvidePaymentCardsSubDataManagerFactory.create(dataManagerModuleParam, provideDatabaseHelperProvider, provideApiHelperProvider, provideCurrentLoginUserProvider, provideSETTINGS_EXECUTORProvider, provideSaveEntityHelperProvider, provideTemporaryPaymentCardsHelperProvider, provideErrorMapperProvider));

    // Payment methods take the same cards helper as payment cards but run on the GENERAL executor.
    this.providePaymentMethodsSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvidePaymentMethodsSubDataManagerFactory.create(dataManagerModuleParam, provideCurrentLoginUserProvider, provideErrorMapperProvider, provideApiHelperProvider, provideSaveEntityHelperProvider, provideDatabaseHelperProvider, provideTemporaryPaymentCardsHelperProvider, provideGENERAL_EXECUTORProvider));

    this.provideEVENTS_EXECUTORProvider = DoubleCheck.provider(ThreadExecutorsModule_ProvideEVENTS_EXECUTORFactory.create(threadExecutorsModuleParam));

    // The invite users manager receives the App context and runs on the EVENTS executor, which it
    // shares with the event manager.
    this.provideInviteUsersSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideInviteUsersSubDataManagerFactory.create(dataManagerModuleParam, provideDatabaseHelperProvider, provideSaveEntityHelperProvider, provideApiHelperProvider, provideEVENTS_EXECUTORProvider, provideAppContextProvider, provideErrorMapperProvider));

    // The info manager shares the SETTINGS executor with the payment cards, settings and
    // participation waiver managers.
    this.provideInfoSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideInfoSubDataManagerFactory.create(dataManagerModuleParam, provideSaveEntityHelperProvider, provideApiHelperProvider, provideDatabaseHelperProvider, provideSETTINGS_EXECUTORProvider, provideErrorMapperProvider));

    this.provideSYNC_PHONE_EVENTS_EXECUTORProvider = DoubleCheck.provider(ThreadExecutorsModule_ProvideSYNC_PHONE_EVENTS_EXECUTORFactory.create(threadExecutorsModuleParam));

    // This helper comes from DataModule yet already needs the login user and the SYNC_PHONE_EVENTS
    // executor, so it is wired after both. It must precede the event manager and the phone
    // calendar manager.
    this.providePhoneCalendarHelperProvider = DoubleCheck.provider(DataModule_ProvidePhoneCalendarHelperFactory.create(dataModuleParam, provideAppContextProvider, providePreferenceHelperProvider, provideCurrentLoginUserProvider, provideSYNC_PHONE_EVENTS_EXECUTORProvider));

    // Must precede the event manager on the next line, which captures this settings manager.
    this.provideSettingsSubDataMangerProvider = DoubleCheck.provider(DataManagerModule_ProvideSettingsSubDataMangerFactory.create(dataManagerModuleParam, provideAppContextProvider, provideApiHelperProvider, providePreferenceHelperProvider, provideSaveEntityHelperProvider, provideCurrentLoginUserProvider, provideSETTINGS_EXECUTORProvider, provideErrorMapperProvider, provideDatabaseHelperProvider));

    // The manager with the most inputs. It captures two other managers, settings and feature
    // flags, plus the phone calendar helper and the temporary cards helper.
    this.provideEventSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideEventSubDataManagerFactory.create(dataManagerModuleParam, provideCurrentLoginUserProvider, provideDatabaseHelperProvider, provideApiHelperProvider, providePreferenceHelperProvider, provideTemporaryPaymentCardsHelperProvider, providePhoneCalendarHelperProvider, provideErrorMapperProvider, provideEVENTS_EXECUTORProvider, provideSaveEntityHelperProvider, provideSettingsSubDataMangerProvider, provideFeatureFlagsSubManagerProvider));

    this.provideREWARDS_EXECUTORProvider = DoubleCheck.provider(ThreadExecutorsModule_ProvideREWARDS_EXECUTORFactory.create(threadExecutorsModuleParam));

    // The partner rewards manager is the only consumer of the REWARDS executor.
    this.providePartnerRewardsSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvidePartnerRewardsSubDataManagerFactory.create(dataManagerModuleParam, provideErrorMapperProvider, provideDatabaseHelperProvider, providePreferenceHelperProvider, provideSaveEntityHelperProvider, provideApiHelperProvider, provideCacheHelperProvider, provideREWARDS_EXECUTORProvider));

    this.provideFeedSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideFeedSubDataManagerFactory.create(dataManagerModuleParam, provideDatabaseHelperProvider, provideApiHelperProvider, provideCacheHelperProvider, providePreferenceHelperProvider, provideSaveEntityHelperProvider, provideErrorMapperProvider, provideFEED_EXECUTORProvider));

    // Takes only its module; the auth manager is its only consumer.
    this.provideAuthMapperProvider = DoubleCheck.provider(MappersModule_ProvideAuthMapperFactory.create(mappersModuleParam));

    // Must precede the auth manager, which captures this helper. It runs on the shared GENERAL
    // executor.
    this.provideSyncDataServiceProvider = DoubleCheck.provider(DataManagerModule_ProvideSyncDataServiceFactory.create(dataManagerModuleParam, provideCurrentLoginUserProvider, providePreferenceHelperProvider, provideGENERAL_EXECUTORProvider));

    this.provideAUTH_EXECUTORProvider = DoubleCheck.provider(ThreadExecutorsModule_ProvideAUTH_EXECUTORFactory.create(threadExecutorsModuleParam));

    // Wired after the sync helper, auth mapper and AUTH executor it captures. It also takes the
    // access token helper that backs the interceptor.
    this.provideAuthSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideAuthSubDataManagerFactory.create(dataManagerModuleParam, provideAccessTokenHelperProvider, provideAuthMapperProvider, provideSyncDataServiceProvider, provideSaveEntityHelperProvider, providePreferenceHelperProvider, provideDatabaseHelperProvider, provideApiHelperProvider, provideAUTH_EXECUTORProvider, provideCurrentLoginUserProvider, provideErrorMapperProvider));

    // Shares the PhoneCalendarHelper and SYNC_PHONE_EVENTS executor wired for the event manager.
    this.providePhoneCalendarSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvidePhoneCalendarSubDataManagerFactory.create(dataManagerModuleParam, providePhoneCalendarHelperProvider, provideDatabaseHelperProvider, provideSYNC_PHONE_EVENTS_EXECUTORProvider));

    this.provideBoardingsSubDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideBoardingsSubDataManagerFactory.create(dataManagerModuleParam, providePreferenceHelperProvider));

    // The participation waiver manager uses the database helper but not the API helper.
    this.provideParticipationWaiverDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideParticipationWaiverDataManagerFactory.create(dataManagerModuleParam, provideDatabaseHelperProvider, provideErrorMapperProvider, provideSETTINGS_EXECUTORProvider));

    // Takes the same inputs, in the same order, as the packages manager, including the shared
    // feature flags manager.
    this.provideCoursesSubManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideCoursesSubManagerFactory.create(dataManagerModuleParam, provideDatabaseHelperProvider, provideApiHelperProvider, provideCacheHelperProvider, provideSaveEntityHelperProvider, provideErrorMapperProvider, providePACKAGES_EXECUTORProvider, provideTemporaryPaymentCardsHelperProvider, provideFeatureFlagsSubManagerProvider));

    this.provideOnDemandObjectsSubManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideOnDemandObjectsSubManagerFactory.create(dataManagerModuleParam, provideDatabaseHelperProvider, provideApiHelperProvider, provideCacheHelperProvider, provideSaveEntityHelperProvider, provideErrorMapperProvider, providePACKAGES_EXECUTORProvider));

    // The sponsored promotions manager needs neither the cache nor the save helper.
    this.provideSponsoredPromotionsSubManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideSponsoredPromotionsSubManagerFactory.create(dataManagerModuleParam, provideDatabaseHelperProvider, provideApiHelperProvider, provideErrorMapperProvider, providePACKAGES_EXECUTORProvider));

    // Like the courses inputs minus the cards and feature flag managers, plus the login user
    // provider.
    this.provideCustomerRecordsSubManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideCustomerRecordsSubManagerFactory.create(dataManagerModuleParam, provideDatabaseHelperProvider, provideApiHelperProvider, provideCacheHelperProvider, provideSaveEntityHelperProvider, provideErrorMapperProvider, providePACKAGES_EXECUTORProvider, provideCurrentLoginUserProvider));

    // Must come after every manager above, since it captures each of their fields. The first get()
    // here therefore builds every manager and its dependencies that has not been built yet.
    this.provideDataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvideDataManagerFactory.create(dataManagerModuleParam, provideProviderProfileSubDataManagerProvider, provideNotificationSubDataManagerProvider, provideUserProfileSubDataManagerProvider, provideMessagesSubDataManagerProvider, providePackagesSubManagerProvider, provideShareSubDataManagerProvider, provideSearchSubDataManagerProvider, provideInterestsSubDataManagerProvider, provideCurrentLoginUserProvider, providePaymentCardsSubDataManagerProvider, providePaymentMethodsSubDataManagerProvider, provideInviteUsersSubDataManagerProvider, provideInfoSubDataManagerProvider, provideEventSubDataManagerProvider, providePartnerRewardsSubDataManagerProvider, provideSettingsSubDataMangerProvider, provideFeedSubDataManagerProvider, provideAuthSubDataManagerProvider, providePhoneCalendarSubDataManagerProvider, provideBoardingsSubDataManagerProvider, provideParticipationWaiverDataManagerProvider, provideCoursesSubManagerProvider, provideFeatureFlagsSubManagerProvider, provideOnDemandObjectsSubManagerProvider, provideSponsoredPromotionsSubManagerProvider, provideCustomerRecordsSubManagerProvider));

    // Depends only on the preference helper.
    this.providePrivacyPolicyDaoProvider = DoubleCheck.provider(HelpersModule_ProvidePrivacyPolicyDaoFactory.create(helpersModuleParam, providePreferenceHelperProvider));

    // Built from the App context; it is reached only through getStripeService.
    this.provideStripeServiceProvider = DoubleCheck.provider(StripeModule_ProvideStripeServiceFactory.create(stripeModuleParam, provideAppContextProvider));

    // Takes only the AppModule; it does not receive the picture OkHttp client wired at the end.
    this.providePicassoImageLoaderProvider = DoubleCheck.provider(AppModule_ProvidePicassoImageLoaderFactory.create(appModuleParam));

    this.provideLocationProvider = DoubleCheck.provider(AppModule_ProvideLocationProviderFactory.create(appModuleParam));

    // Wired after the location provider, so the loader wraps the same instance that
    // getLocationProvider returns.
    this.provideLocationLoaderProvider = DoubleCheck.provider(AppModule_ProvideLocationLoaderFactory.create(appModuleParam, provideLocationProvider));

    this.provideLastSearchQueryProvider = DoubleCheck.provider(AppModule_ProvideLastSearchQueryProviderFactory.create(appModuleParam));

    // Used only by bookingThreadsExecutors; no manager captures it.
    this.provideBOOKING_EXECUTORProvider = DoubleCheck.provider(ThreadExecutorsModule_ProvideBOOKING_EXECUTORFactory.create(threadExecutorsModuleParam));

    this.provideMainThreadProvider = DoubleCheck.provider(ThreadExecutorsModule_ProvideMainThreadFactory.create(threadExecutorsModuleParam));

    // Reads the App and the interceptor fields, both assigned long before, so its place at the end
    // is safe.
    this.providePicassoOkHttpProvider = DoubleCheck.provider(ApiModule_ProvidePicassoOkHttpFactory.create(apiModuleParam, provideAppContextProvider, provideAuthInterceptorProvider));
  }

  @Override
  public App getApp() {
    // Returns the AppModule's App; every call gives the same object.
    return provideAppContextProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    // The first call creates the whole manager graph described in initialize; later calls return
    // that same DataManager.
    return provideDataManagerProvider.get();
  }

  @Override
  public ApiHelper getApiHelper() {
    // The same ApiHelper instance that the managers captured.
    return provideApiHelperProvider.get();
  }

  @Override
  public CacheHelper getCacheHelper() {
    return provideCacheHelperProvider.get();
  }

  @Override
  public DatabaseHelper getDatabaseHelper() {
    // The same aggregate database helper that the managers hold, not a fresh copy.
    return provideDatabaseHelperProvider.get();
  }

  @Override
  public PrivacyPolicyDao getPrivacyPolicyDao() {
    // The DAO built from the shared preference helper.
    return providePrivacyPolicyDaoProvider.get();
  }

  @Override
  public TemporaryPaymentCardsHelper getTemporaryPaymentCardsDao() {
    // Returns the TemporaryPaymentCardsHelper binding, the same instance held by the packages,
    // cards, payment methods, event and courses managers.
    return provideTemporaryPaymentCardsHelperProvider.get();
  }

  @Override
  public StripeService getStripeService() {
    return provideStripeServiceProvider.get();
  }

  @Override
  public SyncDataHelper getSyncHelper() {
    // Returns the helper also given to the auth manager, so both refer to one sync helper.
    return provideSyncDataServiceProvider.get();
  }

  @Override
  public CurrentLoginUserProvider getCurrentLoginUserProvider() {
    // The login user provider shared by the managers and SaveEntityHelper.
    return provideCurrentLoginUserProvider.get();
  }

  @Override
  public ImageLoader getImageLoader() {
    // The image loader from AppModule, independent of the picture OkHttp client.
    return providePicassoImageLoaderProvider.get();
  }

  @Override
  public LocationLoader getLocationLoader() {
    // Creating the loader also creates the location provider it wraps, if that has not happened
    // yet.
    return provideLocationLoaderProvider.get();
  }

  @Override
  public PreferenceHelper getPreferenceHelper() {
    // The preference helper also read by the database helper and several managers.
    return providePreferenceHelperProvider.get();
  }

  @Override
  public AccessTokenHelper getAccessTokenHelper() {
    // The token helper that the auth interceptor was built from.
    return provideAccessTokenHelperProvider.get();
  }

  @Override
  public LocationProvider getLocationProvider() {
    return provideLocationProvider.get();
  }

  @Override
  public LastSearchQueryProvider getLastSearchQueryProvider() {
    // A single memoized instance, so every screen that calls this getter shares the stored query
    // holder.
    return provideLastSearchQueryProvider.get();
  }

  @Override
  public Gson getGson() {
    // The Gson instance used by the mappers; the Retrofit wrappers use Moshi instead.
    return provideGsonProvider.get();
  }

  @Override
  public ThreadsExecutors bookingThreadsExecutors() {
    // The BOOKING executors exist only for this getter.
    return provideBOOKING_EXECUTORProvider.get();
  }

  @Override
  public ThreadsExecutors generalThreadsExecutors() {
    // The same GENERAL executors used by the share, payment methods and sync bindings.
    return provideGENERAL_EXECUTORProvider.get();
  }

  @Override
  public ThreadExecutor uiThreadExecutor() {
    // The only ThreadExecutor binding, separate from the ThreadsExecutors bindings above.
    return provideMainThreadProvider.get();
  }

  @Override
  public OkHttpClient simpleOkHttp() {
    // The client without the auth interceptor, the same one the base Retrofit uses.
    return provideSimpleOkHttpClientProvider.get();
  }

  @Override
  public OkHttpClient picturesOkHttp() {
    // The picture client, built with the App and the shared auth interceptor.
    return providePicassoOkHttpProvider.get();
  }

  /**
   * Collects module instances. appModule and apiModule have to be set; the other modules fall back
   * to new default instances in build.
   */
  public static final class Builder {
    /**
     * All module fields start as null; build decides which of them may stay unset.
     */
    private AppModule appModule;

    private DataModule dataModule;

    private ThreadExecutorsModule threadExecutorsModule;

    private ApiModule apiModule;

    private DataManagerModule dataManagerModule;

    private HelpersModule helpersModule;

    private MappersModule mappersModule;

    private StripeModule stripeModule;

    /**
     * Private, so instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Rejects null with a NullPointerException and returns this for chaining. Calling it again
     * replaces the stored module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder threadExecutorsModule(ThreadExecutorsModule threadExecutorsModule) {
      this.threadExecutorsModule = Preconditions.checkNotNull(threadExecutorsModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * @deprecated The module instance is not used by this component; this method is a no-op.
     */
    @Deprecated
    public Builder securityModule(SecurityModule securityModule) {
      // Still throws NullPointerException for a null argument, even though the argument is
      // discarded afterwards.
      Preconditions.checkNotNull(securityModule);
      return this;
    }

    public Builder dataManagerModule(DataManagerModule dataManagerModule) {
      this.dataManagerModule = Preconditions.checkNotNull(dataManagerModule);
      return this;
    }

    public Builder helpersModule(HelpersModule helpersModule) {
      this.helpersModule = Preconditions.checkNotNull(helpersModule);
      return this;
    }

    public Builder mappersModule(MappersModule mappersModule) {
      this.mappersModule = Preconditions.checkNotNull(mappersModule);
      return this;
    }

    public Builder stripeModule(StripeModule stripeModule) {
      this.stripeModule = Preconditions.checkNotNull(stripeModule);
      return this;
    }

    /**
     * Validates and fills defaults, then hands all eight modules to the constructor.
     */
    public AppComponent build() {
      // AppModule has no default, so build throws IllegalStateException if appModule was never
      // called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Modules that build may create itself are replaced by new instances when unset.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (threadExecutorsModule == null) {
        this.threadExecutorsModule = new ThreadExecutorsModule();
      }
      // Like AppModule, ApiModule is required and has no default.
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      if (dataManagerModule == null) {
        this.dataManagerModule = new DataManagerModule();
      }
      if (helpersModule == null) {
        this.helpersModule = new HelpersModule();
      }
      if (mappersModule == null) {
        this.mappersModule = new MappersModule();
      }
      if (stripeModule == null) {
        this.stripeModule = new StripeModule();
      }
      // Each build call creates a new component with its own memoized instances. Two builds share
      // the module objects but not the singletons made from them.
      return new DaggerAppComponent(appModule, dataModule, threadExecutorsModule, apiModule, dataManagerModule, helpersModule, mappersModule, stripeModule);
    }
  }
}
