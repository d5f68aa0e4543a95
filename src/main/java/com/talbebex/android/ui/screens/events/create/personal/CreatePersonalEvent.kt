/*
 * Mutable holder for the values of a personal event being created, filled in step by step and
 * handed whole to showNextStep. Fields start at fixed defaults, with category and location null
 * until something is picked.
 */
package com.talbebex.android.ui.screens.events.create.personal

import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.ui.screens.events.create.CreateEventDateTime
import com.talbebex.android.ui.screens.events.create.additionals.privacy.ICreateEventPrivacySkill
import com.talbebex.android.ui.screens.location_picker.PickedPlaceResult

import kotlin.Pair

class CreatePersonalEvent : ICreateEventPrivacySkill{
    override var capacity: Int = 0
    override var gender: Int = 0
    override var isEditMode: Boolean = false
    var category: InterestDataModel? = null
    var location: PickedPlaceResult? = null
    var name: String = ""
    var description: String = ""
    /**
     * create() runs once per instance at construction, so each event gets its own
     * CreateEventDateTime.
     */
    var eventDateTime: CreateEventDateTime = CreateEventDateTime.create()
    override var privacy: Int = 2
    var photo: String = ""
    override var skill: Int = 0
    override var joining: String = ""
    override var cancellation: Pair<Long, String> = Pair(0L, "")
    override var band: Pair<Long, String> = Pair(0L, "No band")
}
