/*
 * Exposes the fragment's presenter property as a mutable property reference. get reads the
 * property from the receiver fragment, and set writes it back, casting the value to
 * ParticipationQuestionnairePresenter, so a value of any other type fails with a
 * ClassCastException.
 */
package com.talbebex.android.ui.screens.participation.consent.questionnaire

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ParticipationQuestionnaireFragmentPresenterReference(receiver: ParticipationQuestionnaireFragment) : MutablePropertyReference0Impl(receiver, ParticipationQuestionnaireFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/participation/consent/questionnaire/ParticipationQuestionnairePresenter;", 0) {
    override fun get(): Any? = (receiver as ParticipationQuestionnaireFragment).presenter

    override fun set(value: Any?) {
        (receiver as ParticipationQuestionnaireFragment).presenter = value as ParticipationQuestionnairePresenter
    }
}
