package com.talbebex.android.base.executors

import android.os.Handler
import android.os.Looper
import androidx.arch.core.executor.TaskExecutor
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class MultiThreadsTaskExecutor
@JvmOverloads
constructor(val threadExcecutorSize: Int = Integer.MAX_VALUE) : TaskExecutor() {
    private val mLock = Any()
    private val mDiskIO: ExecutorService

    @Volatile
    private var mMainHandler: Handler? = null

    init {
        // Each task starts a new thread until threadExcecutorSize threads exist; a thread idle for
        // a minute ends, so the default size doesn't keep one thread for every task ever run. A
        // size of zero or less throws IllegalArgumentException.
        mDiskIO = ThreadPoolExecutor(threadExcecutorSize, threadExcecutorSize, 60L, TimeUnit.SECONDS, LinkedBlockingQueue())
            .apply { allowCoreThreadTimeOut(true) }
    }

    override fun executeOnDiskIO(runnable: Runnable) {
        mDiskIO.execute(runnable)
    }

    override fun postToMainThread(runnable: Runnable) {
        // The handler is created lazily once under the lock. @Volatile lets other threads see it
        // without locking.
        if (mMainHandler == null) {
            synchronized(mLock) {
                if (mMainHandler == null) {
                    mMainHandler = Handler(Looper.getMainLooper())
                }
            }
        }
        // This always posts, so the runnable runs later even when called from the main thread.
        mMainHandler!!.post(runnable)
    }

    override fun isMainThread(): Boolean {
        val mainLooper = Looper.getMainLooper()
        return mainLooper.thread === Thread.currentThread()
    }
}
