/*
 * Reads and clears cached bundle packages. Provider lists keep only status 1 rows sorted by name.
 * The event query reaches bundles through EventPackageModel link rows whose packageType is
 * "bundle".
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.packages.PackageBundleModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface PackageBundleDao : BaseDao<PackageBundleModel> {
    /**
     * Blocking read; null when no bundle has this id.
     */
    @Query("select * from PackageBundleModel where id = :id")
    fun getBundlePackage(id: Long): PackageBundleModel?

    @Query("select * from PackageBundleModel where PackageBundleModel.providerId = :providerId and status = 1 order by name LIMIT :limit")
    /**
     * Published (status 1) bundles of the provider, by name. limit caps the sorted list.
     */
    fun getProviderBundlePackagesFlow(providerId: Long, limit: Int): Flow<List<PackageBundleModel>>

    /**
     * Same filter as the Flow variant but uncapped, as an RxJava stream.
     */
    @Query("select * from PackageBundleModel where PackageBundleModel.providerId = :providerId and status = 1 order by name")
    fun observeProviderBundlePackages(providerId: Long): Flowable<List<PackageBundleModel>>

    /**
     * A bundle needs eventCount at least minCredits; with minCredits 2, a bundle with eventCount 1
     * is dropped. A null multiBook skips that check, and true or false binds as 1 or 0.
     */
    @Query("select PackageBundleModel.* from EventPackageModel inner join PackageBundleModel on EventPackageModel.packageId = PackageBundleModel.id where PackageBundleModel.status = 1 and EventPackageModel.eventId = :eventId and EventPackageModel.packageType = \"bundle\" and PackageBundleModel.eventCount >= :minCredits and (:multiBook is NULL or PackageBundleModel.allowMultiBook = :multiBook) order by PackageBundleModel.name")
    fun observeEventBundlePackages(
        eventId: Long,
        minCredits: Int,
        multiBook: Boolean?
    ): Flowable<List<PackageBundleModel>>

    /**
     * Emits an empty list when the id is missing.
     */
    @Query("select * from PackageBundleModel where id = :packageId")
    fun observeBundlePackageById(packageId: Long): Flowable<List<PackageBundleModel>?>

    @Query("delete from PackageBundleModel")
    fun deleteAll()

    /**
     * Leaves bundles of other providers untouched.
     */
    @Query("delete from PackageBundleModel where providerId = :providerId")
    fun deleteProviderBundlePackages(providerId: Long)
}
