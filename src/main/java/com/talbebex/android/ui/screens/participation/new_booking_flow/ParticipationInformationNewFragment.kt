/*
 * Shows the participant list for one step of an event booking flow. It shares
 * EventBookingProcessViewModel with the fragment two levels up and builds
 * BookingProfileSelectViewModel from that model's event data. Both are passed into this screen's
 * own view model factory. The toolbar back button, the system back button and the cancel button
 * all call the shared model. When the view is created, the participation list is reordered so the
 * logged-in user comes first and everyone else is sorted by name. The reordered list is written
 * back to the shared model and handed to the adapter.
 */
package com.talbebex.android.ui.screens.participation.new_booking_flow

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.databinding.ParticipationInformationNewFragmentBinding
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.ifNullSetZero
import com.talbebex.android.getInjector
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessViewModel
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectViewModel
import java.util.Collections
import java.util.Locale

class ParticipationInformationNewFragment : Fragment(R.layout.participation_information_new_fragment) {

    private lateinit var binding: ParticipationInformationNewFragmentBinding

    /**
     * Scopes the model to the grandparent fragment, so this screen uses the same instance as any
     * other fragment scoped to that owner.
     */
    private val eventBookingProcessViewModelDelegate = viewModels<EventBookingProcessViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    /**
     * The factory reads eventBookingProcessViewModel, so the first access here also resolves the
     * shared model. The maximum number of places goes through ifNullSetZero before being passed
     * on.
     */
    private val bookingProfileSelectViewModelDelegate =
        viewModels<BookingProfileSelectViewModel>(
            ownerProducer = { this },
            factoryProducer = {
                val providerId = eventBookingProcessViewModel.eventData.providerId
                BookingProfileSelectViewModel.Factory(
                    providerId,
                    eventBookingProcessViewModel.eventData.maxPlacesAvailableToBook.ifNullSetZero(),
                    requireActivity().application
                )
            }
        )

    /**
     * Accessing viewModel creates or fetches all three view models, because its factory takes the
     * other two.
     */
    private val viewModelDelegate = viewModels<ParticipationInformationNewViewModel>(
        ownerProducer = { this },
        factoryProducer = {
            ParticipationInformationNewViewModel.Factory(
                eventBookingProcessViewModel,
                bookingProfileSelectViewModel,
                requireActivity().application
            )
        }
    )

    val eventBookingProcessViewModel by eventBookingProcessViewModelDelegate
    val bookingProfileSelectViewModel by bookingProfileSelectViewModelDelegate
    val viewModel by viewModelDelegate

    private var onBackPressedCallback: OnBackPressedCallback? = null

    private val currentLoginUserProvider: CurrentLoginUserProvider =
        getInjector().currentLoginUserProvider

    fun toolbarSetup() {
        with(binding) {
            backTitleToolbar.setNavigationOnClickListener {
                eventBookingProcessViewModel.back()
            }
            toolbarCancel.setOnClickListener {
                eventBookingProcessViewModel.cancel()
            }
            backTitleToolbar.setTitle(
                requireContext().getString(R.string.participation_information_title)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as lifecycle owner, so it only applies
        // while the fragment is alive. While it is active, back goes to the shared model's back()
        // instead of the default pop.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                eventBookingProcessViewModel.back()
            }
        }.also {
            requireActivity().onBackPressedDispatcher.addCallback(this, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting lifecycleOwner to the view lifecycle lets LiveData expressions in the layout
        // update without observers outliving the view.
        binding = ParticipationInformationNewFragmentBinding.bind(view).apply {
            this.viewModel = this@ParticipationInformationNewFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        toolbarSetup()

        viewModel.providerName.observe(viewLifecycleOwner) {
            binding.tvBusinessName.text = it
        }

        val itemAdapter = ParticipationConsentUserAdapter(bookingProfileSelectViewModel)
        binding.listRecyclerView.adapter = itemAdapter

        val participationList = eventBookingProcessViewModel.participationList

        // this logic fetches the current user and sets it as the first profile on the list
        var flag = false
        // The loop does not stop at a match, and each matching entry is swapped into index 0.
        // Example: [A, B, Me] becomes [Me, B, A].
        participationList.forEachIndexed { index, item ->
            if (currentLoginUserProvider.getLoginUserId() == item.userProfileModel.id) {
                Collections.swap(participationList, index, 0)
                flag = true
            }
        }

        // The sort key joins the first and last name with no separator and lowercases them in the
        // default locale.
        val sortedList = if (flag) {
            // keep the first profile in place and sort the rest behind it
            val firstProfile = participationList.subList(0, 1)
            val otherProfiles = participationList.subList(1, participationList.size).sortedBy {
                (it.userProfileModel.firstName + it.userProfileModel.lastName).lowercase(Locale.getDefault())
            }
            // Adding the two lists produces a new list, so the result is independent of the
            // sublist views taken from participationList.
            firstProfile + otherProfiles
        } else {
            // just sort all the list
            participationList.sortedBy {
                (it.userProfileModel.firstName + it.userProfileModel.lastName).lowercase(Locale.getDefault())
            }
        }

        // Writing the sorted list back means later steps of the booking flow see the same order
        // that is shown here.
        eventBookingProcessViewModel.participationList = sortedList
        itemAdapter.setItems(sortedList)
    }
}
