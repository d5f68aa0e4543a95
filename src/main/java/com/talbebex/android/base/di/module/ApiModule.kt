/*
 * Sets up networking for Dagger: one Moshi instance and three OkHttpClients feed two Retrofit
 * wrappers, and the api proxies those wrappers create are collected into a single ApiHelper. A
 * request for ApiHelper pulls in AccessTokenHelper, then AuthInterceptor, then the authenticated
 * client, and each Retrofit is built from a client plus the shared Moshi. Every provider is
 * @Singleton, so the interceptor, the clients and Moshi exist once per component and are shared by
 * all the apis built on them.
 */
package com.talbebex.android.base.di.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talbebex.android.App
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.ApiHelperImpl
import com.talbebex.android.data.api.adapters.SkipBadListObjectsAdapterFactory
import com.talbebex.android.data.api.api.AuthApi
import com.talbebex.android.data.api.api.CoursesApi
import com.talbebex.android.data.api.api.EventsApi
import com.talbebex.android.data.api.api.FeatureFlagsApi
import com.talbebex.android.data.api.api.FeedApi
import com.talbebex.android.data.api.api.ImageApi
import com.talbebex.android.data.api.api.InfoApi
import com.talbebex.android.data.api.api.InterestsApi
import com.talbebex.android.data.api.api.MessagesApi
import com.talbebex.android.data.api.api.NotificationApi
import com.talbebex.android.data.api.api.OnDemandObjectsApi
import com.talbebex.android.data.api.api.PackagesApi
import com.talbebex.android.data.api.api.PaymentApi
import com.talbebex.android.data.api.api.ProviderApi
import com.talbebex.android.data.api.api.RewardsApi
import com.talbebex.android.data.api.api.SearchApi
import com.talbebex.android.data.api.api.ShareApi
import com.talbebex.android.data.api.api.SponsoredPromotionsApi
import com.talbebex.android.data.api.api.UserProfileApi
import com.talbebex.android.data.api.dto.deserializer.DirectMessageDtoDeserializer
import com.talbebex.android.data.api.dto.v2.DirectMessageDto
import com.talbebex.android.data.api.retrofit.AuthApiRetrofit
import com.talbebex.android.data.api.retrofit.AuthInterceptor
import com.talbebex.android.data.api.retrofit.BaseRetrofit
import com.talbebex.android.domain.helpers.AccessTokenHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.Date
import javax.inject.Named
import javax.inject.Singleton

/**
 * Both Retrofit instances point at baseUrl. AuthApi (token, register, password reset, logout) goes
 * through the plain client; every user-scoped api through the client with AuthInterceptor, which
 * sends apiKey.
 */
@Module
class ApiModule(private val baseUrl: HttpUrl, private val apiKey: String) {

    /**
     * Gson is separate from Retrofit, whose converter below uses Moshi. Its only registration is
     * DirectMessageDtoDeserializer, so DirectMessageDto parsed through this Gson goes through that
     * deserializer, while every other type gets Gson's defaults.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
            .registerTypeAdapter(DirectMessageDto::class.java, DirectMessageDtoDeserializer())
            .create()

    /**
     * Moshi consults added adapters in the order they are added, and before its built-in ones.
     * SkipBadListObjectsAdapterFactory and the Date adapter therefore take precedence over
     * KotlinJsonAdapterFactory, which comes last as the reflective fallback for Kotlin classes.
     * nullSafe() turns a JSON null into a null Date instead of passing it to the RFC 3339 parser.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder()
            .add(SkipBadListObjectsAdapterFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(KotlinJsonAdapterFactory())
            .build()

    /**
     * A single interceptor instance is added to both the AUTH_OK_HTTP and PICTURE_OK_HTTP clients,
     * so both carry the same apiKey and AccessTokenHelper.
     */
    @Provides
    @Singleton
    fun provideAuthInterceptor(accessTokenHelper: AccessTokenHelper): AuthInterceptor =
            AuthInterceptor(apiKey, accessTokenHelper)

    /**
     * AuthApiRetrofit is built on this client, so every api created from it passes through the
     * interceptor.
     */
    @Provides
    @Singleton
    @Named("AUTH_OK_HTTP")
    fun provideAuthOkHttp(authInterceptor: AuthInterceptor): OkHttpClient = clientBuilder()
            .addInterceptor(authInterceptor)
            .build()

    /**
     * Has no interceptor. BaseRetrofit uses this client, and ApiHelper creates only AuthApi from
     * that Retrofit.
     */
    @Provides
    @Singleton
    @Named("SIMPLE_OK_HTTP")
    fun provideSimpleOkHttpClient(): OkHttpClient = clientBuilder().build()

    /**
     * Pictures are fetched with the user's headers and kept in a disk cache of their own.
     */
    @Provides
    @Singleton
    @Named("PICTURE_OK_HTTP")
    fun providePicassoOkHttp(app: App, authInterceptor: AuthInterceptor): OkHttpClient = clientBuilder()
            .cache(Cache(File(app.cacheDir, "pictures"), PICTURE_CACHE_SIZE))
            .addInterceptor(authInterceptor)
            .build()

    /**
     * AuthApiRetrofit wraps the intercepted client and serves the user-scoped apis, while AuthApi
     * itself comes from BaseRetrofit.
     */
    @Provides
    @Singleton
    fun provideAuthApiRetrofit(@Named("AUTH_OK_HTTP") okHttpClient: OkHttpClient, moshi: Moshi): AuthApiRetrofit =
            AuthApiRetrofit(retrofit(okHttpClient, moshi))

    @Provides
    @Singleton
    fun provideBaseRetrofit(@Named("SIMPLE_OK_HTTP") okHttpClient: OkHttpClient, moshi: Moshi): BaseRetrofit =
            BaseRetrofit(retrofit(okHttpClient, moshi))

    /**
     * The arguments are positional, so their order must follow ApiHelperImpl's constructor.
     * ImageApi is not a Retrofit proxy: the anonymous object passed here has no overrides, so it
     * has only what the interface itself defines.
     */
    @Provides
    @Singleton
    fun provideApiHelper(authApiRetrofit: AuthApiRetrofit, baseRetrofit: BaseRetrofit): ApiHelper =
            ApiHelperImpl(baseRetrofit.create(AuthApi::class),
                          authApiRetrofit.create(EventsApi::class),
                          authApiRetrofit.create(FeedApi::class),
                          authApiRetrofit.create(ProviderApi::class),
                          object : ImageApi {},
                          authApiRetrofit.create(InfoApi::class),
                          authApiRetrofit.create(InterestsApi::class),
                          authApiRetrofit.create(MessagesApi::class),
                          authApiRetrofit.create(NotificationApi::class),
                          authApiRetrofit.create(PackagesApi::class),
                          authApiRetrofit.create(PaymentApi::class),
                          authApiRetrofit.create(RewardsApi::class),
                          authApiRetrofit.create(SearchApi::class),
                          authApiRetrofit.create(ShareApi::class),
                          authApiRetrofit.create(UserProfileApi::class),
                          authApiRetrofit.create(CoursesApi::class),
                          authApiRetrofit.create(FeatureFlagsApi::class),
                          authApiRetrofit.create(OnDemandObjectsApi::class),
                          authApiRetrofit.create(SponsoredPromotionsApi::class))

    /**
     * Each call returns a fresh builder, so every client gets its own connection pool and
     * dispatcher; none of the three is derived from another.
     */
    private fun clientBuilder() = OkHttpClient.Builder()

    /**
     * Retrofit rejects a baseUrl whose path does not end in '/', so a bad baseUrl fails here, when
     * the first Retrofit is provided. RxJava2CallAdapterFactory.create() runs each call on the
     * thread that subscribes, so callers choose the scheduler.
     */
    private fun retrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    companion object {
        // 50 * 1024 * 1024 = 52,428,800 bytes, the size cap for OkHttp's Cache in the pictures
        // directory. The L suffix keeps the product a Long.
        private const val PICTURE_CACHE_SIZE = 50L * 1024 * 1024
    }
}
