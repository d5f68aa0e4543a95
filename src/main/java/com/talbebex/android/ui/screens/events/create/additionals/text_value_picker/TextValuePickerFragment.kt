/*
 * Shows a list of text values, lets the user pick one and hands the pick back to the calling
 * activity. newInstance puts a TextValuePickerPreviewLauncher into the arguments, providePresenter
 * reads it back to build the presenter, and the presenter then drives the screen through the
 * TextValuePickerView methods here. The pick is kept only in the adapter's selected map until back
 * is pressed.
 */
package com.talbebex.android.ui.screens.events.create.additionals.text_value_picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

class TextValuePickerFragment : BaseMvpFragment<TextValuePickerPresenter>(),
        TextValuePickerView {

    override val layoutId: Int = R.layout.text_value_fragment

    /**
     * Each view is looked up on first use through requireView, so these views can only be touched
     * once the fragment has a view.
     */
    val vList: RecyclerView by lazy {
        requireView().findViewById<RecyclerView>(R.id.text_value_fragment_list)
    }

    val vProgress: ProgressBar by lazy {
        requireView().findViewById<ProgressBar>(R.id.progress)
    }

    val vToolbar: Toolbar by lazy {
        requireView().findViewById<Toolbar>(R.id.toolbar)
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: TextValuePickerPresenter

    // Null until the presenter has been assigned
    override val providePresenter: TextValuePickerPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): TextValuePickerPresenter {
        // Throws if the arguments lack the launcher, so the fragment must be created through
        // newInstance, which puts it there.
        val previewLauncher = args.getParcelable<TextValuePickerPreviewLauncher>(
                ARG_PREVIEW_LAUNCHER
        )!!
        // The result is also stored in presenter, so the providePresenter property is non-null
        // from this point on.
        return TextValuePickerPresenter(previewLauncher).also {
            presenter = it
        }
    }

    lateinit var adapter: TextValueAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // showTextValues and showSelectTextValues both use adapter, so they only work after this
        // step has run.
        adapter = TextValueAdapter()
        vList.adapter = adapter
        vList.layoutManager = LinearLayoutManager(context)
    }

    override fun showTextValues(list: List<TextValueAdapterItem>) {
        adapter.setItems(list)
    }

    override fun showSelectTextValues(list: TextValueAdapterItem) {
        // Clearing the map before the put leaves at most one selected entry, keyed by the item's
        // id.
        adapter.selected.clear()
        adapter.selected.put(list.id, list)
        adapter.notifyDataSetChanged()
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun showToolbarTitle(toolbarTitle: String) {
        setupToolbar(vToolbar, toolbarTitle) {
            onBackPressed()
        }
    }

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        fun newInstance(previewLauncher: TextValuePickerPreviewLauncher) =
                TextValuePickerFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                                ARG_PREVIEW_LAUNCHER,
                                previewLauncher
                        )
                    }
                }
    }

    override fun handleActivityBackPressed(): Boolean {
        // When an item is selected, it becomes EXTRA_RESULT of a RESULT_OK result, the activity
        // finishes and true is returned. With no selection, no result is set and false is
        // returned.
        return if (adapter.selected.isNotEmpty()) {
            requireActivity().setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("EXTRA_RESULT", adapter.selected.values.first())
                    }
            )

            requireActivity().finish()
            true
        } else {
            false
        }
    }
}
