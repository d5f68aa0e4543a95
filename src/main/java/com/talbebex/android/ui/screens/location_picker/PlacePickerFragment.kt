/*
 * Shows a search field, progress indicators and a result list for choosing a place, and forwards
 * user input to PlacePickerPresenter while implementing PlacePickerView for the presenter's
 * callbacks. The preview launcher travels from newInstance through the fragment arguments into the
 * presenter built in providePresenter. onViewCreated calls prepareGoogleApiClient and then wires
 * text changes to onSearch and row clicks to onPlaceClicked. A chosen place ends the screen by
 * setting RESULT_OK with the place under EXTRA_PLACE and finishing the host activity.
 */
package com.talbebex.android.ui.screens.location_picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.addTextWatcher
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.wigets.ProgressView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PlacePickerFragment : BaseMvpFragment<PlacePickerPresenter>(), PlacePickerView {

    companion object {
        const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"
        fun newInstance(preview: PlacePickerPreviewLauncher) = PlacePickerFragment().apply {
            arguments = Bundle().apply { putParcelable(PREVIEW_LAUNCHER, preview) }
        }
    }

    override val layoutId = R.layout.location_fragment_new

    @Inject
    @InjectPresenter
    lateinit var presenter: PlacePickerPresenter

    // Null until the presenter has been injected or created
    override val providePresenter: PlacePickerPresenter?
        get() = if (::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): PlacePickerPresenter {
        // Reads the launcher stored by newInstance; a fragment created without that argument
        // throws here.
        val previewLauncher = args.getParcelable<PlacePickerPreviewLauncher>(PREVIEW_LAUNCHER)!!
        presenter = PlacePickerPresenter(previewLauncher)
        return presenter
    }

    /**
     * Each view is looked up from the fragment's view on first access and that reference is kept
     * afterwards, so these must not be read before onViewCreated.
     */
    val edSearch by lazy { view!!.findViewById<EditText>(R.id.location_fragment_ed_search) }
    val progressBar by lazy { view!!.findViewById<ProgressBar>(R.id.location_fragment_progressbar) }
    val recyclerView by lazy { view!!.findViewById<RecyclerView>(R.id.location_fragment_rv_results) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on the presenter field having been set, by injection or providePresenter, before
        // the view exists; otherwise the lateinit access throws.
        presenter.prepareGoogleApiClient(baseActivity)

        edSearch.addTextWatcher { presenter.onSearch(it.toString()) }
        edSearch.requestFocus()

        val adapter = PlacePickerAdapter { presenter.onPlaceClicked(it) }
        recyclerView.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    override fun showSearchQuery(location: String) {
        edSearch.setText(location)
    }

    override fun showToolbarTitle(title: String) {
        // The navigation click hides the keyboard before handling back.
        setupToolbar(this.vToolbar, title) { closeKeyboard(); onBackPressed() }
    }

    /**
     * The adapter is the PlacePickerAdapter set in onViewCreated, whose setItems adds the footer
     * row.
     */
    override fun showPlaces(items: List<PickedPlaceResult>) {
        (recyclerView.adapter as CoreAdapter<PickedPlaceResult>).setItems(items)
    }

    override fun showSearchProgress(show: Boolean) {
        progressBar.visible(show)
    }

    override fun closeWithResult(pickedPlaceResult: PickedPlaceResult) {
        this.closeKeyboard()
        // The place goes to the activity result under EXTRA_PLACE, where the launching screen can
        // read it.
        requireActivity().setResult(Activity.RESULT_OK, Intent()
            .apply { putExtra(PlacePickerActivity.EXTRA_PLACE, pickedPlaceResult) })
        requireActivity().finish()
    }

    override fun showSearchTextHint(searchTextHint: String) {
        edSearch.hint = searchTextHint
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }
}
