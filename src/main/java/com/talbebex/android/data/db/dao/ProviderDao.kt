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
     * Providers linked to the user through UserProviderModel, sorted by name A to Z.
     */
    @Query(
        "select ProviderModel.* from ProviderModel " +
                "inner join UserProviderModel on UserProviderModel.providerId = ProviderModel.id " +
                "where UserProviderModel.userId = :userId order by ProviderModel.name asc"
    )
    fun observeUserProviders(userId: Long): Flowable<List<ProviderModel>>

    @Query(
        "select ProviderModel.* from ProviderModel " +
                "inner join UserProviderModel on UserProviderModel.providerId = ProviderModel.id " +
                "where UserProviderModel.userId = :userId order by ProviderModel.name asc"
    )
    fun getUserProvidersFlow(userId: Long): Flow<List<ProviderModel>>

    /**
     * Providers of events in the user's schedule (UserEventModel). The group by collapses
     * several events of one provider into a single row.
     */
    @Query(
        "select ProviderModel.* from ProviderModel " +
                "inner join EventModel on EventModel.providerId = ProviderModel.id " +
                "inner join UserEventModel on UserEventModel.eventId = EventModel.id " +
                "where UserEventModel.userId=:userId " +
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
     * countryCode is a single string, so the IN acts as equality. Providers without a location of
     * locationObjectType also pass; those with one are listed first, then sorted by name.
     */
    @Query(
        "SELECT ProviderModel.* FROM ProviderModel " +
                "LEFT JOIN LocationModel ON LocationModel.objectId = ProviderModel.id AND LocationModel.objectType = :locationObjectType " +
                "WHERE ProviderModel.name LIKE '%' || :query || '%' " +
                "AND (LocationModel.countryCode IN (:countryCode) OR LocationModel.countryCode is null) " +
                "GROUP BY ProviderModel.id ORDER BY LocationModel.objectId is null ASC, ProviderModel.name asc"
    )
    fun searchProvidersByNameAndCountryCode(
        query: String,
        countryCode: String,
        locationObjectType: Int = 1
    ): Single<List<ProviderModel>>
}
