/*
 * Rx consumer that stores a package's courses: each CourseDto is saved with saveCourse inside one
 * transaction, then the saved items are linked to the package by its id and type.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.CourseDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

import io.reactivex.functions.Consumer

class PackageCoursesConsumer(
        private val impl: CoursesDataManagerImpl,
        private val packageId: Long,
        private val packageType: String
) : Consumer<List<CourseDto>> {
    override fun accept(list: List<CourseDto>) {
        impl.saveEntityHelper.saveListInTransaction(
                list,
                SaveEntityHelper::saveCourse
        ) { _, items ->
            savePackageCourses(packageId, packageType, items)
        }
    }
}
