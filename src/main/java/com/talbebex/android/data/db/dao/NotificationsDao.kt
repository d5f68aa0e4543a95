package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.talbebex.android.domain.models.notifications.NotificationModel
import io.reactivex.Flowable

@Dao
interface NotificationsDao : BaseDao<NotificationModel> {

    /**
     * Pages are 20 rows each, so pages = 3 returns up to 60. Status 0 sorts before status 1.
     */
    @Query("SELECT * from NotificationModel order by status asc,date desc LIMIT 20 * :pages")
    fun observeNotificationPages(pages: Int): Flowable<List<NotificationModel>>

    /**
     * Counts status 0 (STATUS_NEW) as unread; markAllAsRead sets every row to 1 (STATUS_READ).
     */
    @Query("Select SUM (case when status = 0 then 1 else 0 end) as unreadCount  FROM NotificationModel LIMIT 1")
    fun observeUnReadCount(): Flowable<Int>

    @Query("DELETE FROM NotificationModel")
    fun deleteAll()

    @Query("UPDATE NotificationModel SET status=1")
    fun markAllAsRead()
}
