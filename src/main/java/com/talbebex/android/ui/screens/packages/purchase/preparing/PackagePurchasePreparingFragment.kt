/*
 * Shows an animated progress indicator while a package purchase is being prepared. Back presses
 * are swallowed, so the user stays on this screen until the host replaces it. The companion
 * factory is the way to build it, since it packs the purchase launcher into the fragment
 * arguments.
 */
package com.talbebex.android.ui.screens.packages.purchase.preparing

import android.os.Bundle
import android.view.View

import com.talbebex.android.R
import com.talbebex.android.base.ext.withAnimation
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseFragment
import com.talbebex.android.ui.screens.packages.purchase.PackagePurchaseLauncher
import com.talbebex.android.ui.wigets.ProgressView

class PackagePurchasePreparingFragment : BaseFragment() {

    override val layoutId = R.layout.booking_preparing_fragment

    /**
     * Resolved on first access through view!!, so it may only be touched once the view exists, as
     * onViewCreated does below.
     */
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }


    // Back presses are consumed while this screen is shown
    override fun handleActivityBackPressed(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress view is switched to visible inside withAnimation rather than directly.
        withAnimation {
            vProgress.visible(true)
        }
    }

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * The launcher goes into the arguments Bundle under ARG_PREVIEW_LAUNCHER, which Android
         * keeps across fragment recreation.
         */
        fun newInstance(previewLauncher: PackagePurchaseLauncher): PackagePurchasePreparingFragment {
            return PackagePurchasePreparingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
                }
            }
        }
    }
}
