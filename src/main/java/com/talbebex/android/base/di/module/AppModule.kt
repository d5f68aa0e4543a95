/*
 * Supplies app-wide singletons that need the App instance, which the module keeps from
 * construction and passes to the location and image bindings.
 */
package com.talbebex.android.base.di.module

import com.talbebex.android.App
import com.talbebex.android.base.images.AppImageLoader
import com.talbebex.android.base.images.ImageLoader
import com.talbebex.android.base.locations.FusedLocation
import com.talbebex.android.base.locations.LocationProvider
import com.talbebex.android.base.locations.distance.GoogleApiLocationLoader
import com.talbebex.android.base.locations.distance.LocationLoader
import com.talbebex.android.ui.screens.search.LastSearchQueryProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val app: App) {

    @Provides
    @Singleton
    fun provideAppContext(): App = app

    /**
     * Receives the FusedLocation from provideLocationProvider, so the loader and the provider
     * share one instance.
     */
    @Provides
    @Singleton
    fun provideLocationLoader(provider: LocationProvider): LocationLoader = GoogleApiLocationLoader(app, provider)

    @Provides
    @Singleton
    fun provideLocationProvider(): LocationProvider = FusedLocation(app)

    @Provides
    @Singleton
    fun provideLastSearchQueryProvider() = LastSearchQueryProvider()

    /**
     * The base URL is the talbebex.image.url system property if set, else talbebex.api.url, else
     * the built-in default.
     */
    @Provides
    @Singleton
    fun providePicassoImageLoader(): ImageLoader = AppImageLoader(app, System.getProperty("talbebex.image.url") ?: System.getProperty("talbebex.api.url", "https://api.fitbooking.example/api/"))

}
