/*
 * Shares one cached Observable per data-model key and replays the last emitted value to later
 * subscribers. observeDataModel builds the key from the class's simple name and the id. If a
 * stream for that key is in the size-bounded LruCache, it is reused. Otherwise the provider's
 * stream is wrapped so each emission is stored in cachedItems, and each subscription first replays
 * the stored value. When a stream leaves the LruCache its stored value goes too, and clean empties
 * both maps.
 */
package com.talbebex.android.domain.helpers

import android.app.ActivityManager
import android.content.Context
import android.util.LruCache
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.toOptional
import com.talbebex.android.domain.data_models.DataModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.reflect.KClass

/**
 * Logic helper for cache Observables
 */
class CacheHelper(context: Context) {

    /**
     * Size charged for each cached stream, in the same KB unit as the cache limit.
     */
    private val OBJECT_SIZE_KB = 10 // Up to 10 KB.

    /**
     * Last value seen per key; the replay source reads it at each subscription, and entryRemoved
     * keeps it in step with cachedCombiner.
     */
    internal val cachedItems = LinkedHashMap<String, Optional<*>>()

    private val cachedCombiner = run {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memClass = am.memoryClass
        // memoryClass is the per-app heap limit in MB, so this is in KB. With 192 MB it is 196608,
        // the LRU limit is 65536 and, at 10 per entry, about 6553 streams fit.
        val cacheSize = 1024 * memClass
        object : LruCache<String, Observable<Optional<*>>>(cacheSize / 3) {
            private val maxKb = cacheSize

            override fun sizeOf(key: String, value: Observable<Optional<*>>): Int {
                return OBJECT_SIZE_KB
            }

            /**
             * Runs on eviction, on explicit removal and on replacement, so a key's stored value
             * never outlives its stream.
             */
            override fun entryRemoved(evicted: Boolean, key: String, oldValue: Observable<Optional<*>>, newValue: Observable<Optional<*>>?) {
                super.entryRemoved(evicted, key, oldValue, newValue)
                cachedItems.remove(key)
            }
        }
    }

    fun <T : DataModel> observeDataModel(id: Long, kClass: KClass<T>, dataProviderInCache: () -> Observable<Optional<T>>): Observable<Optional<T>> = observeDataModel(id.toString(), kClass, dataProviderInCache)

    @Suppress("UNCHECKED_CAST")
    fun <T : DataModel> observeDataModel(id: String, kClass: KClass<T>, dataProviderInCache: () -> Observable<Optional<T>>): Observable<Optional<T>> {
        val hash = createKey(id, kClass)

        // A hit returns the shared stream as it is; the provider is called only on a miss.
        return cachedCombiner[hash] as Observable<Optional<T>>?
                ?: run {
                    // Drops any value left from an earlier stream for this key, so the new stream
                    // starts with nothing to replay.
                    cachedItems[hash] = Optional.empty<T>()
                    // Replays the last cached value (if any) before the provider's emissions
                    val firstTimeBehavior = ObservableSource<Optional<T>> { observer ->
                        (cachedItems[hash] as? Optional<T>
                                ?: Optional.empty())
                                .doIfPresent { element ->
                                    observer.onNext(element.toOptional())
                                }

                        observer.onComplete()
                    }

                    // Each emission overwrites the stored value, so a later subscriber first gets
                    // the newest value and then the provider's own emissions.
                    dataProviderInCache().doOnNext {
                                cachedItems[hash] = it
                            }
                            .startWith(firstTimeBehavior)
                            .run {
                                // Stored before returning, so the next call with the same key gets
                                // this same instance.
                                cachedCombiner.put(hash, this as Observable<Optional<*>>)
                                this
                            }
                }
    }

    fun clean() {
        cachedCombiner.evictAll()
        cachedItems.clear()
    }

    /**
     * Example: id "42" with a class whose simple name is Item gives "Item_42".
     */
    private fun createKey(id: String, kClass: KClass<*>) = kClass.java.simpleName + "_" + id
}
