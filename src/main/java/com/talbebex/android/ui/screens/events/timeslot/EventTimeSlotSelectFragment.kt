/*
 * Shows a full-screen dialog that lists an event's time slots under a header card for that event,
 * and lets the user pick one. Its view model is built from the parent fragment's
 * EventDetailsViewModel, so the dialog must be shown from inside a fragment. Row taps go to the
 * view model's selectTimeSlot. The view model answers through one-shot LiveData events: closeEvent
 * dismisses the dialog, and selectEvent passes the chosen EventDataModel to onSelect. The rows and
 * the card subscribe through one shared disposable container.
 */
package com.talbebex.android.ui.screens.events.timeslot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.rx.CompositeDisposableImpl
import com.talbebex.android.databinding.EventTimeSlotSelectFragmentBinding
import com.talbebex.android.databinding.EventTimeSlotSelectHeaderBinding
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens.events.EventItemView
import com.talbebex.android.ui.screens.events.details.EventDetailsViewModel
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

/**
 * The no-argument form is the one the system uses to re-create the dialog, after a rotation for
 * example; that copy has no onSelect of its caller, so picking a slot there only closes it.
 */
class EventTimeSlotSelectFragment(
    val onSelect: (EventDataModel) -> Unit = {},
) : DialogFragment() {

    // region Data bindings
    private lateinit var binding: EventTimeSlotSelectFragmentBinding
    // Inflated separately and handed to the adapter as its header view, instead of being placed in
    // the fragment layout.
    private lateinit var headerBinding: EventTimeSlotSelectHeaderBinding
    // endregion


    // region View models
    val eventDetailsViewModel: EventDetailsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    // The factory reads eventDetailsViewModel, so the first access throws from
    // requireParentFragment if the dialog has no parent fragment.
    val viewModel: EventTimeSlotSelectViewModel by viewModels {
        EventTimeSlotSelectViewModel.Factory(eventDetailsViewModel, requireActivity().application)
    }
    // endregion

    val compositeDisposable: CompositeDisposableImpl = CompositeDisposableImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.event_time_slot_select_fragment, container, false)
        // attachToRoot is false and the header is never added to binding.root, so the container
        // only supplies layout params.
        headerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.event_time_slot_select_header, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            viewModel = this@EventTimeSlotSelectFragment.viewModel
            // Tying data binding to the view lifecycle stops LiveData updates when the view is
            // destroyed, even while the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner

            backTitleToolbar.findViewById<RobotoTextView>(R.id.toolbar_title).text = requireContext().getString(
                R.string.event_session_time
            )
            backTitleToolbar.findViewById<RobotoButton>(R.id.toolbar_action_right).visible(false)
            // The left toolbar button closes the dialog without choosing a slot.
            backTitleToolbar.findViewById<RobotoButton>(R.id.toolbar_action_left).setOnClickListener { dismiss() }
        }

        val header = headerBinding.root

        // The binding lambda returns the same shared container on every call, so all rows add
        // their disposables to it.
        val adapter = EventTimeSlotSelectAdapter(
            header = header,
            onSelectItemListener = { viewModel.selectTimeSlot(it) },
            binding = { compositeDisposable }
        )
        binding.listRecyclerView.adapter = adapter


        // Reading .value on the next line forces the lookup at once, so the event observer below
        // reuses that same view.
        val eventCard: Lazy<EventItemView> = lazy { headerBinding.root.findViewById(R.id.event_card) }

        with(eventCard.value) {
            prepareBinder { compositeDisposable }
            showDisclosure(false)
        }

        viewModel.apply {
            event.observe(viewLifecycleOwner) { event ->
                eventCard.value.showEvent(
                    event = event,
                    onItemClick = { },
                    showConsolidated = true
                )
            }
            // Each emission replaces the adapter's items through setItems.
            timeSlots.observe(viewLifecycleOwner, adapter::setItems)
            closeEvent.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let {
                    dismiss()
                }
            }
            // This only reports the choice to the caller; closing the dialog is left to
            // closeEvent.
            selectEvent.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { safeEvent ->
                    onSelect(safeEvent)
                }

            }
        }
    }

    /**
     * The rows and the event card bind into compositeDisposable, so their subscriptions end with
     * the view; onViewCreated binds them again into the same, still usable, container.
     */
    override fun onDestroyView() {
        compositeDisposable.dispose()
        super.onDestroyView()
    }

    // Uses the fixed TAG, so the fragment manager can later find this dialog by that tag.
    fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

    // This callback receives only the event id, whereas the onSelect lambda receives the whole
    // EventDataModel.
    interface OnSelectTimeSlotClickListener {

        fun onSelectTimeSlotClicked(eventId: Long)
    }

    companion object {

        const val TAG = "EventTimeSlotSelectDialog"
    }
}
