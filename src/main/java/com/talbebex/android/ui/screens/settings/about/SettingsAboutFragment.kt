package com.talbebex.android.ui.screens.settings.about

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseFragment
import com.talbebex.android.base.utils.Html
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class SettingsAboutFragment : BaseFragment() {

    override val layoutId: Int = R.layout.settings_about_fragment
    /**
     * Each lazy lookup runs on first access and keeps that result; requireView() throws if it is
     * first read before the view exists.
     */
    val vToolbar by lazy { requireView().findViewById<Toolbar>(R.id.toolbar) }
    val versionName by lazy { requireView().findViewById<RobotoTextView>(R.id.about_version_name) }
    val versionCode by lazy { requireView().findViewById<RobotoTextView>(R.id.about_version_code) }
    val copyright by lazy { requireView().findViewById<RobotoTextView>(R.id.about_copyright) }
    val credits by lazy { requireView().findViewById<RobotoTextView>(R.id.settings_about_tv_credits) }
    val creditsTitle by lazy { requireView().findViewById<RobotoTextView>(R.id.settings_about_tv_credits_title) }
    val aboutTermsOfUse by lazy { requireView().findViewById<LinearLayout>(R.id.about_terms_of_use) }
    val aboutDataAndPrivacyPolicy by lazy { requireView().findViewById<LinearLayout>(R.id.about_data_and_privacy_policy) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, getString(R.string.about_toolbar_title)) { onBackPressed() }
        copyright.text = getString(R.string.about_copyright, SimpleDateFormat("yyyy").format(Date()))

        aboutDataAndPrivacyPolicy.setOnClickListener { showWebViewSimplePopup(getString(R.string.about_data_and_privacy_policy_uri)) }
        aboutTermsOfUse.setOnClickListener { showWebViewSimplePopup(getString(R.string.terms_and_conditions_uri)) }

        // Flags 0 asks only for basic info about this app's own package; any exception hides both
        // credits views instead of the version fields.
        try {
            val pInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
            versionName.text = pInfo.versionName
            versionCode.text = pInfo.versionCode.toString()
        } catch (ignored: Exception) {
            creditsTitle.visibility = View.GONE
            credits.visibility = View.GONE
        }

        // This runs whatever the try block did, so the credits text is set even when its views
        // were hidden.
        credits.text = Html.fromHtml(getTextFromRaw())
    }

    /**
     * Sizes the buffer from available(), fills it with one read and decodes with the platform
     * default charset; an IOException is printed and turns into an empty string.
     */
    private fun getTextFromRaw(): String {
        val raw = resources.openRawResource(R.raw.credits)
        return try {
            val array = ByteArray(raw.available())
            raw.read(array)
            raw.close()
            String(array)
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }

    }

    /**
     * Returning true marks the back press as handled here.
     */
    override fun handleActivityBackPressed(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }
}
