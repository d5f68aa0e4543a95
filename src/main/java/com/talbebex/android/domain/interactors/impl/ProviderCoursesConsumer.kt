/*
 * Replaces a provider's stored courses with a fetched list. This RxJava consumer passes the list
 * to saveListInTransaction, with a beforeSaving hook that deletes that provider's courses.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.CourseDto
import io.reactivex.functions.Consumer

internal class ProviderCoursesConsumer(
    private val manager: CoursesDataManagerImpl,
    private val providerId: Long
) : Consumer<List<CourseDto>> {
    /**
     * Both lambda parameters of beforeSaving are ignored. Only providerId, fixed at construction,
     * picks which rows get deleted.
     */
    override fun accept(list: List<CourseDto>) {
        manager.saveEntityHelper.saveListInTransaction(
            list,
            saveSingle = { item: CourseDto -> saveCourse(item) },
            beforeSaving = { _, _ ->
                manager.databaseHelper.deleteProviderCourses(providerId)
            }
        )
    }
}
