/*
 * Maps an optional admin-provider record to true when a record is present, for use in an RxJava
 * map step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.user.UserAdminProviderModel

import io.reactivex.functions.Function

internal object CourseAdminPresenceMapper : Function<Optional<UserAdminProviderModel>, Boolean> {
    /**
     * An empty Optional means the user is not an admin.
     */
    override fun apply(adminOptional: Optional<UserAdminProviderModel>): Boolean {
        return adminOptional.isPresent
    }
}
