/*
 * Tests messaging between members, gyms and event attendees against StubBackend. A conversation
 * screen is reached either from the Messages tab list or from a ConversationPreviewLauncher.
 * signIn also loads the signed-in profile, and messagesOf reads a user's messages as raw JSON to
 * check delivery, read state and a reply's gym. Some tests switch accounts mid-test to read the
 * same thread from the other side.
 */
package com.talbebex.android.ui.screens.messages

import android.app.Activity
import android.content.Intent
import com.talbebex.android.AppRun
import com.talbebex.android.getInjector
import com.talbebex.android.ui.screens.feed.StubApi
import com.talbebex.android.ui.screens.messages.details.ConversationDetailsActivity
import com.talbebex.android.ui.screens.messages.details.ConversationDetailsFragment
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.screens.messages.list.ConversationsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import talbebex.stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class ConversationsTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppRun.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = StubBackend.stop()
    }

    private fun conversation(intent: Intent): ConversationDetailsFragment {
        val activity = Robolectric.buildActivity(ConversationDetailsActivity::class.java, intent).setup().get()
        // The fragment is added after setup, so wait until the fragment manager holds one.
        AppRun.settle { activity.supportFragmentManager.fragments.isNotEmpty() }
        return activity.supportFragmentManager.fragments.single() as ConversationDetailsFragment
    }

    /** The conversation as its caller (a profile, a gym, an event) opens it. */
    private fun conversation(launcher: ConversationPreviewLauncher): ConversationDetailsFragment {
        val app = RuntimeEnvironment.getApplication()
        // argsConversation(launcher) is applied to the intent to set the caller's extras.
        return conversation(Intent(app, ConversationDetailsActivity::class.java).apply(ConversationDetailsActivity.argsConversation(launcher)))
    }

    /** Opens the conversation the Messages tab shows with [name], as a tap on it does. */
    private fun fromMyConversations(name: String): ConversationDetailsFragment {
        val list = StubApi.host(ConversationsFragment())
        StubApi.row(list.vList, name).performClick()
        // The list's tap only records a start request, which is replayed here into a real
        // activity.
        return conversation(shadowOf(list.requireActivity()).nextStartedActivity)
    }

    private fun send(to: ConversationDetailsFragment, text: String) {
        // Wait for the input to be enabled; the assert makes a disabled input fail here instead of
        // the text going nowhere.
        AppRun.settle { to.edMessage.isEnabled }
        assertTrue(to.edMessage.isEnabled)
        to.edMessage.setText(text)
        to.vSend.performClick()
    }

    /** Signs in, then loads what the main screen's profile tab loads at the start: my profile, network, gyms I run, permissions. */
    private fun signIn(email: String, password: String) {
        AppRun.signIn(email, password)
        var done = false
        val dataManager = getInjector(RuntimeEnvironment.getApplication()).dataManager
        // done is set by the success callback and serves as the settle condition; an error is
        // rethrown from the callback.
        dataManager.requestUserProfile(dataManager.currentLoginUserId).subscribe({ done = true }, { throw it })
        AppRun.settle { done }
    }

    private fun messagesOf(email: String, password: String) =
        StubApi.call(StubApi.token(email, password), "GET", "v2/user/messages")

    @Test
    fun myConversationsOpenAndReplyToAMember() {
        signIn("alice@example.com", "password1")
        val list = StubApi.host(ConversationsFragment())
        // The gym conversation's row showing means the list has loaded.
        StubApi.row(list.vList, "Riverside Fitness")
        val ben = fromMyConversations("Ben Carter")
        StubApi.row(ben.recyclerView, "Spin tomorrow morning?")
        // opening it marks Ben's message read
        val read = Regex("\"status\":1,\"text\":\"Spin tomorrow morning")
        AppRun.settle { read.containsMatchIn(messagesOf("ben@example.com", "password2")) }
        assertTrue(read.containsMatchIn(messagesOf("ben@example.com", "password2")))

        send(ben, "Running late")
        StubApi.row(ben.recyclerView, "Running late")
        // Asserted right after the row shows, with no settle.
        assertTrue("Running late" in messagesOf("ben@example.com", "password2"))

        // Signed in as Ben, the same thread opened from his list must show Alice's message.
        signIn("ben@example.com", "password2")
        StubApi.row(fromMyConversations("Alice Walker").recyclerView, "Running late")
    }

    @Test
    fun messageAGymAndItsAdminReplies() {
        signIn("alice@example.com", "password1")
        // Alice writes to the gym through a launcher; Dan, signed in next, answers from his own
        // list.
        send(conversation(ConversationPreviewLauncher(1, 0, 102)), "Open on Sunday?")
        AppRun.settle { "Open on Sunday?" in messagesOf("owner.dan@example.com", "password4") }

        signIn("owner.dan@example.com", "password4")
        val thread = fromMyConversations("Alice Walker")
        StubApi.row(thread.recyclerView, "Open on Sunday?")
        send(thread, "Yes, 9 to 5")
        AppRun.settle { "Yes, 9 to 5" in messagesOf("alice@example.com", "password1") }
        // [^}]* keeps gymId and text inside one JSON object, so the reply must be filed under gym
        // 102.
        assertTrue(Regex("\"gymId\":102[^}]*\"text\":\"Yes, 9 to 5\"").containsMatchIn(messagesOf("alice@example.com", "password1")))
    }

    @Test
    fun messageAllAttendeesOfMyEvent() {
        val alice = StubApi.token("alice@example.com", "password1")
        // The bare array is wrapped under e for StubApi.obj. The first event Alice attends at
        // provider 101 supplies the event id for the launcher.
        val event = StubApi.obj("{\"e\":" + StubApi.call(alice, "GET", "v3/user/1/events/attending") + "}")["e"].asJsonArray
            .map { it.asJsonObject }.first { it["providerId"].asLong == 101L }["id"].asLong
        signIn("owner.dan@example.com", "password4")
        val toAttendees = conversation(ConversationPreviewLauncher(4, 0, 101, event))
        send(toAttendees, "Bring water")
        AppRun.settle { toAttendees.requireActivity().isFinishing }
        // Sending to all attendees closes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(toAttendees.requireActivity()).resultCode)
        assertTrue("Bring water" in messagesOf("alice@example.com", "password1"))
    }

    @Test
    fun noMessageToSomeoneWhoLeftMyNetwork() {
        val ella = StubApi.token("ella@example.com", "password5")
        // Ella first messages Alice, user 1, so a thread exists, then removes Alice from her
        // friends.
        StubApi.call(ella, "POST", "v2/user/messages/user/1", "{\"gymId\":0,\"messageText\":\"Pool tonight?\"}")
        StubApi.call(ella, "DELETE", "v3/user/5/friends/1")
        signIn("alice@example.com", "password1")
        val thread = fromMyConversations("Ella Green")
        AppRun.settle { thread.edMessage.hint == "Ella Green is no longer in your network" }
        assertEquals("Ella Green is no longer in your network", thread.edMessage.hint.toString())
        // The input states why in its hint and stays disabled.
        assertFalse(thread.edMessage.isEnabled)
    }

    @Test
    fun aRefusedMessageIsShownAndKept() {
        signIn("alice@example.com", "password1")
        val ben = conversation(ConversationPreviewLauncher(1, 2, 0))
        // Whitespace only: the refusal dialog must show, and the text must stay in the input.
        send(ben, "   ")
        AppRun.settle { ShadowDialog.getLatestDialog() != null }
        assertTrue("Write a message first." in AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertEquals("   ", ben.edMessage.text.toString())
    }

    @Test
    fun sendWaitsForText() {
        signIn("alice@example.com", "password1")
        val ben = conversation(ConversationPreviewLauncher(1, 2, 0))
        assertFalse(ben.vSend.isEnabled)
        // A leading newline before the text still leaves send disabled.
        ben.edMessage.setText("\nhi")
        assertFalse(ben.vSend.isEnabled)
    }
}
