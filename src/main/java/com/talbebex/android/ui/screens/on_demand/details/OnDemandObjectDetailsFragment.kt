/*
 * Shows one on-demand object: its card, description, host profile, and buttons to buy it or to get
 * its resource. The fragment is created through newInstance with a parcelable launcher, and the
 * presenter is built from that launcher. The presenter then drives the screen through the
 * OnDemandObjectDetailsView callbacks. onViewCreated hides the host row and both button rows and
 * routes their clicks to the presenter, and later show calls reveal them. The host profile and
 * purchase open new activities, while get-resource swaps in a fragment on the back stack.
 */
package com.talbebex.android.ui.screens.on_demand.details

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar

import com.talbebex.android.R
import com.talbebex.android.base.ext.replaceFragmentWithAnimationFromBottom
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectStatusDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.on_demand.OnDemandObjectCardView
import com.talbebex.android.ui.screens.on_demand.details.resource.OnDemandObjectResourceFragment
import com.talbebex.android.ui.screens.on_demand.purchase.OnDemandObjectPurchaseActivity
import com.talbebex.android.ui.screens.on_demand.purchase.OnDemandObjectPurchaseLauncher
import com.talbebex.android.ui.screens.profile.UserProfileActivity
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.wigets.CircleImageView
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OnDemandObjectDetailsFragment() :
    BaseMvpFragment<OnDemandObjectDetailsPresenter>(),
    OnDemandObjectDetailsView {

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * Use this to create the fragment, because providePresenter requires the launcher stored
         * here and fails if it is missing.
         */
        fun newInstance(
            previewLauncher: OnDemandObjectDetailsLauncher
        ): OnDemandObjectDetailsFragment {
            return OnDemandObjectDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
                }
            }
        }
    }

    /**
     * The presenter can be assigned in several ways: by injection, by the Moxy binder, or directly
     * in providePresenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OnDemandObjectDetailsPresenter

    override val layoutId: Int = R.layout.on_demand_object_details_fragment

    /**
     * Checks isInitialized so that reading this before any assignment yields null rather than
     * throwing UninitializedPropertyAccessException.
     */
    override val providePresenter: OnDemandObjectDetailsPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    /**
     * Each view is looked up on first access through requireView. Touching one before the view
     * exists throws IllegalStateException.
     */
    val vToolbar: Toolbar by lazy { requireView().findViewById<Toolbar>(R.id.toolbar) }
    val vProgress: ProgressView by lazy { requireView().findViewById<ProgressView>(R.id.progress_view) }
    val vOnDemandObjectCard: OnDemandObjectCardView by lazy {
        requireView().findViewById<OnDemandObjectCardView>(R.id.on_demand_object_card)
    }
    val vPurchaseButtonContainer: RelativeLayout by lazy {
        requireView().findViewById<RelativeLayout>(R.id.purchase_button_container)
    }
    val vPurchaseButton: RobotoButton by lazy { requireView().findViewById<RobotoButton>(R.id.purchase_button) }
    val vGetResourceButtonContainer: RelativeLayout by lazy {
        requireView().findViewById<RelativeLayout>(R.id.get_resource_button_container)
    }
    val vGetResourceButton: RobotoButton by lazy {
        requireView().findViewById<RobotoButton>(R.id.get_resource_button)
    }
    val vOnDemandObjectDescription: RobotoTextView by lazy {
        requireView().findViewById<RobotoTextView>(R.id.on_demand_object_description)
    }
    val vHostedByContainer: LinearLayout by lazy {
        requireView().findViewById<LinearLayout>(R.id.hosted_by_container)
    }
    val vHostedByDisclosure: AppCompatImageView by lazy {
        requireView().findViewById<AppCompatImageView>(R.id.hosted_by_disclosure)
    }
    val vHostPhoto: CircleImageView by lazy { requireView().findViewById<CircleImageView>(R.id.host_photo) }
    val vHostName: RobotoTextView by lazy { requireView().findViewById<RobotoTextView>(R.id.host_name) }
    val vHostPro: RobotoTextView by lazy { requireView().findViewById<RobotoTextView>(R.id.host_pro) }

    // Builds the presenter from the launcher passed in the fragment arguments.
    @ProvidePresenter
    override fun providePresenter(): OnDemandObjectDetailsPresenter {
        // The !! throws NullPointerException when the arguments lack the launcher, and the cast
        // throws ClassCastException if a different Parcelable was stored.
        val launcher = args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER)!! as OnDemandObjectDetailsLauncher
        // Storing the new presenter in the field lets the providePresenter property return it from
        // then on.
        return OnDemandObjectDetailsPresenter(launcher).also { presenter = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.on_demand_object) { onBackPressed() }

        // Stays hidden until showHostProfile receives a non-null profile.
        visible(vHostedByContainer, false)
        vHostedByContainer.setOnClickListener { presenter.onHostProfileClicked() }

        // Stays hidden until the presenter calls showPurchaseButton(true).
        visible(vPurchaseButtonContainer, false)
        vPurchaseButton.setOnClickListener { presenter.onPurchaseClicked() }

        // Stays hidden until showOnDemandObjectPurchase receives a purchase whose active flag is
        // true.
        visible(vGetResourceButtonContainer, false)
        vGetResourceButton.setOnClickListener { presenter.onGetResourceClicked() }
    }

    override fun showProgress(show: Boolean) {
        visible(vProgress, show)
    }

    override fun showOnDemandObject(
        onDemandObject: OnDemandObjectDataModel,
        onDemandObjectStatus: OnDemandObjectStatusDataModel
    ) {
        vOnDemandObjectCard.showOnDemandObject(onDemandObject)
        vOnDemandObjectDescription.text = onDemandObject.about
    }

    override fun showOnDemandObjectPurchase(
        onDemandObjectPurchaseDataModel: OnDemandObjectPurchaseDataModel?,
        providerProfile: ProviderProfileDataModel
    ) {
        vOnDemandObjectCard.showOnDemandObjectPurchase(onDemandObjectPurchaseDataModel, providerProfile)
        // A null purchase counts as inactive. For example, a null purchase or active = false hides
        // the get-resource row, and active = true shows it.
        visible(vGetResourceButtonContainer, onDemandObjectPurchaseDataModel?.active ?: false)
    }

    override fun showHostProfile(hostProfile: UserProfileDataModel?, clickable: Boolean) {
        // With a null profile only the container is hidden. The name, badge and photo keep
        // whatever they showed before.
        visible(vHostedByContainer, hostProfile != null)
        hostProfile?.let { profile ->
            vHostName.text = profile.fullName
            visible(vHostPro, profile.isInstructor)
            // The same flag shows the disclosure arrow and enables the row. A disabled row does
            // not deliver clicks to onHostProfileClicked.
            visible(vHostedByDisclosure, clickable)
            vHostedByContainer.isEnabled = clickable
            profile.image.prepare().into(vHostPhoto)
        }
    }

    override fun showPurchaseButton(visible: Boolean) {
        visible(vPurchaseButtonContainer, visible)
    }

    /**
     * When this fragment's manager has back stack entries, it pops the top one and reports the
     * back press as consumed. With zero entries it returns false, leaving the back press to the
     * caller.
     */
    override fun handleActivityBackPressed(): Boolean {
        if (requireFragmentManager().backStackEntryCount > 0) {
            requireFragmentManager().popBackStack()
            return true
        }
        return false
    }

    /**
     * Opens the profile in a separate activity, using the launcher the presenter built.
     */
    override fun showHostProfileDetails(launcher: UserProfilePreviewLauncher) {
        startNewActivity(
            activity,
            UserProfileActivity::class,
            UserProfileActivity.args(launcher)
        )
    }

    /**
     * Purchasing happens in its own activity, so this screen stays underneath it.
     */
    override fun showPurchaseScreen(launcher: OnDemandObjectPurchaseLauncher) {
        startNewActivity(
            activity,
            OnDemandObjectPurchaseActivity::class,
            OnDemandObjectPurchaseActivity.args(launcher)
        )
    }

    override fun showGetResourceScreen(launcher: OnDemandObjectDetailsLauncher) {
        // Replaces the current fragment with the resource screen using a bottom animation. The
        // addToBackStack(null) call records the transaction so a back press can reverse it.
        baseActivity.replaceFragmentWithAnimationFromBottom(
            OnDemandObjectResourceFragment.newInstance(launcher)
        ) {
            addToBackStack(null)
        }
    }

}
