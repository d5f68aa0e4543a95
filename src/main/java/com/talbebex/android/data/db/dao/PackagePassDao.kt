/*
 * Reads and clears cached pass packages. Provider lists keep only status 1 rows ordered by name.
 * The event query reaches passes through EventPackageModel link rows whose packageType is "pass".
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.packages.PackagePassModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface PackagePassDao : BaseDao<PackagePassModel> {
    /**
     * Blocking read; null when absent.
     */
    @Query("select * from PackagePassModel where id = :id")
    fun getPassPackage(id: Long): PackagePassModel?

    @Query("select * from PackagePassModel where PackagePassModel.providerId = :providerId and status = 1 order by name")
    /**
     * Published (status 1) passes of the provider, by name.
     */
    fun observeProviderPassPackages(providerId: Long): Flowable<List<PackagePassModel>>

    /**
     * The limit applies after sorting by name.
     */
    @Query("select * from PackagePassModel where PackagePassModel.providerId = :providerId and status = 1 order by name LIMIT :limit")
    fun getProviderPassPackagesFlow(providerId: Long, limit: Int): Flow<List<PackagePassModel>>

    /**
     * A pass with eventCount 0 passes any minCredits; otherwise eventCount must reach it, so
     * minCredits 3 drops eventCount 2. A null multiBook skips that check.
     */
    @Query("select PackagePassModel.* from EventPackageModel inner join PackagePassModel on EventPackageModel.packageId = PackagePassModel.id where PackagePassModel.status = 1 and EventPackageModel.eventId = :eventId and EventPackageModel.packageType = \"pass\" and (PackagePassModel.eventCount = 0 OR PackagePassModel.eventCount >= :minCredits) and (:multiBook is NULL or PackagePassModel.allowMultiBook = :multiBook) order by PackagePassModel.name")
    fun observeEventPassPackages(
        eventId: Long,
        minCredits: Int,
        multiBook: Boolean?
    ): Flowable<List<PackagePassModel>>

    /**
     * An unknown id gives an empty list.
     */
    @Query("select * from PackagePassModel where id = :packageId")
    fun observePassPackageById(packageId: Long): Flowable<List<PackagePassModel>?>

    @Query("delete from PackagePassModel")
    fun deleteAll()

    /**
     * Other providers' passes stay.
     */
    @Query("delete from PackagePassModel where providerId = :providerId")
    fun deleteProviderPassPackages(providerId: Long)
}
