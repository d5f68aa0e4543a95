package com.talbebex.android.data.db

import io.reactivex.Completable
import io.reactivex.Single

inline fun <T : Any> Single<T>.transaction(
    databaseHelper: DatabaseHelper,
    crossinline block: (T) -> Completable,
): Completable =
    flatMapCompletable { v ->
        Completable.create { emitter ->
            databaseHelper.runInTransaction {
                // blockingGet waits inside the transaction and returns the error rather than
                // throwing it, so failure reaches the emitter.
                val e = block(v).blockingGet()
                if (e != null) emitter.onError(e) else emitter.onComplete()
            }
        }
    }

inline fun <F : Any> DatabaseHelper.inSingle(
    crossinline block: DatabaseHelper.() -> F,
): Single<F> {
    return Single.create { it.onSuccess(block()) }
}
