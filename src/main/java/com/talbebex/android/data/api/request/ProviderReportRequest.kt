/*
 * Names the reporting user, the gym id and a read-only list of reason strings.
 */
package com.talbebex.android.data.api.request

class ProviderReportRequest(
    val reportingUserId: Long,
    val gymId: Long,
    val reasons: List<String>,
)
