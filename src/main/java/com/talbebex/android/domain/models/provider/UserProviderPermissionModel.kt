/*
 * Room entity storing the permission strings one user holds for one provider. The composite
 * primary key allows one row per providerId and userId pair. The companion names the table and
 * user-id column and lists the known permission strings.
 */
package com.talbebex.android.domain.models.provider

import androidx.room.Entity
import com.talbebex.android.base.android.EncodedArray

@Entity(primaryKeys = ["providerId", "userId"])
class UserProviderPermissionModel(
    val providerId: Long,
    val userId: Long,
    val permissions: EncodedArray<String>,
) {

    companion object {
        const val TABLE_NAME = "UserProviderPermissionModel"
        const val COL_USER_ID = "userId"

        const val NEWSFEED_POST = "newsfeedPost"
        const val EVENT_CREATE = "eventCreate"
        const val EVENT_UPDATE = "eventUpdate"
        const val EVENT_ATTENDANCE = "eventAttendance"
        const val EVENT_HOST_ATTENDANCE = "eventHostAttendance"
        const val GYM_CLIENT_ADMIN = "gymClientAdmin"
        const val GYM_PACKAGE_ADMIN = "gymPackageAdmin"
        const val PROVIDER_DETAIL_ADMIN = "providerDetailAdmin"
        const val EMPLOYEE_ADMIN = "employeeAdmin"
        const val AFFILIATE_ADMIN = "affiliateAdmin"
        const val PAYMENT_ADMIN = "paymentsAdmin"
        const val DIRECT_MESSAGE = "directMessage"

        /**
         * Substring test on the joined text, e.g. "newsfeedPost eventCreate" with EVENT_CREATE
         * gives true; a null string gives false because the safe call yields null, not true.
         */
        @Deprecated("")
        fun hasPermission(joinedPermissions: String?, perm: String): Boolean = joinedPermissions?.contains(perm) == true
    }
}
