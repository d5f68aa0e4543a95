/*
 * Names the reporting user, the reported user and the reasons; nothing here is optional.
 */
package com.talbebex.android.data.api.request

class UserReportRequest(
    val reportingUserId: Long,
    val userId: Long,
    val reasons: List<String>,
)
