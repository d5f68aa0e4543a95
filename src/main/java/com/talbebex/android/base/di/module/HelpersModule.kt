/*
 * Binds the shared preference, login-user, access-token and privacy-policy helpers, and builds
 * SaveEntityHelper from the database, the current-user provider and the mapper bindings. The
 * single PreferenceHelper created here is passed to CurrentLoginUserProvider and PrivacyPolicyDao.
 * It also goes to DataModule's DatabaseHelper and PhoneCalendarHelper, so all of them share the
 * same preferences object. Every binding is @Singleton, so each instance is made once per
 * component.
 */
package com.talbebex.android.base.di.module

import com.talbebex.android.App
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.data.db.dao.PrivacyPolicyDao
import com.talbebex.android.data.db.dao.PrivacyPolicyDaoImpl
import com.talbebex.android.domain.helpers.AccessTokenHelper
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.PreferenceHelper
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.helpers.impl.AccessTokenHelperImpl
import com.talbebex.android.domain.helpers.impl.SaveEntityHelperImpl
import com.talbebex.android.domain.mappers.CancellationPolicyMapper
import com.talbebex.android.domain.mappers.CardMapper
import com.talbebex.android.domain.mappers.EventMapper
import com.talbebex.android.domain.mappers.FeedMapper
import com.talbebex.android.domain.mappers.InterestsMapper
import com.talbebex.android.domain.mappers.LocationMapper
import com.talbebex.android.domain.mappers.MessagesMapper
import com.talbebex.android.domain.mappers.NotificationsMapper
import com.talbebex.android.domain.mappers.OnDemandObjectMapper
import com.talbebex.android.domain.mappers.PackageMapper
import com.talbebex.android.domain.mappers.ParticipationConsentRequirementsMapper
import com.talbebex.android.domain.mappers.PartnerRewardMapper
import com.talbebex.android.domain.mappers.ProviderMapper
import com.talbebex.android.domain.mappers.SponsoredPromotionMapper
import com.talbebex.android.domain.mappers.UserMapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class HelpersModule {

    @Provides
    @Singleton
    fun provideAccessTokenHelper(context: App): AccessTokenHelper {
        return AccessTokenHelperImpl(context)
    }

    @Provides
    @Singleton
    fun providePreferenceHelper(app: App): PreferenceHelper {
        // SimpleImpl is given the App instance. It is the only PreferenceHelper binding in the
        // shown modules, so every injected PreferenceHelper is this object.
        return PreferenceHelper.SimpleImpl(app)
    }

    @Provides
    @Singleton
    fun provideCurrentLoginUserProvider(preferenceHelper: PreferenceHelper): CurrentLoginUserProvider {
        // Depends only on the shared PreferenceHelper singleton.
        return CurrentLoginUserProvider(preferenceHelper)
    }

    /**
     * This is the instance AppComponent exposes as privacyPolicyDao. DataModule's DatabaseHelper
     * holds a different PrivacyPolicyDaoImpl over the same PreferenceHelper.
     */
    @Provides
    @Singleton
    fun providePrivacyPolicyDao(preferenceHelper: PreferenceHelper): PrivacyPolicyDao =
            PrivacyPolicyDaoImpl(preferenceHelper)

    /**
     * Needs AppDatabase from DataModule, CurrentLoginUserProvider from this module, and every
     * mapper type listed. Each mapper must have a binding in the component; if one is absent,
     * compilation stops.
     */
    @Provides
    @Singleton
    fun provideSaveEntityHelper(appDatabase: AppDatabase,
                                currentLoginUserProvider: CurrentLoginUserProvider,
                                userMapper: UserMapper,
                                gymMapper: ProviderMapper,
                                interestsMapper: InterestsMapper,
                                cardMapper: CardMapper,
                                partnerRewardMapper: PartnerRewardMapper,
                                eventMapper: EventMapper,
                                packageMapper: PackageMapper,
                                locationMapper: LocationMapper,
                                feedMapper: FeedMapper,
                                notificationsMapper: NotificationsMapper,
                                cancellationPolicyMapper: CancellationPolicyMapper,
                                messagesMapper: MessagesMapper,
                                onDemandObjectMapper: OnDemandObjectMapper,
                                sponsoredPromotionMapper: SponsoredPromotionMapper,
                                participationConsentRequirementsMapper: ParticipationConsentRequirementsMapper):
            SaveEntityHelper {
        // Arguments are positional and do not follow the parameter order above: messagesMapper
        // comes before eventMapper, and notificationsMapper before feedMapper. Match
        // SaveEntityHelperImpl's constructor when adding or moving one.
        return SaveEntityHelperImpl(appDatabase,
                                    currentLoginUserProvider,
                                    userMapper,
                                    gymMapper,
                                    interestsMapper,
                                    cardMapper,
                                    partnerRewardMapper,
                                    messagesMapper,
                                    eventMapper,
                                    packageMapper,
                                    locationMapper,
                                    notificationsMapper,
                                    feedMapper,
                                    cancellationPolicyMapper,
                                    onDemandObjectMapper,
                                    sponsoredPromotionMapper,
                                    participationConsentRequirementsMapper)
    }

}
