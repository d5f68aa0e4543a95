package com.talbebex.android.data.db

import io.reactivex.Completable
import io.reactivex.Single

inline fun <T : Any> Single<T>.transaction(
    databaseHelper: DatabaseHelper,
    crossinline block: (T) -> Completable,
): Completable =
    flatMapCompletable { v ->
        Completable.create { emitter ->
            try {
                databaseHelper.runInTransaction {
                    // blockingGet waits inside the transaction and returns the error, which is
                    // thrown so the transaction rolls back and then reaches the emitter.
                    val e = block(v).blockingGet()
                    if (e != null) throw e
                }
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
    }

inline fun <F : Any> DatabaseHelper.inSingle(
    crossinline block: DatabaseHelper.() -> F,
): Single<F> {
    return Single.create { it.onSuccess(block()) }
}
