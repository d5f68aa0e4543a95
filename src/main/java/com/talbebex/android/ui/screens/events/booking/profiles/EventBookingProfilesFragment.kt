/*
 * Runs the profile-selection step of an event booking: a list of the user's profiles under a
 * header card that shows the event, a toolbar whose left button cancels the booking, and dialogs
 * for participation consent and for adding a sub-profile. Three view models work together. The
 * booking process model, owned by the grandparent fragment, holds the event and the shared profile
 * list. The selection model tracks the chosen profiles and emits the dialog events. The screen's
 * own model is built from both and exposes the profiles and the action-button state. The header is
 * inflated in onCreateView and handed to the list adapter in onViewCreated.
 */
package com.talbebex.android.ui.screens.events.booking.profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.rx.CompositeDisposableImpl
import com.talbebex.android.databinding.EventBookingProfilesFragmentBinding
import com.talbebex.android.databinding.EventBookingProfilesHeaderBinding
import com.talbebex.android.domain.helpers.ifNullSetZero
import com.talbebex.android.ui.screens.events.EventItemView
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessViewModel
import com.talbebex.android.ui.screens.participation.consent.ParticipationConsentFragment
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectAdapter
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectViewModel
import com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel
import com.talbebex.android.ui.screens.sub_profiles.edit.SubProfileEditDialogFragment
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class EventBookingProfilesFragment : Fragment(R.layout.event_booking_profiles_fragment) {

    private lateinit var binding: EventBookingProfilesFragmentBinding
    private lateinit var headerBinding: EventBookingProfilesHeaderBinding

    /**
     * Scoped to the grandparent fragment, so this screen reads and writes the same booking state
     * as the enclosing booking flow.
     */
    val eventBookingProcessViewModel: EventBookingProcessViewModel by viewModels({ requireParentFragment().requireParentFragment() })
    /**
     * The factory reads eventData from the process model, so that model is resolved before this
     * one is first created.
     */
    val bookingProfileSelectViewModel: BookingProfileSelectViewModel by viewModels(
        factoryProducer = {
            BookingProfileSelectViewModel.Factory(
                eventBookingProcessViewModel.eventData.providerId,
                eventBookingProcessViewModel.eventData.maxPlacesAvailableToBook.ifNullSetZero(),
                requireActivity().application
            )
        }
    )
    /**
     * Created lazily on first access, which happens when the binding is filled in onViewCreated;
     * it receives both other models so they share state.
     */
    val viewModel: EventBookingProfilesViewModel by viewModels(
        factoryProducer = {
            EventBookingProfilesViewModel.Factory(
                eventBookingProcessViewModel,
                bookingProfileSelectViewModel,
                requireActivity().application
            )
        }
    )
    private val compositeDisposable = CompositeDisposableImpl()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The header is inflated on its own, not attached to the container, so the adapter can
        // show it as the list's header view; super then inflates the layout given to the
        // constructor.
        val headers = DataBindingUtil.inflate(layoutInflater, R.layout.event_booking_profiles_header, container, false) as ViewDataBinding
        headerBinding = headers as EventBookingProfilesHeaderBinding
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EventBookingProfilesFragmentBinding.bind(view).also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        binding.backTitleToolbar.findViewById<RobotoTextView>(R.id.toolbar_title).text =
            requireContext().getString(R.string.event_select_profile)
        // The right toolbar action is hidden, and the left one aborts the whole booking through
        // the process model.
        binding.backTitleToolbar.findViewById<RobotoButton>(R.id.toolbar_action_right).visible(false)
        binding.backTitleToolbar.findViewById<RobotoButton>(R.id.toolbar_action_left)
            .setOnClickListener { eventBookingProcessViewModel.cancel() }

        val profileSelectAdapter = BookingProfileSelectAdapter(
            headerBinding.root,
            bookingProfileSelectViewModel,
            viewLifecycleOwner
        )
        binding.listRecyclerView.adapter = profileSelectAdapter

        // Looked up from the header view on first use, which happens on the next line.
        val eventCard by lazy { headerBinding.root.findViewById<EventItemView>(R.id.event_card) }
        eventCard.prepareBinder { compositeDisposable }
        eventCard.showDisclosure(false)
        eventBookingProcessViewModel.event.observe(viewLifecycleOwner) {
            eventCard.showEvent(it, {}, false)
        }
        viewModel.bookingProfiles.observe(viewLifecycleOwner) { items ->
            val sorted = applySorting(items)
            // The process model keeps the sorted list and is only written when it differs; the
            // adapter always receives the stored list.
            if (eventBookingProcessViewModel.allUserProfiles != sorted) {
                eventBookingProcessViewModel.allUserProfiles = sorted
            }
            profileSelectAdapter.setItems(eventBookingProcessViewModel.allUserProfiles)
        }

        // The action button follows the progress state of the selected profiles
        // and is disabled while no profile is selected.
        var observedProfiles = listOf<BookingProfileViewModel>()
        // One observer is shared by every selected profile and reads observedProfiles when it
        // fires, so it always judges the current selection.
        val progressObserver = Observer<Boolean> {
            // The button is off while any selected profile shows progress.
            viewModel.actionButtonEnabledBehalfOfFeatureFlag.value = observedProfiles.none { it.showProgress.value == true }
        }
        viewModel.bookingProfileSelectViewModel.selectedBookingProfiles.observe(viewLifecycleOwner) {
            // A deselected profile's progress no longer counts.
            observedProfiles.forEach { it.showProgress.removeObserver(progressObserver) }
            // Keeps a copy, so that the next selection change can detach exactly the profiles
            // observed now.
            observedProfiles = it.toList()
            if (it.isNotEmpty()) {
                it.forEach {
                    // When a profile's progress already has a value, LiveData delivers it on
                    // subscribe, so the button state is recomputed right after each selection
                    // change.
                    it.showProgress.observe(viewLifecycleOwner, progressObserver)
                }
            } else {
                // With nothing selected no progress observer fires, so the button is disabled here
                // directly.
                viewModel.actionButtonEnabledBehalfOfFeatureFlag.value = false
            }
        }

        bookingProfileSelectViewModel.showParticipationConsentEvent.observe(viewLifecycleOwner) {
            // The dialog opens only when the event still returns content; the profile is marked as
            // provided once the dialog's finish handler runs.
            it.getContentIfNotHandled()?.let { userProfileModel ->
                val dialog = ParticipationConsentFragment()
                dialog.arguments = ParticipationConsentFragment.bundle(userProfileModel)
                dialog.finishHandler = {
                    userProfileModel.markAsProvided()
                }
                dialog.show(childFragmentManager)
            }
        }

        bookingProfileSelectViewModel.showAddingNewSubProfileEvent.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                val dialog = SubProfileEditDialogFragment()
                dialog.arguments = Bundle().apply {
                    // The sub-profile editor receives the current user's id under the key
                    // "userId"; the dialog is shown with a fixed tag.
                    putLong("userId", bookingProfileSelectViewModel.currentUserId)
                }
                dialog.show(childFragmentManager, "SubProfileEditDialogFragment")
            }
        }
    }

    // Keeps the first profile in place and sorts the rest by name.
    fun applySorting(list: List<BookingProfileViewModel>): List<BookingProfileViewModel> =
        list.subList(0, 1) + list.subList(1, list.size)
            .sortedBy { it.userProfileModel.firstName.toLowerCase() + it.userProfileModel.lastName.toLowerCase() }

    /**
     * After the view is destroyed, the root's child views are detached. For example, applySorting
     * turns [Me, zoe, Adam] into [Me, Adam, zoe], because names are compared in lowercase, first
     * name then last name.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (binding.root as ViewGroup).removeAllViews()
    }
}
