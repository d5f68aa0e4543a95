/*
 * Reads and deletes cached on-demand objects, scoped by course, package or provider. Every list
 * query hides objects outside their availability window. The window bounds are stored in
 * milliseconds; each is divided by 1000 for 'unixepoch' and compared with SQLite's current UTC
 * time, and a null bound leaves that side open. The list queries share the same null-means-all
 * title search and the same CASE-based sort switch.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Dao
interface OnDemandObjectDao : BaseDao<OnDemandObjectModel> {

    @Query("delete from OnDemandObjectModel")
    fun deleteAll()

    /**
     * Removes only OnDemandObjectModel rows of that provider; this statement does not name the
     * course or package link tables.
     */
    @Query("delete from OnDemandObjectModel where providerId = :providerId")
    fun deleteProviderOnDemandObjects(providerId: Long)

    /**
     * Blocking read that returns null when no row has the id.
     */
    @Query("select * from OnDemandObjectModel where id = :objectId")
    fun getOnDemandObject(objectId: Long): OnDemandObjectModel?

    @Query("select * from OnDemandObjectModel where id = :objectId")
    fun observeOnDemandObject(objectId: Long): Flowable<List<OnDemandObjectModel>>

    // A null search matches everything; rows follow the chosen sort column
    @Query("select OnDemandObjectModel.* from CourseOnDemandObjectModel inner join OnDemandObjectModel on CourseOnDemandObjectModel.onDemandObjectId = OnDemandObjectModel.id where CourseOnDemandObjectModel.courseId = :courseId AND (OnDemandObjectModel.availableFrom IS NULL OR DATETIME(OnDemandObjectModel.availableFrom / 1000, 'unixepoch') <= DATETIME('now')) AND (OnDemandObjectModel.availableTill IS NULL OR DATETIME(OnDemandObjectModel.availableTill / 1000, 'unixepoch') >= DATETIME('now')) AND (:search is NULL or title LIKE '%'||:search||'%') order by CASE WHEN :sortBy = 'title' AND :ascending = 1 THEN title END ASC, CASE WHEN :sortBy = 'title' AND :ascending = 0 THEN title END DESC, CASE WHEN :sortBy = 'availableFrom' AND :ascending = 1 THEN availableFrom END ASC, CASE WHEN :sortBy = 'availableFrom' AND :ascending = 0 THEN availableFrom END DESC")
    /**
     * ascending is bound as 1 or 0, so only the CASE matching both flags and sortBy yields values.
     * The others are NULL for every row and do not affect order. A sortBy outside the four names
     * leaves the rows unsorted. Within search, "%" and "_" act as LIKE wildcards.
     */
    fun observeCourseOnDemandObjects(
        courseId: Long,
        search: String? = null,
        sortBy: String = "title",
        ascending: Boolean = true,
    ): Flowable<List<OnDemandObjectModel>>

    /**
     * This is the course query applied to package link rows. Both packageId and packageType must
     * match, so equal ids under another type are ignored. The search and the sortBy and ascending
     * handling are the same as in the course query.
     */
    @Query("select OnDemandObjectModel.* from OnDemandObjectPackageModel inner join OnDemandObjectModel on OnDemandObjectPackageModel.onDemandObjectId = OnDemandObjectModel.id where OnDemandObjectPackageModel.packageId = :packageId and OnDemandObjectPackageModel.packageType = :packageType AND (OnDemandObjectModel.availableFrom IS NULL OR DATETIME(OnDemandObjectModel.availableFrom / 1000, 'unixepoch') <= DATETIME('now')) AND (OnDemandObjectModel.availableTill IS NULL OR DATETIME(OnDemandObjectModel.availableTill / 1000, 'unixepoch') >= DATETIME('now')) AND (:search is NULL or title LIKE '%'||:search||'%') order by CASE WHEN :sortBy = 'title' AND :ascending = 1 THEN title END ASC, CASE WHEN :sortBy = 'title' AND :ascending = 0 THEN title END DESC, CASE WHEN :sortBy = 'availableFrom' AND :ascending = 1 THEN availableFrom END ASC, CASE WHEN :sortBy = 'availableFrom' AND :ascending = 0 THEN availableFrom END DESC")
    fun observePackageOnDemandObjects(
        packageId: Long,
        packageType: String,
        search: String? = null,
        sortBy: String = "title",
        ascending: Boolean = true,
    ): Flowable<List<OnDemandObjectModel>>

    /**
     * Filters on providerId directly, with no link table. Integer division truncates the bounds;
     * for example, an availableFrom of 5500 ms becomes second 5, so the object shows from that
     * whole second.
     */
    @Query("select * from OnDemandObjectModel where providerId = :providerId AND (availableFrom IS NULL or DATETIME(availableFrom / 1000, 'unixepoch') <= DATETIME('now')) AND (availableTill IS NULL or DATETIME(availableTill / 1000, 'unixepoch') >= DATETIME('now')) AND (:search is NULL or title LIKE '%'||:search||'%') order by CASE WHEN :sortBy = 'title' AND :ascending = 1 THEN title END ASC, CASE WHEN :sortBy = 'title' AND :ascending = 0 THEN title END DESC, CASE WHEN :sortBy = 'availableFrom' AND :ascending = 1 THEN availableFrom END ASC, CASE WHEN :sortBy = 'availableFrom' AND :ascending = 0 THEN availableFrom END DESC")
    fun observeProviderOnDemandObjects(
        providerId: Long, search: String? = null, sortBy: String = "title", ascending: Boolean = true
    ): Flowable<List<OnDemandObjectModel>>

    /**
     * This is the provider query plus a LIMIT applied after sorting; with limit 3, only the first
     * three rows in the chosen order come back. The default Int.MAX_VALUE leaves the list
     * uncapped. Results arrive as a coroutine Flow rather than a Flowable.
     */
    @Query("select * from OnDemandObjectModel where providerId = :providerId AND (availableFrom IS NULL or DATETIME(availableFrom / 1000, 'unixepoch') <= DATETIME('now')) AND (availableTill IS NULL or DATETIME(availableTill / 1000, 'unixepoch') >= DATETIME('now')) AND (:search is NULL or title LIKE '%'||:search||'%') order by CASE WHEN :sortBy = 'title' AND :ascending = 1 THEN title END ASC, CASE WHEN :sortBy = 'title' AND :ascending = 0 THEN title END DESC, CASE WHEN :sortBy = 'availableFrom' AND :ascending = 1 THEN availableFrom END ASC, CASE WHEN :sortBy = 'availableFrom' AND :ascending = 0 THEN availableFrom END DESC LIMIT :limit")
    fun getProviderOnDemandObjectsFlow(
        providerId: Long, search: String? = null, sortBy: String = "title", ascending: Boolean = true, limit: Int = Int.MAX_VALUE
    ): Flow<List<OnDemandObjectModel>>
}
