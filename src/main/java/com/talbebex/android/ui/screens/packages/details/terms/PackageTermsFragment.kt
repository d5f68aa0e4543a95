/*
 * Shows one package's terms text in a text view and a matching title in the toolbar, both pushed
 * by PackageTermsPresenter through Moxy. newInstance puts the launcher into the arguments bundle,
 * and providePresenter later reads it back to build the presenter. The fragment therefore has to
 * be created through newInstance. The back handler pops this fragment manager's back stack.
 */
package com.talbebex.android.ui.screens.packages.details.terms

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PackageTermsFragment : BaseMvpFragment<PackageTermsPresenter>(), PackageTermsView {

    companion object {

        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * The launcher goes into the arguments bundle, so it is restored with the arguments when
         * the fragment is recreated.
         */
        fun newInstance(previewLauncher: PackageDetailsPreviewLauncher): PackageTermsFragment {
            val fragment = PackageTermsFragment()
            val args = Bundle()
            args.putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            fragment.arguments = args
            return fragment
        }
    }

    override val layoutId = R.layout.package_terms_fragment

    @Inject
    @InjectPresenter
    lateinit var presenter: PackageTermsPresenter

    // Null until the presenter has been assigned
    override val providePresenter: PackageTermsPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): PackageTermsPresenter? {
        // The !! throws if the arguments lack the launcher, which is the case when the fragment
        // was not built by newInstance.
        val previewLauncher: PackageDetailsPreviewLauncher? = args.getParcelable<PackageDetailsPreviewLauncher>(ARG_PREVIEW_LAUNCHER)
        presenter = PackageTermsPresenter(previewLauncher!!)
        return presenter
    }

    /**
     * Both views are looked up once and then cached, and reading either one before the fragment's
     * view exists throws.
     */
    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vPackageTerms by lazy { view?.findViewById<RobotoTextView>(R.id.package_detail_terms)!! }

    override fun showPackage(packageDataModel: PackageDataModel) {
        vPackageTerms.text = packageDataModel.termsText
    }

    override fun showTitle(title: String) {
        setupToolbar(vToolbar, title) {
            onBackPressed()
        }
    }

    /**
     * Returns true when an entry was popped, so the press counts as handled; false leaves the
     * press to the caller.
     */
    override fun handleActivityBackPressed(): Boolean {
        return if (fragmentManager!!.backStackEntryCount > 0) {
            fragmentManager!!.popBackStack()
            true
        } else {
            false
        }
    }
}
