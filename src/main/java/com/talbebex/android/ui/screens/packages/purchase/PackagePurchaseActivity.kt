/*
 * Hosts the package purchase flow as a sequence of fragments inside one activity. onCreate opens
 * the preparing screen, and the presenter then calls showTermsScreen, showPaymentScreen and
 * showConfirmationScreen. Each fragment's click callback is forwarded to the presenter, which ends
 * the flow through closeWithResult. The firstFragment field persists between showFragment calls
 * and picks the transition for each screen.
 */
package com.talbebex.android.ui.screens.packages.purchase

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
import com.talbebex.android.ui.screens.packages.purchase.payment.PackagePurchasePaymentFragment
import com.talbebex.android.ui.screens.packages.purchase.preparing.PackagePurchasePreparingFragment
import com.talbebex.android.ui.screens.packages.purchase.result.PackagePurchaseResultFragment
import com.talbebex.android.ui.screens.packages.purchase.result.PackagePurchaseResultLauncher
import com.talbebex.android.ui.screens.packages.purchase.terms.PackagePurchaseTermsFragment
import com.talbebex.android.ui.wigets.ProgressView

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PackagePurchaseActivity : BaseActivity(),
    PackagePurchaseView,
    PackagePurchaseTermsFragment.OnNextClickListener,
    PackagePurchasePaymentFragment.OnPurchaseClickListener,
    PackagePurchaseResultFragment.OnDoneClickListener {

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns an intent initializer for starting this activity. providePresenter and onCreate
         * both read this extra and throw if it is missing.
         */
        fun args(previewLauncher: PackagePurchaseLauncher): (Intent) -> Unit = {
            it.putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
        }
    }


    /**
     * Stays null until showFragment runs for the first time. After that, every new screen is added
     * to the back stack.
     */
    var firstFragment: Fragment? = null

    @InjectPresenter
    lateinit var presenter: PackagePurchasePresenter

    @ProvidePresenter
    fun providePresenter() =
        PackagePurchasePresenter(intent.getParcelableExtra(EXTRA_PREVIEW_LAUNCHER)!!).also { presenter = it }

    val vProgress: View? by lazy { findViewById<ProgressView>(R.id.progress) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launcher = intent.getParcelableExtra<PackagePurchaseLauncher>(EXTRA_PREVIEW_LAUNCHER)!!
        // The preparing screen is added without a transition animation and without a back stack
        // entry.
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(PackagePurchasePreparingFragment.newInstance(launcher))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from activities launched during purchasePackage, which receives this activity,
        // are forwarded so the presenter can handle them.
        presenter.onActivityResult(requestCode, resultCode, data)
    }


    override fun finish() {
        // The fragment is read before super.finish() so the exit animation can depend on which
        // screen is showing.
        val fragment = supportFragmentManager.findFragmentById(baseFragmentContainerId)
        super.finish()
        // Closing from the preparing screen keeps the default exit transition. Any later screen
        // slides the activity down, and this call has to come right after finish to take effect.
        if (fragment !is PackagePurchasePreparingFragment) {
            overridePendingTransition(R.anim.hold, R.anim.pull_out_to_bottom)
        }
    }

    override fun showTermsScreen(launcher: PackagePurchaseLauncher) {
        showFragment(PackagePurchaseTermsFragment.newInstance(launcher))
    }

    override fun showPaymentScreen(launcher: PackagePurchaseLauncher) {
        showFragment(PackagePurchasePaymentFragment.newInstance(launcher))
    }

    override fun showConfirmationScreen(launcher: PackagePurchaseResultLauncher) {
        // The confirmation screen replaces the current one without adding a back stack entry.
        replaceFragmentWithAnimation(PackagePurchaseResultFragment.newInstance(launcher))
    }

    override fun showProgress(show: Boolean) {
        vProgress?.visible(show)
    }

    override fun onTermsNextClicked(termsAccepted: Boolean) {
        presenter.onTermsAccepted(termsAccepted)
    }

    override fun onPurchaseClicked(paymentParams: PaymentParamsDataModel) {
        presenter.purchasePackage(paymentParams, this)
    }

    override fun onDoneClicked() {
        presenter.onDoneClicked()
    }

    override fun closeWithResult(resultCode: Int) {
        // The result code comes from the presenter and is set before finish, so the calling
        // activity receives it.
        setResult(resultCode)
        finish()
    }

    // The first screen slides in from the bottom; later screens are pushed onto the back stack.
    private fun showFragment(fragment: Fragment) {
        if (firstFragment != null)
            replaceFragmentWithAnimation(fragment) { addToBackStack(null) }
        else {
            firstFragment = fragment
            replaceFragmentWithAnimationFromBottom(fragment)
        }
    }

}
