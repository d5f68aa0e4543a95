/*
 * Shows a progress indicator with an animation while an on-demand object purchase is being
 * prepared. It answers true for every activity back press. The newInstance factory stores the
 * given launcher as a Parcelable in the arguments bundle.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.preparing

import android.os.Bundle
import android.view.View
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.ext.withAnimation
import com.talbebex.android.base.mvp.BaseFragment
import com.talbebex.android.ui.screens.on_demand.purchase.OnDemandObjectPurchaseLauncher
import com.talbebex.android.ui.wigets.ProgressView

@Suppress("SpellCheckingInspection")
class OnDemandObjectPurchasePreparingFragment : BaseFragment() {

    override val layoutId = R.layout.booking_preparing_fragment

    /**
     * Looked up lazily through requireView, so it must not be read before the view exists;
     * onViewCreated is the first place it is read.
     */
    val vProgress by lazy { requireView().findViewById<ProgressView>(R.id.progress) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The visibility change runs inside withAnimation, so the progress view is revealed
        // through that animation helper rather than switched on directly.
        withAnimation { vProgress.visible(true) }
    }

    override fun handleActivityBackPressed() = true

    companion object {

        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        fun newInstance(
            previewLauncher: OnDemandObjectPurchaseLauncher
        ) = OnDemandObjectPurchasePreparingFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher) }
        }
    }

}
