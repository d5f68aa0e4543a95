package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface OnDemandObjectDao : BaseDao<OnDemandObjectModel> {

    @Query("DELETE FROM OnDemandObjectModel")
    fun deleteAll()

    @Query("DELETE FROM OnDemandObjectModel WHERE providerId=:providerId")
    fun deleteProviderOnDemandObjects(providerId: Long)

    /**
     * Blocking read; returns null when no row has that id.
     */
    @Query("SELECT * from OnDemandObjectModel where id=:objectId")
    fun getOnDemandObject(objectId: Long): OnDemandObjectModel?

    @Query("SELECT * from OnDemandObjectModel where id=:objectId")
    fun observeOnDemandObject(objectId: Long): Flowable<List<OnDemandObjectModel?>>

    // A null search matches everything; sticky items come first, then the chosen sort column
    @Query(
        "SELECT * from OnDemandObjectModel INNER JOIN CourseOnDemandModel on CourseOnDemandModel.ondemandObjectId = OnDemandObjectModel.id " +
                "WHERE CourseOnDemandModel.courseId = :courseId " +
                "AND (:search IS NULL OR title LIKE '%' || :search || '%' or description LIKE '%' || :search || '%') " +
                "ORDER BY sticky DESC, " +
                "CASE WHEN 1=:ascending AND 'last_updated' = :sortBy THEN last_updated END ASC, " +
                "CASE WHEN 0=:ascending AND 'last_updated' = :sortBy THEN last_updated END DESC, " +
                "CASE WHEN 1=:ascending AND 'create_date' = :sortBy THEN create_date END ASC, " +
                "CASE WHEN 0=:ascending AND 'create_date' = :sortBy THEN create_date END DESC, " +
                "CASE WHEN 1=:ascending AND 'modify_date' = :sortBy THEN modify_date END ASC, " +
                "CASE WHEN 0=:ascending AND 'modify_date' = :sortBy THEN modify_date END DESC, " +
                "CASE WHEN 1=:ascending AND 'title' = :sortBy THEN title END ASC, " +
                "CASE WHEN 0=:ascending AND 'title' = :sortBy THEN title END DESC"
    )
    /**
     * ascending is bound as 1 or 0, so only the CASE matching both flags and sortBy yields values.
     * The others are NULL for every row and do not affect order. A sortBy outside the four names
     * leaves only the sticky order. Within search, "%" and "_" act as LIKE wildcards.
     */
    fun observeCourseOnDemandObjects(
        courseId: Long,
        search: String? = null,
        sortBy: String = "title",
        ascending: Boolean = true,
    ): Flowable<List<OnDemandObjectModel>>

    /**
     * Filters like the course query, but rows must match both packageId and packageType. The same
     * packageId under another type is excluded.
     */
    @Query(
        "SELECT * from OnDemandObjectModel INNER JOIN PackageOnDemandObjectModel on PackageOnDemandObjectModel.ondemandObjectId = OnDemandObjectModel.id " +
                "WHERE PackageOnDemandObjectModel.packageId = :packageId AND PackageOnDemandObjectModel.packageType = :packageType " +
                "AND (:search IS NULL OR title LIKE '%' || :search || '%' or description LIKE '%' || :search || '%') " +
                "ORDER BY sticky DESC, " +
                "CASE WHEN 1=:ascending AND 'last_updated' = :sortBy THEN last_updated END ASC, " +
                "CASE WHEN 0=:ascending AND 'last_updated' = :sortBy THEN last_updated END DESC, " +
                "CASE WHEN 1=:ascending AND 'create_date' = :sortBy THEN create_date END ASC, " +
                "CASE WHEN 0=:ascending AND 'create_date' = :sortBy THEN create_date END DESC, " +
                "CASE WHEN 1=:ascending AND 'modify_date' = :sortBy THEN modify_date END ASC, " +
                "CASE WHEN 0=:ascending AND 'modify_date' = :sortBy THEN modify_date END DESC, " +
                "CASE WHEN 1=:ascending AND 'title' = :sortBy THEN title END ASC, " +
                "CASE WHEN 0=:ascending AND 'title' = :sortBy THEN title END DESC"
    )
    fun observePackageOnDemandObjects(
        packageId: Long,
        packageType: String,
        search: String? = null,
        sortBy: String = "title",
        ascending: Boolean = true,
    ): Flowable<List<OnDemandObjectModel>>

    /**
     * Same search and ordering rules as the course query, applied to every object of the provider
     * without a join.
     */
    @Query(
        "SELECT * from OnDemandObjectModel WHERE providerId=:providerId " +
                "AND (:search IS NULL OR title LIKE '%' || :search || '%' or description LIKE '%' || :search || '%') " +
                "ORDER BY sticky DESC, " +
                "CASE WHEN 1=:ascending AND 'last_updated' = :sortBy THEN last_updated END ASC, " +
                "CASE WHEN 0=:ascending AND 'last_updated' = :sortBy THEN last_updated END DESC, " +
                "CASE WHEN 1=:ascending AND 'create_date' = :sortBy THEN create_date END ASC, " +
                "CASE WHEN 0=:ascending AND 'create_date' = :sortBy THEN create_date END DESC, " +
                "CASE WHEN 1=:ascending AND 'modify_date' = :sortBy THEN modify_date END ASC, " +
                "CASE WHEN 0=:ascending AND 'modify_date' = :sortBy THEN modify_date END DESC, " +
                "CASE WHEN 1=:ascending AND 'title' = :sortBy THEN title END ASC, " +
                "CASE WHEN 0=:ascending AND 'title' = :sortBy THEN title END DESC"
    )
    fun observeProviderOnDemandObjects(
        providerId: Long, search: String? = null, sortBy: String = "title", ascending: Boolean = true
    ): Flowable<List<OnDemandObjectModel>>

    /**
     * Flow version of the provider query. The default limit of Int.MAX_VALUE returns every row.
     * Callers pass a smaller value to cap the list after sorting.
     */
    @Query(
        "SELECT * from OnDemandObjectModel WHERE providerId=:providerId " +
                "AND (:search IS NULL OR title LIKE '%' || :search || '%' or description LIKE '%' || :search || '%') " +
                "ORDER BY sticky DESC, " +
                "CASE WHEN 1=:ascending AND 'last_updated' = :sortBy THEN last_updated END ASC, " +
                "CASE WHEN 0=:ascending AND 'last_updated' = :sortBy THEN last_updated END DESC, " +
                "CASE WHEN 1=:ascending AND 'create_date' = :sortBy THEN create_date END ASC, " +
                "CASE WHEN 0=:ascending AND 'create_date' = :sortBy THEN create_date END DESC, " +
                "CASE WHEN 1=:ascending AND 'modify_date' = :sortBy THEN modify_date END ASC, " +
                "CASE WHEN 0=:ascending AND 'modify_date' = :sortBy THEN modify_date END DESC, " +
                "CASE WHEN 1=:ascending AND 'title' = :sortBy THEN title END ASC, " +
                "CASE WHEN 0=:ascending AND 'title' = :sortBy THEN title END DESC " +
                "limit :limit"
    )
    fun getProviderOnDemandObjectsFlow(
        providerId: Long, search: String? = null, sortBy: String = "title", ascending: Boolean = true, limit: Int = Int.MAX_VALUE
    ): Flow<List<OnDemandObjectModel>>
}
