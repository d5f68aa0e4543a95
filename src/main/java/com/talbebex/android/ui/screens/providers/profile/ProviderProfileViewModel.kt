/*
 * Backs a provider profile screen by turning the data manager's provider, follow, event, package,
 * course and on-demand flows into LiveData for the screen to observe. On creation it starts
 * background requests for the provider's profile, network, trainers, packages, courses, consent
 * requirements, month events and on-demand objects. Follow state is built from the provider's
 * gcStatus and the current user's followed providers, and it decides which of the follow and
 * unfollow buttons shows. User actions post Event-wrapped launchers that the screen observes to
 * navigate. showProgress starts true and is cleared when the provider LiveData emits, and is also
 * raised around follow and unfollow calls.
 */
package com.talbebex.android.ui.screens.providers.profile

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.base.utils.Event
import com.talbebex.android.base.utils.setZeroTime
import com.talbebex.android.domain.models.courses.CourseModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel
import com.talbebex.android.domain.models.packages.PackageModel
import com.talbebex.android.domain.models.provider.ProviderModel
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import com.talbebex.android.ui.screens.courses.list.ProviderCoursesLauncher
import com.talbebex.android.ui.screens.events.calendar.ProviderCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsLauncher
import com.talbebex.android.ui.screens.on_demand.list.ProviderOnDemandObjectsLauncher
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import com.talbebex.android.ui.screens.packages.list.ProviderPackagesPreviewLauncher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Calendar

class ProviderProfileViewModel(application: Application, val providerId: Long) : BaseViewModel(application) {
  /**
   * Its source added in init only forwards values while showProgress itself has an active
   * observer, so the reset to false depends on the screen observing it.
   */
  var showProgress: MediatorLiveData<Boolean> = MediatorLiveData()

  private val dataManager = App.appComponent.dataManager

  /**
   * Shared by provider and providerFollowedFlow, and it is collected separately by each.
   */
  private val providerFlow = dataManager.getProviderFlow(providerId)
  var provider: LiveData<ProviderModel> = providerFlow.asLiveData()

  /**
   * The user id is read once, at construction, so a later login change does not rebuild this flow.
   */
  private var userProvidersFlow = dataManager.getUserProvidersFlow(dataManager.getCurrentLoginUserId())
  // A provider with gcStatus 0 is active
  private val providerActiveFlow = dataManager.getProviderFlow(providerId).map { it.gcStatus == 0 }
  var providerProfileActive: LiveData<Boolean> = providerActiveFlow.asLiveData()
  /**
   * The provider value is ignored and only triggers recomputation. Nothing is emitted until both
   * flows have emitted once. For example, if the user follows providers 3 and 7 and providerId is
   * 7, the result is true.
   */
  private val providerFollowedFlow = providerFlow.combine(userProvidersFlow) { _, userProviders ->
    userProviders.any { it.id == providerId }
  }
  /**
   * An inactive provider yields false here and in showUnFollowButton, so neither button shows; an
   * active provider shows exactly one of them.
   */
  val showFollowButton = combine(providerActiveFlow, providerFollowedFlow) { active, followed ->
    active && !followed
  }.asLiveData()
  val showUnFollowButton = combine(providerActiveFlow, providerFollowedFlow) { active, followed ->
    active && followed
  }.asLiveData()
  var featureFlagProviderExternalLinksEnabled: LiveData<Boolean> = dataManager.getFeatureFlagStateFlow(FeatureFlag.PROVIDER_EXTERNAL_LINKS).asLiveData()

  private val _showContactsDialogEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
  private val _conversationPreviewLauncherEvent: MutableLiveData<Event<ConversationPreviewLauncher>> = MutableLiveData()

  /**
   * The start date is taken once, at construction, and at most LIST_ITEMS_LIMIT events are read.
   */
  private val providerEventsFlow = dataManager.getProviderDateEventsFlow(providerId, Calendar.getInstance(), LIST_ITEMS_LIMIT)
  private val providerEvents = providerEventsFlow.asLiveData()
  private val _showProviderCalendarEvents: MutableLiveData<Event<ProviderCalendarEventsPreviewLauncher>> = MutableLiveData()
  private val _showProviderEventDetail: MutableLiveData<Event<EventDetailsPreviewLauncher>> = MutableLiveData()

  private val providerPackagesFlow = dataManager.getProviderPackagesFlow(providerId, LIST_ITEMS_LIMIT)
  private val providerPackages = providerPackagesFlow.asLiveData()
  private val _showProviderPackagesEvent: MutableLiveData<Event<ProviderPackagesPreviewLauncher>> = MutableLiveData()
  private val _showProviderPackageDetail: MutableLiveData<Event<PackageDetailsPreviewLauncher>> = MutableLiveData()

  private val providerCoursesFlow = dataManager.getProviderCoursesFlow(providerId, LIST_ITEMS_LIMIT)
  private val providerCourses = providerCoursesFlow.asLiveData()
  private val _showProviderCoursesEvent: MutableLiveData<Event<ProviderCoursesLauncher>> = MutableLiveData()
  private val _showProviderCourseEvent: MutableLiveData<Event<ProviderCourseDetailsLauncher>> = MutableLiveData()

  /**
   * When the feature flag is false the list is empty even if objects exist. combine waits for the
   * flag and the objects to each emit at least once.
   */
  private val providerOnDemandObjects = combine(
    dataManager.getFeatureFlagStateFlow(FeatureFlag.ON_DEMAND_OBJECTS_CAPABILITY),
    dataManager.getProviderOnDemandObjectsFlow(providerId, size = LIST_ITEMS_LIMIT)
  ) { onDemandObjectsEnabled, onDemandObjects ->
    if (onDemandObjectsEnabled) onDemandObjects else listOf()
  }.asLiveData()
  private val _showOnDemandResourcesEvent: MutableLiveData<Event<ProviderOnDemandObjectsLauncher>> = MutableLiveData()
  private val _showOnDemandObjectEvent: MutableLiveData<Event<OnDemandObjectDetailsLauncher>> = MutableLiveData()

  init {
    // These three requests run concurrently as children of one coroutine, so a failure in one
    // cancels its siblings. The launches below are separate coroutines in viewModelScope, whose
    // SupervisorJob keeps a failure in one from cancelling the others.
    viewModelScope.launch(errorHandler) {
      launch { dataManager.requestProviderProfileSuspend(providerId) }
      launch { dataManager.requestProviderNetworkSuspend(providerId) }
      launch { dataManager.requestProviderTrainersSuspend(providerId) }
    }

    viewModelScope.launch(errorHandler) {
      dataManager.requestProviderPackagesSuspend(providerId)
    }

    viewModelScope.launch(errorHandler) {
      dataManager.requestProviderCoursesSuspend(providerId)
    }

    viewModelScope.launch(errorHandler) {
      dataManager.requestParticipationConsentRequirementsSuspend(providerId)
    }

    viewModelScope.launch(errorHandler) {
      dataManager.requestGymMonthEventsSuspend(providerId, Calendar.getInstance().setZeroTime())
    }

    viewModelScope.launch(errorHandler) {
      dataManager.requestProviderOnDemandObjectsSuspend(providerId)
    }

    // postValue is applied later on the main thread, and when several posts are pending only the
    // last is delivered, so a false posted by the provider source after this still wins.
    showProgress.postValue(true)
    showProgress.addSource(provider) {
      showProgress.postValue(false)
    }
  }

  /**
   * Every call posts a new Event, even if an earlier one is still pending.
   */
  fun showContactsDialog() = _showContactsDialogEvent.postValue(Event(true))
  val showContactsDialogEvent: LiveData<Event<Boolean>> get() = _showContactsDialogEvent
  val conversationPreviewLauncherEvent: LiveData<Event<ConversationPreviewLauncher>> get() = _conversationPreviewLauncherEvent

  /**
   * Returns the same LiveData instance on every call, so repeated observers share one upstream
   * collection.
   */
  fun getProviderEvents(): LiveData<List<EventWithStatusItemModel>> = providerEvents
  val showProviderCalendarEvents: LiveData<Event<ProviderCalendarEventsPreviewLauncher>> get() = _showProviderCalendarEvents
  val showProviderEventDetail: LiveData<Event<EventDetailsPreviewLauncher>> get() = _showProviderEventDetail

  fun getProviderPackages(): LiveData<List<PackageModel>> = providerPackages
  val showProviderPackagesEvent: LiveData<Event<ProviderPackagesPreviewLauncher>> get() = _showProviderPackagesEvent
  val showProviderPackageDetail: LiveData<Event<PackageDetailsPreviewLauncher>> get() = _showProviderPackageDetail

  fun getProviderCourses(): LiveData<List<CourseModel>> = providerCourses
  val showProviderCoursesEvent: LiveData<Event<ProviderCoursesLauncher>> get() = _showProviderCoursesEvent
  val showProviderCourseEvent: LiveData<Event<ProviderCourseDetailsLauncher>> get() = _showProviderCourseEvent

  fun getProviderOnDemandObjects(): LiveData<List<OnDemandObjectModel>> = providerOnDemandObjects
  val showOnDemandResourcesEvent: LiveData<Event<ProviderOnDemandObjectsLauncher>> get() = _showOnDemandResourcesEvent
  val showOnDemandObjectEvent: LiveData<Event<OnDemandObjectDetailsLauncher>> get() = _showOnDemandObjectEvent

  /**
   * The follow state and buttons update through userProvidersFlow, not from this call's result.
   */
  fun follow() {
    viewModelScope.launch(errorHandler) {
      showProgress.postValue(true)
      dataManager.followProviderSuspend(providerId)
      showProgress.postValue(false)
    }
  }

  fun unfollow() {
    viewModelScope.launch(errorHandler) {
      showProgress.postValue(true)
      dataManager.unFollowProviderSuspend(providerId)
      showProgress.postValue(false)
    }
  }

  /**
   * first() suspends until providerFollowedFlow has emitted, which needs both the provider and the
   * user's providers to be present. This coroutine is launched without errorHandler.
   */
  fun message() {
    viewModelScope.launch {
      // Each call reads the first emission only. It posts a launcher if the provider is followed
      // and does nothing if it is not.
      if (providerFollowedFlow.first()) _conversationPreviewLauncherEvent
        .postValue(Event(ConversationPreviewLauncher(dataManager.getCurrentLoginUserId(), 0L, providerId)))
    }
  }

  /**
   * Subscribes with no handlers and keeps no reference to the subscription; nothing is returned to
   * the caller.
   */
  fun requestExternalLinks() {
    dataManager.requestProviderExternalLinks(providerId).subscribe()
  }

  fun showCourseDetail(item: CourseModel) {
    _showProviderCourseEvent.postValue(Event(ProviderCourseDetailsLauncher(providerId = providerId, courseId = item.id)))
  }

  /**
   * The id comes from the nested eventItemModel, not from the list item itself.
   */
  fun showEventDetail(item: EventWithStatusItemModel) {
    _showProviderEventDetail.postValue(Event(EventDetailsPreviewLauncher(eventId = item.eventItemModel.id)))
  }

  fun showPackageDetail(item: PackageModel) {
    // The provider id comes from the package item rather than this screen, and the package type is
    // taken from item.type.
    _showProviderPackageDetail.postValue(Event(PackageDetailsPreviewLauncher(providerId = item.providerId, packageId = item.id, packageType = item.type)))
  }

  fun showOnDemandObjectDetail(item: OnDemandObjectModel) {
    _showOnDemandObjectEvent.postValue(Event(OnDemandObjectDetailsLauncher(providerId = providerId, objectId = item.id)))
  }

  /**
   * The title is empty when the provider has not loaded yet, or when provider has no active
   * observer, because asLiveData only collects while observed.
   */
  fun showEventList() = _showProviderCalendarEvents.postValue(
    Event(
      ProviderCalendarEventsPreviewLauncher(
        toolbarTitle = provider.value?.name ?: "",
        providerId = providerId
      )
    )
  )

  fun showPackageList() {
    _showProviderPackagesEvent.postValue(Event(ProviderPackagesPreviewLauncher(providerId)))
  }

  fun showCoursesList() {
    _showProviderCoursesEvent.postValue(Event(ProviderCoursesLauncher(providerId)))
  }

  fun showOnDemandResourcesList() {
    _showOnDemandResourcesEvent.postValue(Event(ProviderOnDemandObjectsLauncher(providerId)))
  }

  companion object {
    /**
     * Caps each preview list (events, packages, courses and on-demand objects) at 5 items.
     */
    const val LIST_ITEMS_LIMIT = 5
  }
}
