/*
 * Lists feature flags, each tied to a dotted string key of the form group.name held in value. The
 * enum declares no lookup from key to constant, so matching a key means comparing against value.
 */
package com.talbebex.android.base.types

/**
 * value holds the key text, which can differ from the constant name: USER_SUB_ACCOUNTS_CREATE maps
 * to user.consumerSubAccountsCreate, so renaming a constant leaves its key unchanged.
 */
enum class FeatureFlag (
    val value: String,
) {
    ON_DEMAND_OBJECTS_CAPABILITY("onDemandObjects.capability"),
    PACKAGE_MEMBERSHIPS("package.memberships"),
    PACKAGE_MULTI_OBJECT("package.multiObject"),
    PARTICIPATION_INFORMATION_OPEN_ENTRY("participationInformation.openEntry"),
    PROVIDER_EXTERNAL_LINKS("provider.externalLinks"),
    COURSE_ON_DEMAND_OBJECTS("courses.onDemandObjects"),

    /**
     * Every key in this group starts with the privacy. prefix.
     */
    PRIVACY_REMOVE_BLOCK_USER("privacy.removeBlockUser"),
    PRIVACY_REMOVE_USER_SEARCH("privacy.removeUserSearch"),
    PRIVACY_REMOVE_USER_FRIENDS("privacy.removeUserFriends"),
    PRIVACY_REMOVE_CONSUMER_VIEW_PROVIDER_FOLLOWERS("privacy.removeConsumerViewProviderFollowers"),
    PRIVACY_REMOVE_LEARN_ABOUT_PRIVACY("privacy.removeLearnAboutPrivacy"),
    PRIVACY_REMOVE_PRIVACY_SETTINGS("privacy.removePrivacySettings"),
    PRIVACY_REMOVE_SEARCH_LOCATIONS("privacy.removeSearchLocations"),
    PRIVACY_REMOVE_BREACH_REPORTS("privacy.removeBreachReports"),
    PRIVACY_REMOVE_CONSUMER_SHARE_TALBEBEX("privacy.removeConsumerShareTalbebex"),

    /**
     * Every key in this group starts with the ui. prefix.
     */
    UI_ANDROID_PROVIDERS_TAB("ui.androidProvidersTab"),
    UI_CANCEL_CONSUMER_ACCOUNT("ui.cancelConsumerAccount"),
    UI_REMOVE_REWARDS("ui.removeRewards"),

    /**
     * These keys mix groups, and the constant prefix does not always match the key prefix:
     * EVENT_UPDATE_BOOKING_FLOW uses events.
     */
    PROVIDER_CREATE_USER_PROFILE("provider.createUserProfile"),
    EVENTS_OPTIONAL_END_TIME_DISPLAY("events.optionalEndTimeDisplay"),
    EVENTS_TYPE_CLASSIFICATION("events.typeClassification"),
    EVENTS_CONSOLIDATE_RECURRING_EVENTS("events.consolidateRecurringEventsDisplay"),
    USER_SUB_ACCOUNTS_CREATE("user.consumerSubAccountsCreate"),
    USER_SUB_ACCOUNTS_BOOKING("user.consumerSubAccountsBooking"),
    PACKAGE_RESTRICT_SUBPROFILE("package.restrictSubProfileUsage"),
    PROVIDER_AUTO_FOLLOW_PURCHASE("provider.autoFollowOnPurchase"),
    EVENT_UPDATE_BOOKING_FLOW("events.updatedBookingFlow2022"),
}
