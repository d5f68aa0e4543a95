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
    @Query("Select * from PackagePassModel where id=:id")
    fun getPassPackage(id: Long): PackagePassModel?

    @Query(
        "SELECT * FROM PackagePassModel " +
                "WHERE providerId=:providerId " +
                "AND (location_object_type=1 OR location_object_type is null) " +
                "ORDER BY sticky DESC, price ASC"
    )
    /**
     * Accepts location_object_type 1 or null, sticky first, then cheapest.
     */
    fun observeProviderPassPackages(providerId: Long): Flowable<List<PackagePassModel>>

    @Query(
        "Select * from PackagePassModel " +
                "where providerId=:providerId " +
                "AND (location_object_type=1 OR location_object_type is null) " +
                "order by sticky desc, price asc limit :limit"
    )
    /**
     * Same filter as observeProviderPassPackages. limit caps the sorted list.
     */
    fun getProviderPassPackagesFlow(providerId: Long, limit: Int): Flow<List<PackagePassModel>>

    @Query(
        "SELECT * FROM PackagePassModel " +
                "INNER JOIN PackagePassEventModel on PackagePassEventModel.packageId = PackagePassModel.id " +
                "WHERE PackagePassEventModel.eventId = :eventId " +
                "AND (location_object_type=1 OR location_object_type is null) " +
                "AND (PackagePassModel.min_credits >=:minCredits OR -1 =:minCredits) " +
                "AND (multi_book is null OR multi_book= :multiBook) " +
                "ORDER BY sticky desc, price ASC"
    )
    /**
     * A minCredits of -1 disables the credit filter; otherwise passes need min_credits >=
     * minCredits. A null multiBook passes only rows whose multi_book is null.
     */
    fun observeEventPassPackages(
        eventId: Long,
        minCredits: Int,
        multiBook: Boolean?
    ): Flowable<List<PackagePassModel>>

    /**
     * An absent id emits an empty list.
     */
    @Query("select * from PackagePassModel where id=:packageId")
    fun observePassPackageById(packageId: Long): Flowable<List<PackagePassModel>?>

    @Query("delete from PackagePassModel")
    fun deleteAll()

    /**
     * Deletes only the given provider's passes.
     */
    @Query("DELETE FROM PackagePassModel WHERE providerId=:providerId")
    fun deleteProviderPassPackages(providerId: Long)
}
