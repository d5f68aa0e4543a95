/*
 * Displays a progress view, revealed inside withAnimation once the fragment's view is created, and
 * swallows back presses so the screen cannot be left with the back button. The event ID reaches it
 * only through the arguments bundle built by newInstance.
 */
package com.talbebex.android.ui.screens.events.booking.preparing

import android.os.Bundle
import android.view.View

import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.ext.withAnimation
import com.talbebex.android.base.mvp.BaseFragment
import com.talbebex.android.ui.wigets.ProgressView

class BookingPreparingFragment : BaseFragment() {

    override val layoutId = R.layout.booking_preparing_fragment

    /**
     * Resolved on first access and then cached; view!! throws if this is first read before the
     * fragment's view exists.
     */
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }

    companion object {

        private const val ARG_EVENT_ID = "ARG_EVENT_ID"

        fun newInstance(eventId: Long): BookingPreparingFragment {
            return BookingPreparingFragment()
                .apply {
                    // Keeping the ID in arguments rather than a field lets Android restore it when
                    // the system recreates the fragment.
                    arguments = Bundle().apply {
                        putLong(ARG_EVENT_ID, eventId)
                    }
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withAnimation {
            vProgress.visible(true)
        }
    }

    override fun handleActivityBackPressed(): Boolean {
        // NOTE: Disables back button
        return true
    }
}
