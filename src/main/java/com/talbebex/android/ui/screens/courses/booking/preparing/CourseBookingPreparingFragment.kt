/*
 * Shows a progress indicator and blocks back navigation until something else replaces this
 * fragment. Once the view exists, onViewCreated reveals the indicator inside withAnimation. The
 * companion factory stores a CourseBookingLauncher in the fragment arguments under
 * ARG_PREVIEW_LAUNCHER.
 */
package com.talbebex.android.ui.screens.courses.booking.preparing

import android.os.Bundle
import android.view.View
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.ext.withAnimation
import com.talbebex.android.base.mvp.BaseFragment
import com.talbebex.android.ui.screens.courses.booking.CourseBookingLauncher
import com.talbebex.android.ui.wigets.ProgressView

class CourseBookingPreparingFragment : BaseFragment() {

    override val layoutId = R.layout.booking_preparing_fragment
    /**
     * The lookup runs on first access and is then cached; view!! throws if read before the view is
     * created, so it is read only from onViewCreated onward.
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
         * Passing data through the arguments Bundle rather than a constructor keeps it when the
         * framework recreates the fragment with its no-argument constructor.
         */
        fun newInstance(previewLauncher: CourseBookingLauncher): CourseBookingPreparingFragment {
            val args = Bundle()
            args.putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            val fragment = CourseBookingPreparingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
