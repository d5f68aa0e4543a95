package com.talbebex.android.base.executors

/**
 * Groups the executors so callers pick the thread by role.
 */
class ThreadsExecutors
(
        /**
         * Api call
         */
        val api: ThreadExecutor,

        /**
         * Db access
         */
        val db: ThreadExecutor,

        /**
         * View operation
         */
        val ui: ThreadExecutor
)
