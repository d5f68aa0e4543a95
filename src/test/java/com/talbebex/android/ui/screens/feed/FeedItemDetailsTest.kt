/*
 * Drives a feed post's comment thread end to end: Alice opens Dan's post from her news feed, and
 * each change she makes on the details screen is checked on screen and in the raw feed JSON that
 * Dan fetches from StubBackend. openDansPost builds the details activity from the intent the feed
 * started, and chooseOnComment answers the comment action sheet without showing it. The companion
 * starts the backend once before the class's tests and stops it after the last one.
 */
package com.talbebex.android.ui.screens.feed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.talbebex.android.AppRun
import com.talbebex.android.R
import com.talbebex.android.ui.screens.feed.details.FeedCommentsActionSheet
import com.talbebex.android.ui.screens.feed.details.FeedItemDetailsActivity
import com.talbebex.android.ui.screens.feed.details.FeedItemDetailsFragment
import com.talbebex.android.ui.screens.feed.list.NewsFeedFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class FeedItemDetailsTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    /** Alice opens the comments of Dan's post from her feed. */
    private fun openDansPost(): FeedItemDetailsFragment {
        AppRun.signIn("alice@example.com", "password1")
        val feed = StubApi.host(NewsFeedFragment())
        // Tapping the comment button only records a start request, because Robolectric does not
        // launch the next activity on its own.
        StubApi.row(feed.vList, "Dan Foster is going").findViewById<View>(R.id.post_btn_comment).performClick()
        val intent = shadowOf(feed.requireActivity()).nextStartedActivity
        // The recorded intent is replayed into a real FeedItemDetailsActivity, so the details
        // screen gets the same extras the feed put in.
        val activity = Robolectric.buildActivity(FeedItemDetailsActivity::class.java, intent).setup().get()
        // single() fails unless the activity holds exactly one fragment.
        return activity.supportFragmentManager.fragments.single() as FeedItemDetailsFragment
    }

    /**
     * Raw JSON text of the feed as Dan sees it; the assertions only search it for substrings.
     */
    private fun dansPostOnBackend(): String =
        StubApi.call(StubApi.token("owner.dan@example.com", "password4"), "GET", "v2/user/feed")

    /** Answers the comment's action sheet with [action]. */
    private fun chooseOnComment(post: FeedItemDetailsFragment, text: String, action: Int) {
        StubApi.row(post.vList, text).findViewById<View>(R.id.comment_iv_edit).performClick()
        val activity = shadowOf(post.requireActivity())
        // The edit icon must start FeedCommentsActionSheet for a result. The sheet is never built:
        // its answer goes straight back through receiveResult as an OK result carrying the chosen
        // action.
        val sheet = activity.nextStartedActivityForResult
        assertEquals(FeedCommentsActionSheet::class.java.name, sheet.intent.component!!.className)
        activity.receiveResult(sheet.intent, Activity.RESULT_OK, Intent().putExtra(FeedCommentsActionSheet.EXTRA_ACTION, action))
    }

    @Test
    fun addEditAndDeleteAComment() {
        val post = openDansPost()

        post.vInputText.setText("Booked for Monday")
        post.vPost.performClick()
        // Settle on the backend holding the new comment before looking for its row.
        AppRun.settle { "Booked for Monday" in dansPostOnBackend() }
        StubApi.row(post.vList, "Booked for Monday")

        chooseOnComment(post, "Booked for Monday", FeedCommentsActionSheet.RESULT_UPDATE)
        // Choosing update puts the comment's text back into the input, so the next post sends an
        // edit.
        assertEquals("Booked for Monday", post.vInputText.text.toString())
        post.vInputText.setText("Booked for Tuesday")
        post.vPost.performClick()
        AppRun.settle { "Booked for Tuesday" in dansPostOnBackend() }
        StubApi.row(post.vList, "Booked for Tuesday")

        chooseOnComment(post, "Booked for Tuesday", FeedCommentsActionSheet.RESULT_DELETE)
        AppRun.settle { "Booked for Tuesday" !in dansPostOnBackend() }
        // "Booked for" matches both versions, so this fails if the edit added a second comment
        // instead of replacing the first.
        assertFalse("Booked for" in dansPostOnBackend())
        // The rest of the post's feed text must survive the deletion.
        assertTrue("wait to try them." in dansPostOnBackend())
        // and it leaves the screen
        AppRun.settle { "Booked for Tuesday" !in AppRun.texts(post.vList) }
        assertFalse("Booked for Tuesday" in AppRun.texts(post.vList))
    }

    @Test
    fun anEmptyCommentCannotBeSent() {
        val post = openDansPost()
        assertFalse(post.vPost.isEnabled)
        // Typing and then clearing checks that the send button is re-evaluated on each text
        // change, not only at start.
        post.vInputText.setText("x")
        post.vInputText.setText("")
        assertFalse(post.vPost.isEnabled)
    }
}
