/*
 * Shows a provider's profile screen. It reads a parcelable launcher from the fragment arguments
 * and builds a view model keyed by that launcher's provider id. That view model is bound to the
 * data-binding layout and to four RecyclerView adapters, which also get the screen width. The
 * fragment then observes the view model's LiveData: provider data loads two images, and each event
 * payload, taken through contentIfNotHandled, opens either a contacts dialog or another activity.
 * The fragment must be created through newInstance, because onViewCreated dereferences the
 * launcher argument with !!.
 */
package com.talbebex.android.ui.screens.providers.profile

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.databinding.ProviderProfileFragmentBinding
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.courses.CoursesActivity
import com.talbebex.android.ui.screens.events.calendar.CalendarEventsActivity
import com.talbebex.android.ui.screens.events.details.EventDetailsActivity
import com.talbebex.android.ui.screens.messages.details.ConversationDetailsActivity
import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsActivity
import com.talbebex.android.ui.screens.on_demand.list.OnDemandObjectListActivity
import com.talbebex.android.ui.screens.packages.details.PackageDetailsActivity
import com.talbebex.android.ui.screens.packages.list.PackagesActivity
import com.talbebex.android.ui.screens.providers.profile.adapters.ProviderCoursesAdapter
import com.talbebex.android.ui.screens.providers.profile.adapters.ProviderEventsAdapter
import com.talbebex.android.ui.screens.providers.profile.adapters.ProviderOnDemandObjectsAdapter
import com.talbebex.android.ui.screens.providers.profile.adapters.ProviderPackagesAdapter

/**
 * Each observer is registered with viewLifecycleOwner, so it stops when the view is destroyed
 * rather than when the fragment is.
 */
class ProviderProfileFragment : Fragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the launcher and onViewCreated reads it back.
         */
        const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"

        /**
         * Only shown way to supply the launcher. A fragment built with the plain constructor has
         * no arguments and fails in onViewCreated.
         */
        fun newInstance(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher): ProviderProfileFragment {
            return ProviderProfileFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PREVIEW_LAUNCHER, gymProfilePreviewLauncher)
                }
            }
        }
    }

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProviderProfileFragmentBinding

    /**
     * Set in onViewCreated before setRecyclerView runs, because every adapter is constructed with
     * it. Reversing that order would throw on the uninitialized property.
     */
    private lateinit var viewModel: ProviderProfileViewModel

    /**
     * All four adapters are created together in setRecyclerView, each with the same view model and
     * width.
     */
    private lateinit var eventsAdapter: ProviderEventsAdapter
    private lateinit var packagesAdapter: ProviderPackagesAdapter
    private lateinit var coursesAdapter: ProviderCoursesAdapter
    private lateinit var onDemandObjectsAdapter: ProviderOnDemandObjectsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.provider_profile_fragment,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when arguments are missing. The later !! dereferences then throw a
        // NullPointerException instead of showing an empty profile.
        val providerProfilePreviewLauncher: ProviderProfilePreviewLauncher? =
            arguments?.getParcelable(PREVIEW_LAUNCHER)

        // Local delegate scoped to this fragment. The factory lambda runs only when no view model
        // exists yet for this fragment, so the provider id from the first creation is kept across
        // recreation.
        val viewModel by viewModels<ProviderProfileViewModel> {
            ProviderProfileViewModelFactory(
                requireActivity().application,
                providerProfilePreviewLauncher!!.providerId
            )
        }
        // Reading the delegate here is what actually obtains the view model and runs the factory
        // if needed.
        this.viewModel = viewModel
        binding.viewModel = viewModel
        // Lets the layout's binding expressions observe LiveData on the view model and update
        // while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        // Get screen width for the adapters
        val display = (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
        // getSize fills size.x with the display width in pixels. For example, on a 1080-pixel-wide
        // screen every adapter receives 1080.
        val size = Point()
        display.getSize(size)

        // Initialize RecyclerView
        setRecyclerView(size.x)

        // Load provider images
        viewModel.provider.observe(viewLifecycleOwner) { data ->
            val dataModel = ProviderProfileDataModel(data)
            // Runs again on every provider emission, reloading both the default image and the logo
            // into their ImageViews.
            dataModel.defaultImage
                .prepare()
                .into(binding.ivDefaultImage)
            dataModel.logoImage
                .prepare()
                .into(binding.ivLogoImage)
        }

        // Open contacts dialog
        viewModel.showContactsDialogEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                // The dialog gets the same provider id under the key PROVIDER_ID and is shown as a
                // child of this fragment with a fixed tag.
                val fragment = ProviderProfileDialogFragment()
                val bundle = Bundle()
                bundle.putLong("PROVIDER_ID", providerProfilePreviewLauncher!!.providerId)
                fragment.arguments = bundle
                fragment.show(childFragmentManager, "ProviderProfileDialogFragment")
            }
        }

        // Conversation Preview Launcher
        viewModel.conversationPreviewLauncherEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { modelLauncher ->
                activity?.startNewActivity(
                    ConversationDetailsActivity::class,
                    ConversationDetailsActivity.Companion.argsConversation(
                        modelLauncher
                    )
                )
            }
        }

        // The emitted flag value is ignored: any emission, true or false, triggers
        // requestExternalLinks.
        viewModel.featureFlagProviderExternalLinksEnabled.observe(viewLifecycleOwner) {
            viewModel.requestExternalLinks()
        }

        // Provider Calendar Launcher
        viewModel.showProviderCalendarEvents.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { launcher ->
                activity?.startNewActivity(
                    CalendarEventsActivity::class,
                    CalendarEventsActivity.providerCalendar(
                        launcher
                    )
                )
            }
        }

        // Provider Event Details Launcher
        viewModel.showProviderEventDetail.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { modelLauncher ->
                activity?.startNewActivity(
                    EventDetailsActivity::class,
                    EventDetailsActivity.args(
                        modelLauncher
                    )
                )
            }
        }

        // Provider Packages Launcher
        viewModel.showProviderPackagesEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { launcher ->
                activity?.startNewActivity(
                    PackagesActivity::class,
                    PackagesActivity.providerArgs(
                        launcher
                    )
                )
            }
        }

        // Package Details Launcher
        viewModel.showProviderPackageDetail.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { modelLauncher ->
                activity?.startNewActivity(
                    PackageDetailsActivity::class,
                    PackageDetailsActivity.args(
                        modelLauncher
                    )
                )
            }
        }

        // Provider Courses Launcher
        viewModel.showProviderCoursesEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { launcher ->
                activity?.startNewActivity(
                    CoursesActivity::class,
                    CoursesActivity.providerArgs(
                        launcher
                    )
                )
            }
        }

        // Course Details Launcher
        viewModel.showProviderCourseEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { modelLauncher ->
                activity?.startNewActivity(
                    CoursesActivity::class,
                    CoursesActivity.courseDetailsArgs(
                        modelLauncher
                    )
                )
            }
        }

        // Provider OnDemandResources Launcher
        viewModel.showOnDemandResourcesEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { launcher ->
                activity?.startNewActivity(
                    OnDemandObjectListActivity::class,
                    OnDemandObjectListActivity.providerArgs(
                        launcher
                    )
                )
            }
        }

        // On Demand Resource Details Launcher
        viewModel.showOnDemandObjectEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { modelLauncher ->
                activity?.startNewActivity(
                    OnDemandObjectDetailsActivity::class,
                    OnDemandObjectDetailsActivity.args(
                        modelLauncher
                    )
                )
            }
        }

        // Back navigation is delegated to the host activity, so leaving this screen follows the
        // activity's own back handling.
        binding.topAppBar.setNavigationIcon(R.drawable.ic_arrow_back_32)
        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Precondition: binding is inflated and viewModel is assigned. Because this runs from
     * onViewCreated, the adapters are rebuilt every time the view is recreated.
     */
    private fun setRecyclerView(width: Int) {
        // Events recycler view
        eventsAdapter = ProviderEventsAdapter(viewModel, width)
        // Only the adapter is set here. Any layout manager comes from the layout itself.
        binding.recyclerViewEvents.apply {
            adapter = eventsAdapter
        }

        // Packages recycler view
        packagesAdapter = ProviderPackagesAdapter(viewModel, width)
        binding.recyclerViewPackages.apply {
            adapter = packagesAdapter
        }

        // Courses recycler view
        coursesAdapter = ProviderCoursesAdapter(viewModel, width)
        binding.recyclerViewCourses.apply {
            adapter = coursesAdapter
        }

        // OnDemand objects recycler view
        onDemandObjectsAdapter = ProviderOnDemandObjectsAdapter(viewModel, width)
        // Last of the four lists. It shares the width and view model with the others, so all four
        // adapters size their items from the same screen width.
        binding.recyclerViewOnDemandObjects.apply {
            adapter = onDemandObjectsAdapter
        }
    }
}
