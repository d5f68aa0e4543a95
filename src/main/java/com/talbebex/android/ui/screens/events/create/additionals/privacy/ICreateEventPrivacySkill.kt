/*
 * Holds an event's privacy and participation settings. cancellationFormatted replaces the
 * <PROVIDER NAME> placeholder in the cancellation text with gymName.
 */
package com.talbebex.android.ui.screens.events.create.additionals.privacy

interface ICreateEventPrivacySkill {

    var joining: String
    var band: Pair<Long, String>
    var gender: Int
    var skill: Int
    var privacy: Int
    var capacity: Int

    var cancellation: Pair<Long, String>

    val gymName: String
        get() = ""

    val bandFormatted: String
        get() = ""
    val cancellationFormatted: String
        get() = cancellation.second.replace("<PROVIDER NAME>", gymName)

    var isEditMode: Boolean
}
