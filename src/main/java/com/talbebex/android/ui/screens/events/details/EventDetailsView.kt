/*
 * Declares every call a presenter can make on the event details screen, and uses annotations to
 * set how each call is queued while no view is attached. The interface-wide AddToEndSingleStrategy
 * makes screen-state calls keep only their latest value and replay it on reattach. Methods marked
 * OneExecutionStateStrategy run once and are then dropped. EventDetailsView$$State implements this
 * interface and passes the same strategy per method, so both must change together.
 */
package com.talbebex.android.ui.screens.events.details

import android.content.Intent
import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.events.edit_popup.EventActionsPreviewLauncher
import com.talbebex.android.ui.screens.events.manage.EventManageAttandancePreviewLauncher
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.screens.packages.list.EventPackagesPreviewLauncher
import com.talbebex.android.ui.screens.share.ShareEventPreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Applies to every method without its own annotation, showTitle through scrollToTop. A new method
 * added without an annotation therefore becomes replayable state.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface EventDetailsView : BaseView, ProgressView {
    /**
     * Callers may omit rightActionText, which then arrives as null. An override cannot declare a
     * different default.
     */
    fun showTitle(title: String, rightActionText: String? = null)
    /**
     * showConsolidatedEvents defaults to false, and it is stored with the event in the same queued
     * command.
     */
    fun showEventDetails(event: EventDataModel, showConsolidatedEvents: Boolean = false)
    fun showPrivacyBtn(show: Boolean)
    fun showAvailablePackage(show: Boolean)
    fun showFetchingProgress(show: Boolean)
    fun showHostDetails(hostProfileDataModel: UserProfileDataModel)
    fun showProviderDetails(providerProfileDataModel: ProviderProfileDataModel)
    fun showAlternativeEvents(parentEventId: Long, alternativeEvents: List<EventDataModel>)
    fun showAvailableTimeSlots(events: List<EventDataModel>)
    fun showAlternativeEventsProgress(show: Boolean)
    fun showAlternativeEventsRow(show: Boolean)
    /**
     * eventDataModel is nullable, and the default for showConsolidatedEvents is false, as in
     * showEventDetails.
     */
    fun showEventActionsBtns(eventDataModel: EventDataModel?, inProgress: Boolean, showConsolidatedEvents: Boolean = false)
    fun showEventMenu(show: Boolean)
    fun showCourse(course: CourseDataModel)
    fun showCanBookWithPackage(show: Boolean)
    /**
     * Even without arguments, this call is replayed on reattach because it falls under the
     * interface-wide strategy.
     */
    fun scrollToTop()

    /**
     * One-shot, unlike the interface default, so this method is not replayed like the unannotated
     * ones above.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPrivacySettingsScreen()

    /**
     * Launching another screen is one-shot, so coming back to this screen does not launch it
     * again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showEventDetailsAlternative(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showShareScreen(sharePreviewLauncher: ShareEventPreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showEditScreen(editActionPreviewLauncher: EventActionsPreviewLauncher, request: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showUpdateEventScreen(preview: CreateEventBusinessPreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMessageDetails(preview: ConversationPreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showManageAttandanceScreen(eventManageAttandancePreviewLauncher: EventManageAttandancePreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showEventPackages(packagesPreviewLauncher: EventPackagesPreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCourseScreen(courseDetailsLauncher: ProviderCourseDetailsLauncher)

    /**
     * The Intent is handed to a view once and then dropped from the queue.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun shareOnlineUrl(intent: Intent)

    /**
     * Marked one-shot, so a reattached view is not closed a second time with the same result.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun closeWithResult(result: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showBookedEventDetails(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showShareOptions(eventDataModel: EventDataModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showTimeSlotsDialog()

    /**
     * The callback reaches the view with the dialog request and is removed from the queue after
     * one delivery.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showTimeSlotSelectDialog(onSelect: (EventDataModel) -> Unit)
}
