/*
 * Hosts the arrears payment screen. The launcher parcel added to the intent by args is read twice:
 * once to build the presenter and once to choose the first fragment. The fragment's pay click goes
 * to the presenter, which answers through showProgress and closeWithResult. Results from other
 * activities are also passed to the presenter. The screen slides in from the bottom and slides out
 * to it.
 */
package com.talbebex.android.ui.screens.packages.purchase.arrears

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.ui.screens.packages.purchase.arrears.payment.PackagePurchaseArrearsPaymentFragment
import com.talbebex.android.ui.wigets.ProgressView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PackagePurchaseArrearsActivity :
    BaseActivity(),
    PackagePurchaseArrearsView,
    PackagePurchaseArrearsPaymentFragment.OnPayArrearsClickListener {

    companion object {

        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns a lambda that fills an Intent, so the caller creates the Intent and this adds
         * only the launcher extra that both providePresenter and onCreate read.
         */
        fun args(previewLauncher: PackagePurchaseArrearsLauncher): ((Intent) -> Unit) {
            return { intent ->
                intent.putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: PackagePurchaseArrearsPresenter

    @ProvidePresenter
    fun providePresenter(): PackagePurchaseArrearsPresenter {
        // The !! throws if the activity was started without the extra, for example not through
        // args.
        val launcher = intent.getParcelableExtra<PackagePurchaseArrearsLauncher>(EXTRA_PREVIEW_LAUNCHER)!!
        presenter = PackagePurchaseArrearsPresenter(launcher)
        return presenter
    }

    /**
     * Resolved on first access and then cached, so a call before the layout is set would keep null
     * for good.
     */
    val vProgress: View? by lazy { findViewById<ProgressView>(R.id.progress) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_bottom, R.anim.hold)

        val previewLauncher = intent.getParcelableExtra<Parcelable?>(EXTRA_PREVIEW_LAUNCHER)
        createFragmentIfNotExists(savedInstanceState) {
            // A missing extra or a Parcelable of another type falls into else and crashes startup
            // with a RuntimeException.
            when (previewLauncher) {
                is PackagePurchaseArrearsLauncher -> {
                    PackagePurchaseArrearsPaymentFragment.newInstance(previewLauncher)
                }
                else -> throw RuntimeException("Launcher $previewLauncher is not supported yet")
            }.let {
                replaceFragment(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_bottom)
    }

    override fun closeWithResult(resultCode: Int) {
        // The result must be set before finish, or the caller does not receive it.
        setResult(resultCode)
        finish()
    }

    override fun showProgress(show: Boolean) {
        vProgress?.visible(show)
    }

    override fun onPayArrearsClicked(paymentParams: PaymentParamsDataModel) {
        presenter.payArrears(paymentParams, this)
    }
}
