/*
 * RxJava consumer that passes each received list of on-demand objects to saveListInTransaction,
 * which saves every item with CourseOnDemandObjectSaver.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.OnDemandObjectDto
import io.reactivex.functions.Consumer

internal class CourseOnDemandObjectsConsumer(
        private val manager: OnDemandObjectsDataManagerImpl,
        internal val courseId: Long
) : Consumer<List<OnDemandObjectDto>> {
    override fun accept(list: List<OnDemandObjectDto>) {
        // The trailing lambda ignores its first argument and links the saved items to courseId.
        manager.saveEntityHelper.saveListInTransaction(list, CourseOnDemandObjectSaver) { _, items ->
            saveCourseOnDemandObjects(courseId, items)
        }
    }
}
