/*
 * Opens a conversation screen, either directly from a ConversationPreviewLauncher in the intent or
 * by first asking NetworkActivity to pick a friend or gym. If the launcher has a nonzero author or
 * recipient id, ConversationDetailsFragment is shown at once. Otherwise the picker result is read
 * in onActivityResult: both profiles are looked up together, and a launcher is built from the
 * logged-in user and whatever ids were found. That launcher is stored in the intent and the
 * fragment is shown. The pending lookup is kept in profileLookup and disposed in onDestroy, and
 * onCreate and finish set matching slide animations.
 */
package com.talbebex.android.ui.screens.messages.details

import android.content.Intent
import com.talbebex.android.R
import com.talbebex.android.injector
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.network.NetworkActivity
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.Disposable
import android.os.Bundle

class ConversationDetailsActivity : BaseActivity() {

    companion object {
        const val EXTRA_CONVERSATION = "EXTRA_CONVERSATION"
        private const val REQUEST_NEW_RECEPIENT = 1

        /**
         * Adds no extras, so onCreate finds no EXTRA_CONVERSATION and opens the picker.
         */
        fun argsNewConversations(): (Intent) -> Unit =
            {
            }

        fun argsConversation(conversationPreviewLauncher: ConversationPreviewLauncher): (Intent) -> Unit =
            {
                it.putExtra(EXTRA_CONVERSATION, conversationPreviewLauncher)
            }
    }



    /**
     * Set only from the picker result; disposed in onDestroy.
     */
    private var profileLookup: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            val conversationLauncher = intent.getParcelableExtra<ConversationPreviewLauncher>(EXTRA_CONVERSATION)

            // Only authorId and recipientId are checked, so a launcher with both set to 0 is
            // treated like a missing one and the picker is started.
            if ((conversationLauncher == null || (conversationLauncher.authorId == 0L && conversationLauncher.recipientId == 0L))) {
                startNewActivity(NetworkActivity::class, REQUEST_NEW_RECEPIENT, NetworkActivity.argsPicker())
            } else {
                replaceFragment(ConversationDetailsFragment.newInstance(conversationLauncher))
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_NEW_RECEPIENT ->
                if (resultCode == RESULT_OK && data != null) {
                    val authorId = injector.currentLoginUserProvider.loginUserId
                    // A missing extra reads as 0, so at least one of the two ids must be nonzero
                    // for the lookup to run.
                    val recipientId = data.getLongExtra("EXTRA_PICKED_FRIEND_ID", 0L)
                    val providerId = data.getLongExtra("EXTRA_PICKED_GYM_ID", 0L)
                    if(providerId==0L && recipientId==0L){
                        finish()
                        return
                    }

                    // Takes the first emission of each profile stream as an Optional and zips the
                    // two, so the body runs once both are known. The Boolean result is ignored:
                    // success does nothing more and any error finishes the screen.
                    profileLookup = Single.zip(
                            this@ConversationDetailsActivity.injector.dataManager.observeUserProfile(recipientId).firstOptional(),
                            this@ConversationDetailsActivity.injector.dataManager.observeProviderProfile(providerId).firstOptional(), BiFunction<Optional<UserProfileDataModel>, Optional<ProviderProfileDataModel>, Boolean>
                    { user, gym ->

                        if(!gym.isPresent() && !user.isPresent()){
                            finish()
                            return@BiFunction true
                        }

                        val user = user.ifNull
                        val gym = gym.ifNull
                        // A missing profile gives id 0; e.g. only a gym with id 7 found yields
                        // ConversationPreviewLauncher(authorId, 0, 7).
                        val conversationPreviewLauncher = ConversationPreviewLauncher(authorId, user?.id
                                ?: 0, gym?.id ?: 0)

                        // The intent now carries the chosen conversation, just as if it had been
                        // started with argsConversation.
                        intent.putExtra(EXTRA_CONVERSATION, conversationPreviewLauncher)

                        replaceFragment(ConversationDetailsFragment.newInstance(conversationPreviewLauncher))
                        false
                    }).subscribe({}, { finish() })
                } else {
                    // A cancelled picker, or one that returns no data, closes the screen.
                    finish()
                }
        }


    }

    override fun onDestroy() {
        profileLookup?.dispose()
        super.onDestroy()
    }

    /**
     * Plays the exit slide that matches the entry animation set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
