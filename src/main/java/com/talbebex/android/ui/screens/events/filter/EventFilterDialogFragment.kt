/*
 * Shows a full-screen dialog whose layout is data-bound to a view model shared with the parent
 * fragment, so the filter state is the parent's own. Creating the view model needs a parent
 * fragment, since requireParentFragment throws without one. Closing runs through the view model:
 * the toolbar's navigation button calls close, which posts an event that this fragment observes
 * and answers with dismiss.
 */
package com.talbebex.android.ui.screens.events.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.databinding.EventFilterDialogFragmentBinding

class EventFilterDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "EventFilterDialog"
    }

    private lateinit var binding: EventFilterDialogFragmentBinding
    /**
     * Scoped to the parent fragment, so the filter state survives the dialog being dismissed and
     * reopened.
     */
    val viewModel: EventFilterDialogViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        this.binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.event_filter_dialog_fragment,
                container,
                false,
            )
        return this.binding.root
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, EventFilterDialogFragment.TAG)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        this.binding.viewModel = this.viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        this.binding.lifecycleOwner = viewLifecycleOwner

        // Goes through close rather than dismiss so that pending edits are rolled back before the
        // dialog closes.
        this.binding.topAppBar.setNavigationOnClickListener {
            this.viewModel.close()
        }

        this.viewModel.closeEvent.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                dismiss()
            }
        }
    }
}
