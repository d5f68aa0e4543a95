/*
 * Shows a progress indicator and blocks back navigation until something else replaces this
 * fragment. It works like the course booking counterpart, but inflates the participation consent
 * preview layout. The companion factory puts a ProviderParticipationConsentLauncher into the
 * arguments under ARG_PREVIEW_LAUNCHER.
 */
package com.talbebex.android.ui.screens.courses.booking.preparing

import android.os.Bundle
import android.view.View
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.ext.withAnimation
import com.talbebex.android.base.mvp.BaseFragment
import com.talbebex.android.ui.screens.participation.consent.ProviderParticipationConsentLauncher
import com.talbebex.android.ui.wigets.ProgressView

class ParticipationConsentPreparingFragment : BaseFragment() {

    override val layoutId = R.layout.provider_participation_consent_preview_fragment
    /**
     * This layout must contain a ProgressView with the id progress. The view is found on first
     * access and cached, and view!! throws if it is read before the view exists.
     */
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withAnimation {
            vProgress.visible(true)
        }
    }

    // Back presses are consumed while preparing.
    override fun handleActivityBackPressed(): Boolean = true

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * Arguments are put in a Bundle so they are kept when the fragment is recreated through
         * its no-argument constructor.
         */
        fun newInstance(previewLauncher: ProviderParticipationConsentLauncher): ParticipationConsentPreparingFragment {
            val args = Bundle()
            args.putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            val fragment = ParticipationConsentPreparingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
