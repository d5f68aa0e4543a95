package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.packages.PackageBundleModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface PackageBundleDao : BaseDao<PackageBundleModel> {
    /**
     * Blocking read; null when no bundle has that id.
     */
    @Query("Select * from PackageBundleModel where id=:id")
    fun getBundlePackage(id: Long): PackageBundleModel?

    @Query(
        "Select * from PackageBundleModel " +
                "where providerId=:providerId " +
                "AND (location_object_type=1 OR location_object_type is null) " +
                "order by sticky DESC, price ASC limit :limit"
    )
    /**
     * Accepts location_object_type 1 or null only. Sticky packages come first, then the cheapest.
     * limit caps the sorted list.
     */
    fun getProviderBundlePackagesFlow(providerId: Long, limit: Int): Flow<List<PackageBundleModel>>

    @Query(
        "SELECT * FROM PackageBundleModel " +
                "WHERE providerId=:providerId AND (location_object_type=1 OR location_object_type is null) " +
                "ORDER BY sticky DESC, price ASC"
    )
    /**
     * Same filter and order as the Flow version, with no limit.
     */
    fun observeProviderBundlePackages(providerId: Long): Flowable<List<PackageBundleModel>>

    @Query(
        "SELECT * FROM PackageBundleModel " +
                "INNER JOIN PackageBundleEventModel on PackageBundleEventModel.packageId = PackageBundleModel.id " +
                "WHERE PackageBundleEventModel.eventId = :eventId " +
                "AND (location_object_type=1 OR location_object_type is null) " +
                "AND (PackageBundleModel.min_credits >=:minCredits OR -1 =:minCredits) " +
                "AND (multi_book is null OR multi_book= :multiBook) " +
                "ORDER BY sticky desc, price ASC"
    )
    /**
     * A minCredits of -1 disables the credit filter; any other value keeps bundles with
     * min_credits >= minCredits. A null multiBook makes "multi_book = NULL" never true, so only
     * bundles with a null multi_book pass.
     */
    fun observeEventBundlePackages(
        eventId: Long,
        minCredits: Int,
        multiBook: Boolean?
    ): Flowable<List<PackageBundleModel>>

    /**
     * An absent id emits an empty list.
     */
    @Query("select * from PackageBundleModel where id=:packageId")
    fun observeBundlePackageById(packageId: Long): Flowable<List<PackageBundleModel>?>

    @Query("delete from PackageBundleModel")
    fun deleteAll()

    /**
     * Deletes only the given provider's bundles.
     */
    @Query("DELETE FROM PackageBundleModel WHERE providerId=:providerId")
    fun deleteProviderBundlePackages(providerId: Long)
}
