/*
 * Builds the invite screen, with a toolbar whose left button cancels and three rows that each
 * start a different way to invite. The contacts row pushes the address book fragment onto the back
 * stack. The SMS row opens a messaging app with an invite text filled in. The email row first asks
 * isEmailClient whether any app handles a mailto send, and then either composes the email or shows
 * a popup. Both invite texts are formatted string resources with the download address inserted.
 */
package com.talbebex.android.ui.screens.invite_user

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.talbebex.android.R
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseFragment
import com.talbebex.android.base.utils.Html
import com.talbebex.android.ui.screens.invite_user.address_book.AddressBookFragment
import com.talbebex.android.ui.screens.popups.DefaultPopup
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class InviteFragment : BaseFragment() {
    override val layoutId: Int
        get() = R.layout.invite_friends_fragment

    /**
     * Every handler is found through requireView, so this wiring only works once the view exists,
     * as it does here after super.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RobotoButton>(R.id.toolbar_action_left).setOnClickListener { onBackPressed() }
        requireView().findViewById<RobotoButton>(R.id.toolbar_action_left).setText(R.string.cancel)
        val rightButton = requireView().findViewById<RobotoButton>(R.id.toolbar_action_right)
        rightButton.visible(false, View.INVISIBLE)
        requireView().findViewById<RobotoTextView>(R.id.toolbar_title).setText(R.string.invite_friends)
        // The address book opens over this screen; its back press pops it.
        requireView().findViewById<LinearLayout>(R.id.invite_friend_v_contacts)
            .setOnClickListener { requireActivity().replaceFragmentWithAnimation(AddressBookFragment()) { addToBackStack(null) } }
        requireView().findViewById<LinearLayout>(R.id.invite_friend_v_sms)
            .setOnClickListener {
                // The download address goes in as the format argument of the SMS string resource.
                val text = getString(R.string.invite_friends_sms, "https://app.example/download")
                val intent = Intent(Intent.ACTION_VIEW)
                // An "sms:" URI with no number leaves the recipients to the user, and the
                // "sms_body" extra carries the text to fill in.
                intent.data = Uri.parse("sms:")
                intent.putExtra("sms_body",text)
                // startActivity throws ActivityNotFoundException when no app handles the intent,
                // and the catch keeps the tap from crashing the screen.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No messaging app on this device; the tap does nothing.
                }
            }
        requireView().findViewById<LinearLayout>(R.id.invite_friend_v_email)
            .setOnClickListener {
                when (isEmailClient()) {
                    true -> {
                        val text = getString(R.string.invite_friends_email, "https://app.example/download")
                        val emailIntent = Intent(Intent.ACTION_SENDTO)
                        emailIntent.data = Uri.parse("mailto:")
                        emailIntent.putExtra(Intent.EXTRA_EMAIL,"")
                        emailIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Shared via ExampleApp"
                        )
                        // The resource text goes through Html.fromHtml, so its markup becomes
                        // styled body text instead of raw tags.
                        emailIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            Html.fromHtml(text)
                        )
                        startActivity(emailIntent)
                    }
                    // With no mail app, a DefaultPopup activity opens with an empty first
                    // argument, the no-email message and the OK string.
                    false -> requireActivity().startNewActivity(
                        DefaultPopup::class,
                        DefaultPopup.args(
                            "",
                            getString(R.string.invite_friends_no_email),
                            getString(R.string.ok)
                        )
                    )
                }
            }
    }

    /**
     * Builds the same SENDTO mailto intent that the email row sends and asks the package manager
     * to resolve it. A null result means no installed activity can take it, and the method returns
     * false.
     */
    private fun isEmailClient(): Boolean {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL,"")
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            "Shared via ExampleApp"
        )
        if (emailIntent.resolveActivity(requireActivity().packageManager) != null) {
            return true
        }
        return false
    }
}
