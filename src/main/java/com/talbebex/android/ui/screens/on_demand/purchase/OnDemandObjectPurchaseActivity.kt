/*
 * Hosts the on-demand object purchase flow, built from the launcher in the start intent. onCreate
 * places the preparing fragment, and the presenter then drives the screens through the view
 * callbacks showPaymentScreen, showConfirmationScreen, showProgress and closeWithResult. Clicks
 * from the payment and result fragments come back through the listener interfaces and go straight
 * to the presenter, as do activity results. The start intent must carry the extra written by args,
 * because both onCreate and providePresenter read it.
 */
package com.talbebex.android.ui.screens.on_demand.purchase

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.replaceFragmentWithAnimationFromBottom
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.ui.screens.on_demand.purchase.payment.OnDemandObjectPurchasePaymentFragment
import com.talbebex.android.ui.screens.on_demand.purchase.preparing.OnDemandObjectPurchasePreparingFragment
import com.talbebex.android.ui.screens.on_demand.purchase.result.OnDemandObjectPurchaseResultFragment
import com.talbebex.android.ui.screens.on_demand.purchase.result.OnDemandObjectPurchaseResultLauncher
import com.talbebex.android.ui.wigets.ProgressView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OnDemandObjectPurchaseActivity : BaseActivity(), OnDemandObjectPurchaseView, OnDemandObjectPurchasePaymentFragment.OnPurchaseClickListener, OnDemandObjectPurchaseResultFragment.OnDoneClickListener {

    /**
     * Set by the first showFragment call, so every later call sees it non-null and pushes onto the
     * back stack.
     */
    var firstFragment: Fragment? = null

    @InjectPresenter
    lateinit var presenter: OnDemandObjectPurchasePresenter

    @ProvidePresenter
    fun providePresenter(): OnDemandObjectPurchasePresenter {
        // The !! throws NullPointerException when the intent lacks the extra written by args.
        val launcher = intent.getParcelableExtra<OnDemandObjectPurchaseLauncher>(EXTRA_PREVIEW_LAUNCHER)!!
        presenter = OnDemandObjectPurchasePresenter(launcher)
        return presenter
    }

    /**
     * Looked up on first use; if the layout has no R.id.progress view, showProgress does nothing.
     */
    val vProgress: View? by lazy {
        findViewById<ProgressView>(R.id.progress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launcher = intent.getParcelableExtra<OnDemandObjectPurchaseLauncher>(EXTRA_PREVIEW_LAUNCHER)!!
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(OnDemandObjectPurchasePreparingFragment.newInstance(launcher))
        }
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after finish, using the hold and pull_out_to_bottom
        // animations.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_bottom)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun closeWithResult(resultCode: Int) {
        // The result is set before finish so that the caller receives this code.
        setResult(resultCode)
        finish()
    }

    override fun showProgress(show: Boolean) {
        vProgress?.visible(show)
    }

    override fun showPaymentScreen(launcher: OnDemandObjectPurchaseLauncher) {
        showFragment(OnDemandObjectPurchasePaymentFragment.newInstance(launcher))
    }

    override fun showConfirmationScreen(launcher: OnDemandObjectPurchaseResultLauncher) {
        replaceFragmentWithAnimation(OnDemandObjectPurchaseResultFragment.newInstance(launcher))
    }

    override fun onPurchaseClicked(paymentParams: PaymentParamsDataModel) {
        presenter.purchaseOnDemandObject(paymentParams, this)
    }

    override fun onDoneClicked() {
        presenter.onDoneClicked()
    }

    private fun showFragment(fragment: Fragment) {
        // The first fragment, for example the payment screen, slides in from the bottom with no
        // back-stack entry; any later one replaces it with the other animation and is added to the
        // back stack, so Back returns to the previous screen.
        if (firstFragment != null) {
            replaceFragmentWithAnimation(fragment) {
                addToBackStack(null)
            }
        } else {
            firstFragment = fragment
            replaceFragmentWithAnimationFromBottom(fragment)
        }
    }

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns a lambda that writes the launcher into an Intent, for the caller to apply when
         * building the start intent.
         */
        fun args(previewLauncher: OnDemandObjectPurchaseLauncher): (Intent) -> Unit {
            return {
                it.putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
            }
        }
    }
}
