package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.provider.ProviderModel
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface ProviderDao : BaseDao<ProviderModel> {
    /**
     * Blocking read; null when absent.
     */
    @Query("SELECT * FROM ProviderModel where id=:providerId")
    fun getProvider(providerId: Long): ProviderModel?

    @Query("SELECT * FROM ProviderModel where id=:providerId")
    fun observeProvider(providerId: Long): Flowable<List<ProviderModel>>

    /**
     * Emits null while no provider has that id.
     */
    @Query("SELECT * FROM ProviderModel where id=:providerId")
    fun getProviderFlow(providerId: Long): Flow<ProviderModel?>

    /**
     * Providers linked to the user through ProviderUserModel, sorted by name A to Z.
     */
    @Query(
        "select * from ProviderModel " +
                "inner join ProviderUserModel on ProviderUserModel.providerId = ProviderModel.id " +
                "where ProviderUserModel.userId = :userId order by ProviderModel.name asc"
    )
    fun observeUserProviders(userId: Long): Flowable<List<ProviderModel>?>

    @Query(
        "select * from ProviderModel " +
                "inner join ProviderUserModel on ProviderUserModel.providerId = ProviderModel.id " +
                "where ProviderUserModel.userId = :userId order by ProviderModel.name asc"
    )
    fun getUserProvidersFlow(userId: Long): Flow<List<ProviderModel>>

    /**
     * Providers of events in the user's schedule with entityStatus above 0. The group by collapses
     * several events of one provider into a single row.
     */
    @Query(
        "select * from ProviderModel " +
                "inner join EventsModel on EventsModel.providerId = ProviderModel.id " +
                "inner join UserScheduleModel on UserScheduleModel.eventId = EventsModel.id " +
                "where UserScheduleModel.userId=:userId AND EventsModel.entityStatus >0 " +
                "group by ProviderModel.id"
    )
    fun observeProviderTrainers(userId: Long): Flowable<List<ProviderModel>>

    /**
     * An empty ids list emits an empty list.
     */
    @Query("select * from ProviderModel where id in (:ids)")
    fun observerProvidersById(ids: List<Long>): Flowable<List<ProviderModel>>

    @Query("delete from ProviderModel")
    fun deleteAll()

    /**
     * An empty query matches every non-null name. "%" or "_" inside query act as wildcards.
     */
    @Query("SELECT * FROM ProviderModel WHERE name LIKE '%' || :query || '%'")
    fun searchProvidersByName(query: String): Single<List<ProviderModel>>

    /**
     * countryCode is a single string, so the IN acts as equality. Rows with location_object_type
     * null also pass. "locations_count=0 ASC" puts providers that have locations first, then sorts
     * by name.
     */
    @Query(
        "SELECT * FROM ProviderModel " +
                "WHERE name LIKE '%' || :query || '%' AND countryCode IN (:countryCode) " +
                "AND (location_object_type=:locationObjectType OR location_object_type is null) " +
                "ORDER BY locations_count=0 ASC, name asc"
    )
    fun searchProvidersByNameAndCountryCode(
        query: String,
        countryCode: String,
        locationObjectType: Int = 1
    ): Single<List<ProviderModel>>
}
