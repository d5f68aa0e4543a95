/*
 * Binds StripeService to a StripeServiceImpl, built once per component from the App and the
 * publishable key held in the companion constant.
 */
package com.talbebex.android.base.di.module

import com.talbebex.android.App
import com.talbebex.android.base.stripe.StripeService
import com.talbebex.android.base.stripe.StripeServiceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StripeModule {

    @Provides
    @Singleton
    fun provideStripeService(app: App): StripeService = StripeServiceImpl(app, STRIPE_PUBLISHABLE_KEY)

    companion object {
        const val STRIPE_PUBLISHABLE_KEY = "YOUR_STRIPE_PUBLISHABLE_KEY"
    }
}
