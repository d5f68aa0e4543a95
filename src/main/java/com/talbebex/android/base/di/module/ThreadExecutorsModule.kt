/*
 * Builds the named RxJava schedulers that the managers run their work on. Each binding wraps a
 * java.util.concurrent pool through Schedulers.from, and the thread names come from the binding's
 * name. The executors helper bundles three schedulers into a ThreadsExecutors. ACCOUNTS_QUEUE is
 * instead a lone single-threaded ThreadExecutor, and UI_EXECUTOR is the main thread alone. Because
 * every binding is a singleton, each pool is created once per component, when its name is first
 * requested, and then reused.
 */
package com.talbebex.android.base.di.module

import com.talbebex.android.base.executors.ThreadExecutor
import com.talbebex.android.base.executors.ThreadsExecutors
import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Named
import javax.inject.Singleton

/**
 * Each named binding is its own pool: api calls run on a cached pool, db work on one thread (so the
 * writes of one pool stay in order), and ui on the main thread. Managers given the same name share
 * threads.
 */
@Module
class ThreadExecutorsModule {

    @Provides
    @Singleton
    @Named("UI_EXECUTOR")
    fun provideMainThread(): ThreadExecutor = mainThread

    /**
     * A single thread, so work queued here runs strictly one task after another, in submission
     * order.
     */
    @Provides
    @Singleton
    @Named("ACCOUNTS_QUEUE")
    fun provideAccountsQueueThread(): ThreadExecutor = singleThread("ACCOUNTS_QUEUE")

    @Provides
    @Singleton
    @Named("AUTH_EXECUTOR")
    fun provideAUTH_EXECUTOR(): ThreadsExecutors = executors("AUTH")

    @Provides
    @Singleton
    @Named("BOOKING_EXECUTOR")
    fun provideBOOKING_EXECUTOR(): ThreadsExecutors = executors("BOOKING")

    @Provides
    @Singleton
    @Named("EVENTS_CALENDAR_EXECUTOR")
    fun provideEVENTS_CALENDAR_EXECUTOR(): ThreadsExecutors = executors("EVENTS_CALENDAR")

    @Provides
    @Singleton
    @Named("EVENTS_EXECUTOR")
    fun provideEVENTS_EXECUTOR(): ThreadsExecutors = executors("EVENTS")

    @Provides
    @Singleton
    @Named("FEED_EXECUTOR")
    fun provideFEED_EXECUTOR(): ThreadsExecutors = executors("FEED")

    @Provides
    @Singleton
    @Named("GENERAL_EXECUTOR")
    fun provideGENERAL_EXECUTOR(): ThreadsExecutors = executors("GENERAL")

    @Provides
    @Singleton
    @Named("GYM_PROFILE_EXECUTOR")
    fun provideGYM_PROFILE_EXECUTOR(): ThreadsExecutors = executors("GYM_PROFILE")

    @Provides
    @Singleton
    @Named("INTERESTS_EXECUTOR")
    fun provideINTERESTS_EXECUTOR(): ThreadsExecutors = executors("INTERESTS")

    @Provides
    @Singleton
    @Named("MESSAGES_EXECUTOR")
    fun provideMESSAGES_EXECUTOR(): ThreadsExecutors = executors("MESSAGES")

    @Provides
    @Singleton
    @Named("PACKAGES_EXECUTOR")
    fun providePACKAGES_EXECUTOR(): ThreadsExecutors = executors("PACKAGES")

    @Provides
    @Singleton
    @Named("REWARDS_EXECUTOR")
    fun provideREWARDS_EXECUTOR(): ThreadsExecutors = executors("REWARDS")

    @Provides
    @Singleton
    @Named("SEARCH_EXECUTOR")
    fun provideSEARCH_EXECUTOR(): ThreadsExecutors = executors("SEARCH")

    @Provides
    @Singleton
    @Named("SETTINGS_EXECUTOR")
    fun provideSETTINGS_EXECUTOR(): ThreadsExecutors = executors("SETTINGS")

    @Provides
    @Singleton
    @Named("SYNC_PHONE_EVENTS_EXECUTOR")
    fun provideSYNC_PHONE_EVENTS_EXECUTOR(): ThreadsExecutors = executors("SYNC_PHONE_EVENTS")

    @Provides
    @Singleton
    @Named("USER_PROFILE_EXECUTOR")
    fun provideUSER_PROFILE_EXECUTOR(): ThreadsExecutors = executors("USER_PROFILE")

    /**
     * Created on first use and then shared: UI_EXECUTOR and the ui slot of every ThreadsExecutors
     * hold this same wrapper around AndroidSchedulers.mainThread().
     */
    private val mainThread: ThreadExecutor by lazy {
        ThreadExecutor.RxScheduler(AndroidSchedulers.mainThread())
    }

    /**
     * Each call creates two new pools. A cached pool starts threads on demand and reuses idle
     * ones, so concurrent api calls under one name are not queued behind each other.
     */
    private fun executors(name: String) = ThreadsExecutors(
            api = ThreadExecutor.RxScheduler(Schedulers.from(Executors.newCachedThreadPool(threads("$name-api")))),
            db = singleThread("$name-db"),
            ui = mainThread)

    /**
     * Shared by the db slot of executors and by ACCOUNTS_QUEUE; every call makes a fresh executor.
     */
    private fun singleThread(name: String): ThreadExecutor =
            ThreadExecutor.RxScheduler(Schedulers.from(Executors.newSingleThreadExecutor(threads(name))))

    /**
     * Each factory has its own counter, so numbering restarts per pool: the FEED api pool names
     * its threads FEED-api-1, FEED-api-2 and so on. As daemon threads, they do not keep the VM
     * alive on their own.
     */
    private fun threads(name: String): ThreadFactory {
        val count = AtomicInteger()
        return ThreadFactory { runnable ->
            Thread(runnable, "$name-${count.incrementAndGet()}").apply { isDaemon = true }
        }
    }
}
