package com.talbebex.android.base.executors

import io.reactivex.Scheduler

interface ThreadExecutor {
    /**
     * @return the [Scheduler] the tasks run on
     */
    val scheduler: Scheduler

    /**
     * Wraps any Rx Scheduler so it can serve as a ThreadExecutor.
     */
    class RxScheduler(override val scheduler: Scheduler) : ThreadExecutor
}
