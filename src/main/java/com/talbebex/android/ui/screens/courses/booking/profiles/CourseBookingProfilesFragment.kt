/*
 * Screen in the course booking flow where the user picks which profiles to book. It takes the
 * booking-process ViewModel from its grandparent fragment and uses it to build a profile-selection
 * ViewModel and a screen ViewModel that depends on both. A separately inflated header, holding a
 * course card, goes to the list adapter. LiveData observers fill the card and the list and open
 * the consent and sub-profile dialogs from one-shot events.
 */
package com.talbebex.android.ui.screens.courses.booking.profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.rx.CompositeDisposableImpl
import com.talbebex.android.databinding.CourseBookingProfilesFragmentBinding
import com.talbebex.android.databinding.CourseBookingProfilesHeaderBinding
import com.talbebex.android.ui.screens.courses.CourseCardView
import com.talbebex.android.ui.screens.courses.booking.CourseBookingProcessViewModel
import com.talbebex.android.ui.screens.participation.consent.ParticipationConsentFragment
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectAdapter
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectViewModel
import com.talbebex.android.ui.screens.sub_profiles.edit.SubProfileEditDialogFragment
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

/**
 * Passing the layout to the constructor lets the default onCreateView inflate it; the binding is
 * attached later in onViewCreated.
 */
class CourseBookingProfilesFragment : Fragment(R.layout.course_booking_profiles_fragment) {

    lateinit var binding: CourseBookingProfilesFragmentBinding

    lateinit var headerBinding: CourseBookingProfilesHeaderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The header is inflated without attaching to the container because the adapter places it
        // inside the list; it must exist before onViewCreated reads headerBinding.
        headerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.course_booking_profiles_header, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Shared with the booking process screen two levels up
    val bookingProcessViewModel by viewModels<CourseBookingProcessViewModel>({ requireParentFragment().requireParentFragment() })

    /**
     * The factory reads bookingProcessViewModel, so the grandparent fragment must be present when
     * this is first accessed in onViewCreated.
     */
    val bookingProfileSelectViewModel by viewModels<BookingProfileSelectViewModel> {
        BookingProfileSelectViewModel.Factory(
            bookingProcessViewModel.providerId,
            bookingProcessViewModel.maxPlacesAvailableToBook,
            requireActivity().application
        )
    }

    /**
     * Built after the other two ViewModels, because its factory receives both instances.
     */
    val viewModel by viewModels<CourseBookingProfilesViewModel> {
        CourseBookingProfilesViewModel.Factory(
            bookingProcessViewModel,
            bookingProfileSelectViewModel,
            requireActivity().application
        )
    }

    private val compositeDisposable = CompositeDisposableImpl()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CourseBookingProfilesFragmentBinding.bind(view)

        // Using the view lifecycle lets binding expressions observe LiveData and stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.backTitleToolbar.apply {
            findViewById<RobotoTextView>(R.id.toolbar_title).text = requireContext().getString(R.string.event_select_profile)
            findViewById<RobotoButton>(R.id.toolbar_action_right).visible(false)
            findViewById<RobotoButton>(R.id.toolbar_action_left).setOnClickListener {
                // The left toolbar button cancels the whole booking process through the shared
                // ViewModel.
                bookingProcessViewModel.cancel()
            }
        }

        val adapter = BookingProfileSelectAdapter(headerBinding.root, bookingProfileSelectViewModel, viewLifecycleOwner)
        binding.listRecyclerView.adapter = adapter

        // The card is looked up inside the header view, not the fragment layout, since it lives in
        // the list header.
        val courseCard: CourseCardView by lazy { headerBinding.root.findViewById(com.talbebex.android.prod.R.id.course_card) }

        // The card binder receives this fragment's disposable container.
        courseCard.prepareBinder { compositeDisposable }
        // Each emission is a pair, destructured into the course data and its status.
        bookingProcessViewModel.courseAndStatus.observe(viewLifecycleOwner) { (courseData, courseStatus) ->
            courseCard.showCourse(courseData, courseStatus)
        }

        viewModel.bookingProfiles.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }

        // Reading contentIfNotHandled returns the consent only once, so re-observing after a
        // configuration change does not reopen the dialog.
        bookingProfileSelectViewModel.showParticipationConsentEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { consent ->
                ParticipationConsentFragment()
                    .also { fragment ->
                        fragment.arguments = ParticipationConsentFragment.bundle(consent)
                        // Consent is marked as provided only when the consent fragment invokes
                        // this handler.
                        fragment.finishHandler = {
                            consent.markAsProvided()
                        }
                    }
                    .show(childFragmentManager)
            }
        }

        bookingProfileSelectViewModel.showAddingNewSubProfileEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                SubProfileEditDialogFragment().apply {
                    arguments = Bundle().apply {
                        // The current user's id is passed under the "userId" key.
                        putLong("userId", bookingProfileSelectViewModel.currentUserId)
                    }
                }.show(childFragmentManager, "SubProfileEditDialogFragment")
            }
        }
    }

}
