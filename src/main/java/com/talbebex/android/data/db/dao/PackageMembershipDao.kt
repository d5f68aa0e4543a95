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
    @Query("Select * from PackageMembershipModel where id=:id")
    fun getPackageMembership(id: Long): PackageMembershipModel?

    @Query(
        "SELECT * FROM PackageMembershipModel " +
                "WHERE providerId=:providerId AND (location_object_type=1 OR location_object_type is null) " +
                "ORDER BY sticky desc, price asc"
    )
    /**
     * Accepts location_object_type 1 or null, sticky first, then cheapest.
     */
    fun observeProviderMembershipPackages(providerId: Long): Flowable<List<PackageMembershipModel>>

    /**
     * This query applies no location_object_type filter. It can therefore return rows that
     * observeProviderMembershipPackages leaves out.
     */
    @Query("Select * from PackageMembershipModel where providerId=:providerId order by sticky DESC, price ASC limit :limit")
    fun getProviderMembershipPackagesFlow(providerId: Long, limit: Int): Flow<List<PackageMembershipModel>>

    @Query(
        "SELECT * FROM PackageMembershipModel " +
                "INNER JOIN PackageMembershipEventModel on PackageMembershipEventModel.packageId = PackageMembershipModel.id " +
                "WHERE PackageMembershipEventModel.eventId = :eventId " +
                "AND (location_object_type=1 OR location_object_type is null) " +
                "AND (multi_book is null OR multi_book= :multiBook) " +
                "ORDER BY sticky desc, PackageMembershipModel.price ASC"
    )
    /**
     * Has no credit filter, unlike the bundle and pass event queries. A null multiBook passes only
     * memberships with a null multi_book. Price is qualified because the join also brings in
     * columns from the link table.
     */
    fun observeEventMembershipPackages(
        eventId: Long,
        multiBook: Boolean?
    ): Flowable<List<PackageMembershipModel>>

    /**
     * An absent id emits an empty list.
     */
    @Query("select * from PackageMembershipModel where id=:packageId")
    fun observeMembershipPackageById(packageId: Long): Flowable<List<PackageMembershipModel>?>

    @Query("delete from PackageMembershipModel")
    fun deleteAll()

    /**
     * Deletes only the given provider's memberships.
     */
    @Query("DELETE FROM PackageMembershipModel WHERE providerId=:providerId")
    fun deleteProviderMembershipPackages(providerId: Long)
}
