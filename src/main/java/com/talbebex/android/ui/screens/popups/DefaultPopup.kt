/*
 * An activity that shows a dialog-style popup built from a DefaultPopupPreviewLauncher, which
 * callers put into its intent under EXTRA_INFO_POPUP by applying args. onCreate reads that
 * launcher, fills the text views through setPopUpText, shows a link row that opens WebViewPopup
 * when a Url is given, and wires the two buttons. The positive button ends the activity with
 * RESULT_OK, while the negative button and back both end it with RESULT_CANCELED. The extra must
 * be present, because both reads force it non-null with !!.
 */
package com.talbebex.android.ui.screens.popups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class DefaultPopup: BaseActivity() {

    companion object {
        const val EXTRA_INFO_POPUP = "EXTRA_INFO_POPUP"

        /**
         * Returns an Intent extension lambda that stores the launcher under EXTRA_INFO_POPUP, so
         * it can be applied to the intent that starts this activity.
         */
        fun args(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_INFO_POPUP, defaultPopupPreviewLauncher)
        }

        /**
         * Only title, message and positive are set, so negative stays null (negative button
         * hidden), url stays null (no link row) and subText stays "" (secondary text hidden).
         */
        fun args(title: String, message: String, positive: String) = args(DefaultPopupPreviewLauncher(title, message, positive))
    }

    override val layoutId: Int = R.layout.popup_default

    /** Views */

    // Renamed getter so it does not clash with Activity.getTitle()
    @get:JvmName("getTitle_2")
    val title: RobotoTextView by lazy { findViewById(R.id.base_pop_up_title) }
    val content: RobotoTextView by lazy { findViewById(R.id.base_popup_content) }
    val contentSecondary: RobotoTextView by lazy { findViewById(R.id.base_popup_secondary) }
    val contentCode: RobotoTextView by lazy { findViewById(R.id.base_popup_code) }
    val buttonNegative: RobotoButton by lazy { findViewById(R.id.base_popup_button_negative) }
    val buttonPositive: RobotoButton by lazy { findViewById(R.id.base_popup_button_positive) }
    val vAdditionalBtnText: RobotoTextView by lazy { findViewById(R.id.base_popup_additional_button_text) }
    val vAdditionalBtn: LinearLayout by lazy { findViewById(R.id.base_popup_additional_button) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the caller skipped args, the extra is null here and the !! makes creation throw.
        val launcher = intent.getParcelableExtra<DefaultPopupPreviewLauncher>(EXTRA_INFO_POPUP)!!

        setPopUpText()

        // if url is set
        vAdditionalBtn.visibility = View.GONE
        // launcher.url is a val, which lets the compiler smart-cast it to non-null for the lines
        // below.
        if (launcher.url != null) {
            vAdditionalBtnText.text = launcher.url.urlText
            vAdditionalBtn.visibility = View.VISIBLE
            vAdditionalBtn.setOnClickListener {
                // Passes the Url's url field as the address to open; urlText is used only as the
                // row's label.
                startNewActivity(WebViewPopup::class, WebViewPopup.args(launcher.url.url))
            }
        }

        // negative button with action color
        if (launcher.actionColorOnNegativeBtn) {
        }
        buttonNegative.setOnClickListener {
            onButtonNegativeClick()
        }

        buttonPositive.setOnClickListener {
            onButtonPositiveClick()
        }
    }

    fun onButtonPositiveClick() {
        // The result Intent carries no extras, so a caller can only tell OK from canceled.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    fun onButtonNegativeClick() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    /**
     * Back is routed to the negative handler, so pressing back also returns RESULT_CANCELED and
     * finishes the activity.
     */
    override fun onBackPressed() {
        onButtonNegativeClick()
    }

    protected fun setPopUpText() {
        // Reads the extra again rather than taking the launcher from onCreate, so this method also
        // requires the extra to be present.
        val launcher = intent.getParcelableExtra<DefaultPopupPreviewLauncher>(EXTRA_INFO_POPUP)!!

        showText(title, launcher.title)

        showText(content, launcher.message, withLinks = true)
        showText(contentSecondary, launcher.subText, withLinks = true)
        showText(contentCode, launcher.code)

        // positive defaults to "", so the button's visibility depends on the caller supplying
        // non-empty text.
        buttonPositive.visible(launcher.positive.isNotEmpty())
        buttonPositive.text = launcher.positive

        val negative = launcher.negative

        // Both null and "" count as no negative button, and null is turned into "" before it is
        // assigned as the text.
        buttonNegative.visible(negative != null && negative.isNotEmpty())
        buttonNegative.text = negative ?: ""
    }

    /**
     * Null or empty text is passed to visible as false and is written as "". With withLinks,
     * LinkMovementMethod lets link spans inside the text respond to taps.
     */
    private fun showText(textView: TextView, text: String?, withLinks: Boolean = false) {
        textView.visible(text != null && text.isNotEmpty())
        textView.text = text ?: ""
        if (withLinks) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
