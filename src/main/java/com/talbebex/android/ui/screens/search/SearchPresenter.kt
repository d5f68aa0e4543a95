/*
 * Typed queries, filter toggles and country changes all feed one BehaviorSubject that holds the
 * current query. Each emission is saved as the last search and starts a fresh search flow, and
 * switchMap drops any flow still running. Filter checks and the people-search flag are read both
 * when the query is built and when results are shown.
 */
package com.talbebex.android.ui.screens.search

import android.app.Activity
import android.content.Intent

import com.talbebex.android.R
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.base.utils.LocaleUtils
import com.talbebex.android.data.api.dto.LocationDto
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.PowerSearchModel
import com.talbebex.android.domain.models.SearchQuery
import com.talbebex.android.injector
import com.talbebex.android.ui.screens._base.ProviderPresenterHelper
import com.talbebex.android.ui.screens._base.UserPresenterHelper
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import moxy.InjectViewState

/**
 * Searches gyms, people and events: each query is first answered from the database, then sent to
 * the API, whose results are saved and read back from the database. The three header filters
 * choose which of them are searched; the country is the user's own, or the device's.
 */
@InjectViewState
class SearchPresenter : BasePresenter<SearchView>(),
        ProviderPresenterHelper by ProviderPresenterHelper.Impl(),
        UserPresenterHelper by UserPresenterHelper.Impl() {

    companion object {
        /**
         * Request code for the country picker; onActivityResult acts only on this code.
         */
        const val REQUEST_COUNTRY = 100
    }

    private val lastSearchQueryProvider = injector.lastSearchQueryProvider

    /**
     * Seeded with the last saved query, so opening the screen reruns it; onFiltersChanged re-emits
     * the held value to search again.
     */
    private val search = BehaviorSubject.createDefault(lastSearchQueryProvider.snapshot())

    /**
     * The checked state of these items is changed in place by onMainFilterClicked and read by
     * isChecked.
     */
    private val mainFilters = listOf(
            SearchFilterAdapterItem(R.id.item_filters_people, application.getString(R.string.search_filter_people), true, true),
            SearchFilterAdapterItem(R.id.item_filters_providers, application.getString(R.string.search_filter_providers), true, true),
            SearchFilterAdapterItem(R.id.item_filters_events, application.getString(R.string.search_filter_events), true, true))

    /**
     * Null until the profile or the picker supplies it; passed as is into each SearchQuery.
     */
    private var countryCode: String? = null
    private var peopleSearchRemoved = false

    init {
        // Passes true, asking for focus on the field, only when no query is stored.
        viewState.requestFocusToSearch(lastSearchQueryProvider.snapshot().isEmpty())
        viewState.showMainFilters(mainFilters)

        // take(1) fixes the country from the first profile emission; later profile changes do not
        // update it.
        dataManager.observeUserProfile(dataManager.currentLoginUserId)
                .take(1)
                .doIfPresent { profile ->
                    countryCode = profile.countryCode.ifBlank { LocaleUtils.getLocale(application).country }
                    // If the profile and device countries are both blank, the picker is shown and
                    // the query is rerun only when it returns; otherwise the held query is
                    // re-emitted now that the country is set.
                    if (countryCode.isNullOrBlank()) viewState.showCountryPicker(REQUEST_COUNTRY) else onFiltersChanged()
                }
                .bindSubscribe()

        dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_USER_SEARCH)
                .doOnNext {
                    // A flag change applies from the next search; it does not rerun the current
                    // one.
                    peopleSearchRemoved = it
                    viewState.hidePeopleSearch(it)
                }
                .bindSubscribe()

        dataManager.observeFeatureFlagEnabled(FeatureFlag.UI_REMOVE_REWARDS)
                .doOnNext { viewState.removeRewards(it) }
                .bindSubscribe()

        // newSearch stores each query before it runs, so the next opening of the screen starts
        // from it.
        search.debounce()
                .doOnNext { lastSearchQueryProvider.newSearch(it) }
                .switchMap { query -> searchFlow(query) }
                .bindSubscribe(bindName = "search")
    }

    /**
     * An empty query clears the results. Otherwise the database answers at once and again after
     * the API results are saved; the no-results message waits for the API.
     */
    private fun searchFlow(query: String): Observable<Any> {
        if (query.isBlank()) {
            viewState.showProgress(false)
            viewState.showNoResults(false)
            viewState.showResult(emptyList())
            return Observable.empty()
        }
        val searchQuery = buildQuery(query)
        viewState.showProgress(true)
        // Cached results show at once, and their value is then dropped so the API request runs; a
        // second read shows what the request saved. On error the view is told, and an empty model
        // replaces the failure without reaching showResult, keeping the outer search stream alive.
        // Progress is hidden on success, error or cancel.
        return dataManager.searchInDb(searchQuery)
                .doOnSuccess { viewState.showResult(toItems(it)) }
                .ignoreElement()
                .andThen(dataManager.requestSearchInApi(searchQuery))
                .andThen(dataManager.searchInDb(searchQuery))
                .doOnSuccess {
                    val items = toItems(it)
                    viewState.showResult(items)
                    viewState.showNoResults(items.isEmpty())
                }
                .doOnError { handleError(it) }
                .onErrorReturnItem(PowerSearchModel())
                .doFinally { viewState.showProgress(false) }
                .toObservable()
                .map { it as Any }
    }

    private fun buildQuery(query: String): SearchQuery {
        // Location may be null, in which case the query carries no geo.
        val location = injector.locationProvider.lastLocationNoExcept
        return SearchQuery(
                query,
                searchGym = isChecked(R.id.item_filters_providers),
                searchEvents = isChecked(R.id.item_filters_events),
                searchProfiles = isChecked(R.id.item_filters_people) && !peopleSearchRemoved,
                geo = location?.let { LocationDto.Geo(it.latitude, it.longitude) },
                countryCode = countryCode)
    }

    /**
     * first throws if the id is not one of the three filters.
     */
    private fun isChecked(id: Int) = mainFilters.first { it.id == id }.isChecked

    private fun toItems(result: PowerSearchModel): List<SearchAdapterItem> {
        val items = ArrayList<SearchAdapterItem>()
        if (isChecked(R.id.item_filters_providers)) items.addAll(result.providers)
        // Results keep the order providers, people, events, filtered by the checks as they are
        // now.
        if (isChecked(R.id.item_filters_people) && !peopleSearchRemoved) items.addAll(result.users)
        if (isChecked(R.id.item_filters_events)) items.addAll(result.events)
        return items
    }

    private fun onFiltersChanged() {
        search.value?.let { search.onNext(it) }
    }

    fun onSearchEntered(query: String) {
        // An unchanged query is not re-emitted, so no new search starts.
        if (query != search.value) search.onNext(query)
    }

    fun onSearchTakedFocus() {
        viewState.requestFocusToSearch(true)
    }

    fun onMainFilterClicked(filter: SearchFilterAdapterItem) {
        // Toggles the shared item in place; the rerun query that follows uses the new check.
        filter.isChecked = !filter.isChecked
        viewState.showMainFilters(mainFilters)
        onFiltersChanged()
    }

    fun onUserClicked(user: UserProfileDataModel) {
        viewState.showUserScreen(UserProfilePreviewLauncher(user.id, user.firstName))
    }

    fun onGymClicked(provider: ProviderProfileDataModel) {
        viewState.showGymProfileScreen(ProviderProfilePreviewLauncher(provider.id))
    }

    fun onEventClicked(event: EventDataModel) {
        viewState.showEventDetailsScreen(EventDetailsPreviewLauncher(event.id))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or missing data leaves the country unchanged and reruns no search.
        if (requestCode == REQUEST_COUNTRY && resultCode == Activity.RESULT_OK && data != null) {
            // May be null if the extra is absent; the query then carries no country.
            countryCode = data.getStringExtra("EXTRA_COUNTRY_CODE")
            onFiltersChanged()
        }
    }
}
