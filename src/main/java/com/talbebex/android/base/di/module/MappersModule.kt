/*
 * Gives the Dagger graph one instance of each domain mapper. Dagger matches each provider method
 * by its return type, not its name. @Singleton makes it call the method at most once per
 * component, so every consumer of, say, CardMapper shares one object. Most mappers are built with
 * no arguments; the rest take the App, a Gson or another mapper, which Dagger supplies from its
 * other bindings.
 */
package com.talbebex.android.base.di.module

import com.google.gson.Gson
import com.talbebex.android.App
import com.talbebex.android.domain.mappers.AuthMapper
import com.talbebex.android.domain.mappers.CancellationPolicyMapper
import com.talbebex.android.domain.mappers.CardMapper
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.domain.mappers.ErrorMapperImpl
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

/**
 * Holds no state of its own, so the mappers live as long as the component.
 */
@Module
class MappersModule {

    @Provides
    @Singleton
    fun provideAuthMapper() = AuthMapper()

    @Provides
    @Singleton
    fun provideCancellationPolicyMapper() = CancellationPolicyMapper()

    @Provides
    @Singleton
    fun provideCardMapper() = CardMapper()

    /**
     * The error body is parsed with a Gson of its own, not the ApiModule one.
     */
    @Provides
    @Singleton
    fun provideErrorMapper(app: App): ErrorMapper = ErrorMapperImpl(app, Gson())

    /**
     * Takes the graph's Gson, so it shares that instance and its settings, unlike ErrorMapperImpl.
     */
    @Provides
    @Singleton
    fun provideEventMapper(gson: Gson) = EventMapper(gson)

    @Provides
    @Singleton
    fun provideFeedMapper() = FeedMapper()

    /**
     * Bound as ProviderMapper: anything that injects ProviderMapper gets this instance, whatever
     * the method is called.
     */
    @Provides
    @Singleton
    fun provideGymMapper(gson: Gson) = ProviderMapper(gson)

    @Provides
    @Singleton
    fun provideInterestsMapper() = InterestsMapper()

    @Provides
    @Singleton
    fun provideLocationMapper() = LocationMapper()

    @Provides
    @Singleton
    fun provideMessagesMapper() = MessagesMapper()

    @Provides
    @Singleton
    fun provideNotificationsMapper() = NotificationsMapper()

    @Provides
    @Singleton
    fun provideOnDemandObjectMapper() = OnDemandObjectMapper()

    @Provides
    @Singleton
    fun providePackageMapper(app: App) = PackageMapper(app)

    /**
     * Uses the same graph Gson as EventMapper and ProviderMapper.
     */
    @Provides
    @Singleton
    fun provideParticipationConsentRequirenmentsMapper(gson: Gson) = ParticipationConsentRequirementsMapper(gson)

    @Provides
    @Singleton
    fun providePartnerRewardMapper() = PartnerRewardMapper()

    @Provides
    @Singleton
    fun provideSponsoredPromotionMapper() = SponsoredPromotionMapper()

    /**
     * The LocationMapper argument is the singleton from provideLocationMapper, so user mapping and
     * location mapping share one mapper object.
     */
    @Provides
    @Singleton
    fun provideUserMapper(locationMapper: LocationMapper, gson: Gson) = UserMapper(locationMapper, gson)
}
