/*
 * Shows a list of packages in a RecyclerView with pull-to-refresh, a full-screen progress state
 * and navigation to a details screen. A launcher object passed to newInstance is stored in the
 * arguments. providePresenter reads it back and hands it to PackagesPresenter under whichever of
 * its two types it matches. Adapter clicks go to the presenter, which drives the screen back
 * through the PackagesView methods. The view fields resolve lazily from requireView, so they work
 * only once the view exists.
 */
package com.talbebex.android.ui.screens.packages.list

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talbebex.android.R
import com.talbebex.android.base.ext.animateAlphaVisibility
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.screens.packages.details.PackageDetailsActivity
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PackagesFragment: BaseMvpFragment<PackagesPresenter>(), PackagesView {
    companion object{
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"
        /**
         * Both overloads store their launcher under the same key, and providePresenter later tells
         * the two kinds apart by type alone.
         */
        fun newInstance(previewLauncher: ProviderPackagesPreviewLauncher) = PackagesFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
        }
        fun newInstance(previewLauncher: EventPackagesPreviewLauncher) = PackagesFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
        }
    }

    override val layoutId = R.layout.packages_list_fragment

    /**
     * Assigned either by providePresenter or by the Moxy binder's bind, so it is unset until Moxy
     * has created or restored the presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PackagesPresenter

    @ProvidePresenter
    override fun providePresenter(): PackagesPresenter {
        // A missing argument or an unrelated Parcelable type makes both safe casts below yield
        // null, so the presenter then gets two nulls.
        val previewLauncher = args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER)
        presenter = PackagesPresenter(
            previewLauncher as? ProviderPackagesPreviewLauncher, previewLauncher as? EventPackagesPreviewLauncher
        )
        return presenter
    }

    /**
     * Each lookup runs once on first access, and any access before the view exists throws from
     * requireView.
     */
    val vToolbar by lazy { requireView().findViewById<Toolbar>(R.id.toolbar) }
    val vFetchedProgress by lazy { requireView().findViewById<ProgressBar>(R.id.fetched_progress) }
    val vList by lazy { requireView().findViewById<RecyclerView>(R.id.list_recycler_view) }
    val vSwipeToRefresh by lazy { requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh) }

    lateinit var adapter: PackagesAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.package_list_gym_toolbar_text) {
            onBackPressed()
        }

        vList.layoutManager = LinearLayoutManager(requireActivity())
        // The third lambda reads the presenter's adapterCompositeDisposable each time it is
        // called, rather than capturing it now.
        adapter = PackagesAdapter(
                { presenter.onPackageClicked(it) },
                { presenter.onPurchasePackageClicked(it) },
                { presenter.adapterCompositeDisposable }
        )
        vList.adapter = adapter
        // A swipe only asks the presenter to refetch, and the spinner is stopped later through
        // showUpdatingProgress.
        vSwipeToRefresh.setOnRefreshListener { presenter.refetchData() }
    }

    //region Mvp
    override fun showPackages(list: List<PackagesAdapterItem>) {
        adapter.setItems(list)
    }

    /**
     * The bar and the list are kept opposite, so true shows the bar and fades the list out, and
     * false does the reverse.
     */
    override fun showFetchingProgress(show: Boolean) {
        vFetchedProgress.visible(show)
        vList.animateAlphaVisibility(!show)
    }

    /**
     * This is the swipe spinner used for refreshes, separate from the full-screen fetch progress
     * above.
     */
    override fun showUpdatingProgress(show: Boolean) {
        vSwipeToRefresh.isRefreshing = show
    }

    override fun showPackageDetails(packageDetailsPreviewLauncher: PackageDetailsPreviewLauncher, request: Int?) {
        // A non-null request code starts the details screen through the request-taking overload,
        // and null uses the plain one.
        request?.let { request ->
            requireActivity().startNewActivity(
                    PackageDetailsActivity::class, request, PackageDetailsActivity.args(packageDetailsPreviewLauncher)
            )
        } ?: requireActivity().startNewActivity(
                PackageDetailsActivity::class, PackageDetailsActivity.args(packageDetailsPreviewLauncher)
        )
    }

    /**
     * RESULT_OK is set before finish so that it reaches whoever started the host activity, and the
     * whole activity closes, not just this fragment.
     */
    override fun closeWithSuccess() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Returns null until the lateinit presenter is assigned, which avoids the exception from
     * reading it early.
     */
    override val providePresenter get() = if (::presenter.isInitialized) presenter else null
    //endregion
}
