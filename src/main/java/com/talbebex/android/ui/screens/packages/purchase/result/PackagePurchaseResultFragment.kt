/*
 * Shows the confirmation screen after a package purchase, filling a PackageCardView with the
 * package, the purchase, the provider and the owner. The presenter is built from a
 * PackagePurchaseResultLauncher read from the arguments and pushes data in through the
 * PackagePurchaseResultView callbacks. A Done click goes to the presenter. Its closeWithSuccess
 * callback forwards to the host activity, which must implement OnDoneClickListener. The toolbar
 * back arrow is hidden, so the user leaves only through Done or the system back key.
 */
package com.talbebex.android.ui.screens.packages.purchase.result

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar

import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.packages.PackageCardView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PackagePurchaseResultFragment : BaseMvpFragment<PackagePurchaseResultPresenter>(), PackagePurchaseResultView {

    /**
     * Implemented by the host activity. onAttach casts the activity to this type and throws
     * ClassCastException if it does not implement it.
     */
    interface OnDoneClickListener {
        fun onDoneClicked()
    }

    /**
     * providePresenter also assigns this field, so it is set as soon as Moxy creates the
     * presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PackagePurchaseResultPresenter

    override val layoutId = R.layout.package_purchase_confirmation_fragment

    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarBack by lazy { view!!.findViewById<ImageView>(R.id.toolbar_back) }
    val vBtnDone by lazy { view!!.findViewById<RobotoButton>(R.id.book_confirmation_btn_done) }
    val vPackageCard by lazy { view!!.findViewById<PackageCardView>(R.id.package_card) }
    val vConfirmationTitle by lazy { view!!.findViewById<RobotoTextView>(R.id.purchase_confirmation_title) }

    lateinit var doneClickListener: OnDoneClickListener

    /**
     * Returns null rather than throwing UninitializedPropertyAccessException while the presenter
     * has not been assigned yet.
     */
    override val providePresenter get() = if (::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): PackagePurchaseResultPresenter {
        // The launcher must have been stored by newInstance. If it is absent, !! throws
        // NullPointerException.
        val launcher = args.getParcelable<PackagePurchaseResultLauncher>(ARG_PREVIEW_LAUNCHER)!!
        return PackagePurchaseResultPresenter(launcher).also {
            presenter = it
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.confirmation)
        // Hiding the back arrow leaves Done as the in-screen way out.
        vToolbarBack.visible(false)

        // The click goes through the presenter rather than straight to doneClickListener, so the
        // presenter decides when closeWithSuccess is called.
        vBtnDone.setOnClickListener { presenter.onDoneClick() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        doneClickListener = activity as OnDoneClickListener
    }

    override fun showPackage(packageDataModel: PackageDataModel) {
        vPackageCard.showPackage(packageDataModel)

        // The comparison is an exact, case-sensitive match on "membership". Any other type, such
        // as "Membership", gets the generic purchase title.
        vConfirmationTitle.text =
            if (packageDataModel.type == "membership") {
                context!!.getString(R.string.package_membership_purchase_confirmation_title)
            } else {
                context!!.getString(R.string.package_purchase_confirmation_title)
            }
    }

    override fun showPackagePurchase(packagePurchaseDataModel: PackagePurchaseDataModel) {
        vPackageCard.showPackagePurchase(packagePurchaseDataModel)
    }

    override fun showProvider(providerDataModel: ProviderProfileDataModel) {
        vPackageCard.showProviderName(providerDataModel)
    }

    override fun showUser(userDataModel: UserProfileDataModel) {
        vPackageCard.showOwnerName(userDataModel)
    }

    /**
     * Relies on onAttach having run, otherwise the lateinit listener throws.
     */
    override fun closeWithSuccess() {
        doneClickListener.onDoneClicked()
    }

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * The launcher goes into the arguments Bundle, where providePresenter later reads it back.
         */
        fun newInstance(launcher: PackagePurchaseResultLauncher): PackagePurchaseResultFragment {
            return PackagePurchaseResultFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PREVIEW_LAUNCHER, launcher)
                }
            }
        }
    }
}
