/*
 * Shows the resource of an on-demand object. The fragment is built with a launcher in its
 * arguments, and Moxy gets the presenter through providePresenter. The presenter then pushes
 * purchase status texts and a view intent back through the view interface. Clicks on the
 * get-resource button go to the presenter, which decides whether there is a URL to open.
 */
package com.talbebex.android.ui.screens.on_demand.details.resource

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseStatusDataModel
import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsLauncher
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OnDemandObjectResourceFragment : BaseMvpFragment<OnDemandObjectResourcePresenter>(), OnDemandObjectResourceView {
    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * This is the way to create the fragment with its launcher argument; providePresenter
         * reads the launcher from these arguments and throws if it is absent.
         */
        fun newInstance(previewLauncher: OnDemandObjectDetailsLauncher): OnDemandObjectResourceFragment {
            val fragment = OnDemandObjectResourceFragment()
            val args = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override val layoutId: Int = R.layout.on_demand_object_resource_fragment

    @Inject
    @InjectPresenter
    lateinit var presenter: OnDemandObjectResourcePresenter

    /**
     * Reports null until the presenter field has been assigned, so callers can check for a
     * presenter without hitting an uninitialized lateinit exception.
     */
    override val providePresenter: OnDemandObjectResourcePresenter? get() {
        return if (::presenter.isInitialized) {
            presenter
        } else {
            null
        }
    }

    @ProvidePresenter
    override fun providePresenter(): OnDemandObjectResourcePresenter {
        // The !! throws if the fragment was not created through newInstance.
        val launcher = args.getParcelable<OnDemandObjectDetailsLauncher>(ARG_PREVIEW_LAUNCHER)!!
        // The instance is assigned here as well as returned, so the field holds it even before the
        // binder's bind runs.
        presenter = OnDemandObjectResourcePresenter(launcher)
        return presenter
    }

    /**
     * Each lookup needs view to be non-null, so these are first read in onViewCreated; reading one
     * earlier throws.
     */
    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarBack: ImageView by lazy { view!!.findViewById<ImageView>(R.id.toolbar_back) }
    val vToolbarCancel: RobotoButton by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_cancel) }

    val vResourceUrlText: RobotoTextView by lazy { view!!.findViewById<RobotoTextView>(R.id.on_demand_object_resource_url_text) }
    val vResourceText: RobotoTextView by lazy { view!!.findViewById<RobotoTextView>(R.id.on_demand_object_resource_text) }
    val vGetResourceButton: RobotoButton by lazy { view!!.findViewById<RobotoButton>(R.id.on_demand_object_get_resource_button) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.on_demand_object_get_resource)
        vToolbarBack.visible(false)
        vToolbarCancel.visible(true)
        vToolbarCancel.setOnClickListener {
            closeKeyboard()
            onBackPressed()
        }
        vGetResourceButton.setOnClickListener {
            presenter.onGetResourceClicked()
        }
    }

    override fun handleActivityBackPressed(): Boolean {
        // Pops one back stack entry and reports the press as handled; with an empty back stack it
        // returns false without doing anything.
        return if (fragmentManager!!.backStackEntryCount > 0) {
            fragmentManager!!.popBackStack()
            true
        } else {
            false
        }
    }

    override fun showOnDemandObjectPurchaseStatus(onDemandObjectPurchaseStatusDataModel: OnDemandObjectPurchaseStatusDataModel) {
        vResourceUrlText.text = onDemandObjectPurchaseStatusDataModel.objectUrlText
        vResourceText.text = onDemandObjectPurchaseStatusDataModel.objectText
    }

    override fun openObjectUrl(intent: Intent) {
        // Throws if the fragment is no longer attached to an activity when the presenter sends the
        // intent.
        activity!!.startActivity(intent)
    }
}
