/*
 * Sets up process-wide services at startup: crash reporting, the Architecture Components executor,
 * the device time format, App Center, the Dagger component, Branch deep linking and a global
 * RxJava error handler. attachBaseContext installs MultiDex before onCreate runs these steps in
 * order. The companion keeps the built component and the time formats as shared static state.
 */
package com.talbebex.android

import android.app.Application
import android.content.Context
import android.text.format.DateFormat
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.multidex.MultiDex
import com.talbebex.android.base.di.AppComponent
import com.talbebex.android.base.di.DaggerAppComponent
import com.talbebex.android.base.di.module.ApiModule
import com.talbebex.android.base.di.module.AppModule
import com.talbebex.android.base.di.module.DataManagerModule
import com.talbebex.android.base.di.module.DataModule
import com.talbebex.android.base.di.module.MappersModule
import com.talbebex.android.base.di.module.StripeModule
import com.talbebex.android.base.di.module.ThreadExecutorsModule
import com.talbebex.android.base.executors.MultiThreadsTaskExecutor
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.distribute.Distribute
import io.branch.referral.Branch
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.sentry.Sentry
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.IOException
import java.net.SocketException

class App : Application() {


    override fun onCreate() {
        super.onCreate()
        // Sentry is set up before the other steps, so it is already active if any of them throws.
        setupSentry()
        // Replaces the executor that Architecture Components use for background and main-thread
        // work, such as LiveData.postValue.
        ArchTaskExecutor.getInstance().setDelegate(MultiThreadsTaskExecutor(20))
        // Read once at startup: on a 24-hour device 18:05 shows as 18:05, otherwise as 6:05 PM.
        PHONE_TIME_FORMAT = if (DateFormat.is24HourFormat(this)) "HH:mm" else "h:mm a"
        setupAppCenter()
        setupAppComponent()
        setupDeepLinking()
        rxErrorHandler()
    }

    private fun setupAppComponent() {
        // Must run before any lazyInject or injector value is first read, since the lateinit field
        // throws until then. The system property talbebex.api.url, when set, replaces the API base
        // URL.
        appComponent = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .apiModule(ApiModule(System.getProperty("talbebex.api.url", "https://api.fitness-booking.example/api/").toHttpUrlOrNull()!!, "YOUR_API_KEY"))
                .dataManagerModule(DataManagerModule())
                .threadExecutorsModule(ThreadExecutorsModule())
                .dataModule(DataModule())
                .mappersModule(MappersModule())
                .stripeModule(StripeModule())
                .build()
    }

    private fun setupSentry() {
        if ("https://YOUR_SENTRY_KEY@sentry.io/YOUR_PROJECT_ID".isNotEmpty()) {
            Sentry.init { options ->
                options.dsn = "https://YOUR_SENTRY_KEY@sentry.io/YOUR_PROJECT_ID"
                options.environment = "prod"
                if ("com.talbebex.android.prod@2.18.0+204813".isNotEmpty()) {
                    options.release = "com.talbebex.android.prod@2.18.0+204813"
                }
            }
        }
    }

    private fun setupDeepLinking() {
        // Branch waits at most 1000 ms for the Play Store install referrer.
        Branch.setPlayStoreReferrerCheckTimeout(1000L)
        Branch.getAutoInstance(this)
    }

    private fun setupAppCenter() {
        if ("YOUR_APP_CENTER_SECRET" != "") {
            // Distribute is started only in this branch; the other branch starts just Analytics
            // and Crashes.
            if ("prod" == "alpha" || "prod" == "ci") {
                AppCenter.start(this, "YOUR_APP_CENTER_SECRET", Analytics::class.java, Crashes::class.java, Distribute::class.java)
            } else {
                AppCenter.start(this, "YOUR_APP_CENTER_SECRET", Analytics::class.java, Crashes::class.java)
            }
        }
    }


    private fun rxErrorHandler() {
        RxJavaPlugins.setErrorHandler {
            var e = it
            // RxJava wraps errors that no subscriber can receive in UndeliverableException;
            // unwrapping lets the checks below see the real type.
            if (e is UndeliverableException) {
                e = e.cause
            }
            // IO errors, socket errors included, are ignored.
            if (e is IOException || e is SocketException) {
                return@setErrorHandler
            }
            if (e is InterruptedException) {
                return@setErrorHandler
            }
            // Errors of these types go to the current thread's uncaught-exception handler instead
            // of being dropped.
            if (e is NullPointerException || e is IllegalArgumentException) {
                Thread.currentThread().uncaughtExceptionHandler
                        .uncaughtException(Thread.currentThread(), e)
                return@setErrorHandler
            }
            // Any type not matched above is dropped without a report.
            if (e is IllegalStateException) {
                Thread.currentThread().uncaughtExceptionHandler
                        .uncaughtException(Thread.currentThread(), e)
                return@setErrorHandler
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so secondary dex classes are loadable in every
        // setup step.
        MultiDex.install(this)
    }

    companion object {
        /**
         * Assigned in setupAppComponent; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appComponent: AppComponent

        var PHONE_TIME_FORMAT = "h:mm a"

        operator fun invoke() = injector

        /**
         * Built on each read, so it follows PHONE_TIME_FORMAT, e.g. d.MM.yyyy HH:mm on a 24-hour
         * device.
         */
        val PHONE_DATE_TIME_SHORT_FORMAT: String
            get() {
                return "d.MM.yyyy " + PHONE_TIME_FORMAT
            }
    }
}
