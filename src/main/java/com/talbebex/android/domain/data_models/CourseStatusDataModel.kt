/*
 * Exposes a course status model's booking availability fields and wraps its optional participation
 * consent in a data model.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.domain.models.courses.CourseStatusModel

class CourseStatusDataModel(val courseStatusModel: CourseStatusModel) : DataModel {

    val canBook get() = courseStatusModel.canBook

    val placesAvailable get() = courseStatusModel.placesAvailable

    val expired get() = courseStatusModel.expired

    val courseStatusText get() = courseStatusModel.courseStatusText

    /**
     * Null when no consent is attached; otherwise a new wrapper is created on every read.
     */
    val participationConsent: ParticipationConsentDataModel?
        get() = courseStatusModel.participationConsent?.let {
            ParticipationConsentDataModel(it)
        }

    val eventsRemainingCount get() = courseStatusModel.eventsRemainingCount

}
