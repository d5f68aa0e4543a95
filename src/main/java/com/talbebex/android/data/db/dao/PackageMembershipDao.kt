/*
 * Reads and clears cached membership packages. Provider lists keep only status 1 rows ordered by
 * name, either as an RxJava stream or as a capped coroutine Flow. The event query reaches
 * memberships through EventPackageModel link rows whose packageType is "membership".
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.packages.PackageMembershipModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface PackageMembershipDao : BaseDao<PackageMembershipModel> {
    /**
     * Blocking read; null when absent.
     */
    @Query("select * from PackageMembershipModel where id = :id")
    fun getPackageMembership(id: Long): PackageMembershipModel?

    @Query("select * from PackageMembershipModel where PackageMembershipModel.providerId = :providerId and status = 1 order by name")
    /**
     * Published (status 1) memberships of the provider, by name.
     */
    fun observeProviderMembershipPackages(providerId: Long): Flowable<List<PackageMembershipModel>>

    /**
     * Same filter as observeProviderMembershipPackages. limit caps the sorted list.
     */
    @Query("select * from PackageMembershipModel where PackageMembershipModel.providerId = :providerId and status = 1 order by name LIMIT :limit")
    fun getProviderMembershipPackagesFlow(providerId: Long, limit: Int): Flow<List<PackageMembershipModel>>

    /**
     * Unlike the pass and bundle event queries, there is no minCredits check. A null multiBook
     * matches both values, and true or false binds as 1 or 0.
     */
    @Query("select PackageMembershipModel.* from EventPackageModel inner join PackageMembershipModel on EventPackageModel.packageId = PackageMembershipModel.id where PackageMembershipModel.status = 1 and EventPackageModel.eventId = :eventId and EventPackageModel.packageType = \"membership\" and (:multiBook is NULL or PackageMembershipModel.allowMultiBook = :multiBook) order by PackageMembershipModel.name")
    fun observeEventMembershipPackages(
        eventId: Long,
        multiBook: Boolean?
    ): Flowable<List<PackageMembershipModel>>

    /**
     * An unknown id yields an empty list.
     */
    @Query("select * from PackageMembershipModel where id = :packageId")
    fun observeMembershipPackageById(packageId: Long): Flowable<List<PackageMembershipModel>?>

    @Query("delete from PackageMembershipModel")
    fun deleteAll()

    /**
     * Deletes only that provider's memberships.
     */
    @Query("delete from PackageMembershipModel where providerId = :providerId")
    fun deleteProviderMembershipPackages(providerId: Long)
}
