/*
 * Lists form field kinds, each carrying a string key in value. Keys are camelCase except
 * questionnaire_email, so never derive them from the constant names.
 */
package com.talbebex.android.base.utils

enum class FormFieldsType(val value : String) {
    EMAIL_ADDRESS("emailAddress"),
    DOB("dob"),
    TELEPHONE("telephone"),
    EMERGENCY_NAME("emergencyName"),
    EMERGENCY_RELATIONSHIP("emergencyRelationship"),
    EMERGENCY_TELEPHONE("emergencyTelephone"),
    EMERGENCY_EMAIL_ADDRESS("emergencyEmailAddress"),
    ADDRESS("address"),
    ADDRESS_ZIP("addressZip"),
    WAIVER("waiver"),
    QUESTIONNAIRE("questionnaire"),
    QUESTIONNAIRE_EMAIL("questionnaire_email");
}
