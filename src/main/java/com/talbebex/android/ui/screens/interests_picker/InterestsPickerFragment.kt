/*
 * Shows the selectable interests list and returns the picked ids to the hosting activity. The
 * presenter, built from the launcher in the fragment arguments, drives the view through
 * InterestsPickerView calls: pick mode, an optional toolbar title, progress, and the interests
 * with preselected ids. A back press does not simply leave; it hands the adapter's selected items
 * to the presenter, which calls closeWithSuccess to set RESULT_OK with the ids and finish the
 * activity.
 */
package com.talbebex.android.ui.screens.interests_picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.ui.screens.after_sign_up.interests.InterestsAdapter
import com.talbebex.android.ui.wigets.ProgressView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class InterestsPickerFragment : BaseMvpFragment<InterestsPickerPresenter>(), InterestsPickerView {

    override val layoutId: Int = R.layout.interests_picker_fragment

    /**
     * Resolved on first use via requireView and then cached, so first access must happen while the
     * view exists.
     */
    val vList by lazy { requireView().findViewById<RecyclerView>(R.id.interests_fragment_rv_list) }
    val vProgress by lazy { requireView().findViewById<ProgressView>(R.id.progress) }
    val vToolbar by lazy { requireView().findViewById<Toolbar>(R.id.toolbar) }

    /**
     * Assigned in onViewCreated; any view command arriving earlier would hit an uninitialized
     * property.
     */
    lateinit var adapter: InterestsAdapter

    @Inject
    @InjectPresenter
    lateinit var presenter: InterestsPickerPresenter

    // The presenter once it has been set, otherwise null
    override val providePresenter: InterestsPickerPresenter?
        get() = if (::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): InterestsPickerPresenter {
        // Throws if the arguments lack ARGS_PREVIEW, so the fragment must be created through
        // newInstance.
        presenter = InterestsPickerPresenter(args.getParcelable<InterestsPickerPreviewLauncher>(ARGS_PREVIEW)!!)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.string_sign_up_interests_title) { onBackPressed() }

        vList.layoutManager = LinearLayoutManager(requireContext())
        // The presenter's adapterCompositeDisposable is passed through a lambda, so it is read
        // when the adapter invokes it rather than at construction.
        adapter = InterestsAdapter(requireContext(), {}, null) { presenter.adapterCompositeDisposable }
        vList.adapter = adapter

    }

    // region InterestsPickerView
    override fun showInterests(list: List<InterestDataModel>, selectedIds: List<Long>) {
        adapter.setItems(list)
        adapter.selectIfNotSelected(selectedIds)
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun closeWithSuccess(list: List<InterestDataModel>) {
        val result = Intent().apply {
            // Only the ids are returned, wrapped in PickedInterestsResult; the full models stay
            // here.
            putExtra(InterestsPickerActivity.EXTRA_INTERESTS, PickedInterestsResult(list.map { it.id }))
        }
        requireActivity().setResult(Activity.RESULT_OK, result)
        requireActivity().finish()
    }

    override fun handleActivityBackPressed(): Boolean {
        // Selection is confirmed on back, so back returns RESULT_OK with whatever is selected,
        // including nothing.
        presenter.onNextClicked(adapter.selectedItems)
        return true
    }

    override fun enableSinglePickMode(singlePicker: Boolean) {
        adapter.enableSinglePickerMode(singlePicker)
    }

    override fun showNewToolbarTitle(title: String) {
        setupToolbar(vToolbar, title) { onBackPressed() }
    }
    // endregion

    companion object {
        const val ARGS_PREVIEW = "ARGS_PREVIEW"

        fun newInstance(preview: InterestsPickerPreviewLauncher) = InterestsPickerFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGS_PREVIEW, preview)
            }
        }

    }


}
