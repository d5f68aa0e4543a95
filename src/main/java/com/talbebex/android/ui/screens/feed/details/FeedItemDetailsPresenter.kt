/*
 * Drives the detail screen of one feed entry: when created it subscribes to that entry and its
 * comments and forwards each emission to the view. Comment input switches between posting and
 * updating through editMode and commentToUpdate. onEditCommentClicked stores a comment and opens
 * an action sheet, onActivityResult deletes that comment or loads it for editing, and
 * onPostComment sends the text. The other handlers wrap clicked models into launchers for related
 * screens.
 */
package com.talbebex.android.ui.screens.feed.details

import android.app.Activity
import android.content.Intent

import com.talbebex.android.R
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.FeedCommentDataModel
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserPermissionsDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.events.calendar.ProviderCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.share.ShareProviderPreviewLauncher

import moxy.InjectViewState

@InjectViewState
class FeedItemDetailsPresenter(
        val previewLauncher: FeedItemDetailsPreviewLauncher
) : BasePresenter<FeedItemDetailsView>() {

    companion object {
        /**
         * Request code given to showCommentsActionSheet and checked in onActivityResult to
         * recognise that sheet's result.
         */
        const val REQUEST_ACTIONS = 1
    }


    /**
     * True while posting updates commentToUpdate instead of creating a comment; this class sets it
     * only in prepareMode.
     */
    var editMode: Boolean = false
    var commentToUpdate: FeedCommentDataModel? = null

    /**
     * Puts the input in post mode before subscribing; filterOutOptional drops empty entry values,
     * while every emitted comment list goes to the view as is.
     */
    init {
        prepareMode(false)

        bindSubscribe(dataManager.observeFeedEntry(previewLauncher.id)
                .filterOutOptional()
                .doOnNext { viewState.showFeed(it) })

        bindSubscribe(dataManager
                .observeFeedComments(previewLauncher.id)
                .doOnNext { viewState.showComments(it) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, non-OK results and null data are ignored; a missing action extra
        // reads as -1.
        if (requestCode == REQUEST_ACTIONS && resultCode == Activity.RESULT_OK && data != null) {
            val action = data.getIntExtra(FeedCommentsActionSheet.EXTRA_ACTION, -1)
            if (action == FeedCommentsActionSheet.RESULT_DELETE) {
                // The edit state stays until the delete completes, and only then does
                // prepareMode(false) reset the input and clear commentToUpdate.
                bindSubscribe(dataManager
                        .deleteFeedComment(previewLauncher.id, commentToUpdate!!.id)
                        .doOnComplete { prepareMode(false) })
            } else if (action == FeedCommentsActionSheet.RESULT_UPDATE) {
                // Edit mode keeps commentToUpdate, because prepareMode clears it only outside edit
                // mode, and fills the input with the comment's current text for onPostComment.
                prepareMode(true, commentToUpdate!!.text)
            }
        }
    }


    fun onPostComment(text: String) {
        if (!checkInternetConnections()) {
            return
        }

        // In edit mode the text goes to commentToUpdate's id, otherwise it becomes a new comment;
        // a completed call returns the input to post mode.
        val task = if (editMode) dataManager.updateFeedComment(previewLauncher.id, commentToUpdate!!.id, text)
        else dataManager.createFeedComment(previewLauncher.id, text)
        bindSubscribe(task.doOnComplete { prepareMode(false) })
    }

    fun onEditCommentClicked(feedCommentDataModel: FeedCommentDataModel) {
        commentToUpdate = feedCommentDataModel
        viewState.showCommentsActionSheet(REQUEST_ACTIONS)
    }

    fun onUserClicked(userProfileDataModel: UserProfileDataModel) {
        viewState.showUserDetails(UserProfilePreviewLauncher(userProfileDataModel.id, userProfileDataModel.firstName))
    }

    fun onEventClicked(eventDataModel: EventDataModel) {
        viewState.showEventDetails(EventDetailsPreviewLauncher(eventDataModel.id))
    }

    fun onGymClicked(providerProfileDataModel: ProviderProfileDataModel) {
        viewState.showGymDetails(ProviderProfilePreviewLauncher(providerProfileDataModel.id))
    }

    fun onShareGym(provider: ProviderProfileDataModel) {
        // Uses the first permissions value for the current user, or empty permissions if none
        // arrives, to decide the "newsfeedPost" flag for this provider.
        bindSubscribe(
                dataManager.observeUserPermissions(dataManager.currentLoginUserId)
                        .first(UserPermissionsDataModel(listOf()))
                        .doOnSuccess {
                            viewState.showShareGym(ShareProviderPreviewLauncher(
                                    provider.id,
                                    provider.name,
                                    it.hasPermission(provider.id, "newsfeedPost"),
                                    provider.logoId, provider.defaultPictureId
                            ))
                        }
        )
    }

    fun onGymCalendarClicked(providerProfileDataModel: ProviderProfileDataModel) {
        viewState.showGymCalendar(ProviderCalendarEventsPreviewLauncher(providerProfileDataModel.name, providerProfileDataModel.id))
    }

    /**
     * Text defaults to empty, so returning to post mode also empties the input; the button title
     * switches between the post and update strings.
     */
    fun prepareMode(isEditMode: Boolean, text: String = "") {
        editMode = isEditMode
        val title = if (!editMode)
            application.getString(R.string.post)
        else
            application.getString(R.string.update)
        viewState.prepareInputs(text, title)

        if (!isEditMode) {
            commentToUpdate = null
        }
    }

    fun loadMoreFeed(feedEntryDataModel: FeedEntryDataModel) {
        bindSubscribe(dataManager
                .requestMoreFeed(feedEntryDataModel.id, DateUtils.createFrom(feedEntryDataModel.posted))
        )
    }

    /**
     * Calls back true only if the provider's id is in the first provider list of the current user;
     * an empty list or an error gives false.
     */
    fun isProviderInNetwork(provider: ProviderProfileDataModel, callback: (Boolean) -> Unit) {
        bindSubscribe(dataManager.observeUserProviders(dataManager.currentLoginUserId)
                .first(listOf())
                .doOnSuccess {
                    val network = it.firstOrNull { it.id == provider.id }
                    callback(network != null)
                }
                .doOnError { callback(false) })
    }
}
