/*
 * Holds the answers for a new consent form as a plain value holder with no behaviour. Nearly every
 * value is nullable and defaults to null, so callers pass only the parts of the form they use.
 */
package com.talbebex.android.data.api.request

/**
 * Only waiverAccepted and additionalInfo lack defaults, so each must be passed, even as null. Only
 * these two and questionnaireEmailAddress are var and can change after construction.
 */
class ConsentFormNewRequest (
	val isPersonalInformationRequired: Boolean? = null,
	val isParticipationWaiverRequired: Boolean? = null,
	val participationQuestionnaireDownloadURI: String? = null,
	val participationQuestionnaireRequired: Boolean? = null,
	var questionnaireEmailAddress: String? = null,
	val userId: Long? = null,
	val waiverId: Long? = null,
	val addressLine1: String? = null,
	val addressLine2: String? = null,
	val addressLine3: String? = null,
	val addressState: String? = null,
	val addressZip: String? = null,
	val emailAddress: String? = null,
	val telephone: String? = null,
	val dob: String? = null,
	val emergencyName: String? = null,
	val emergencyRelationship: String? = null,
	val emergencyTelephone: String? = null,
	val emergencyEmailAddress: String? = null,
	var waiverAccepted: Boolean?,
	var additionalInfo: String?
)
