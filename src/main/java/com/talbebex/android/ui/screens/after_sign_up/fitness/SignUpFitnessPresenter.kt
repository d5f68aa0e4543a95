/*
 * Drives a sign-up step where the user picks a country and searches for fitness providers to
 * follow. The init block subscribes to the current user's profile to work out and display
 * countryCode. It also sets up a search pipeline: text pushed through onSearch waits for 300 ms of
 * quiet, empty text clears the results, and other text starts an API request followed by a local
 * database query. lastSearchQuery is shared state used to drop results for queries the user has
 * already replaced. onNextClicked saves a changed country first, then follows the selected
 * providers, then opens the next screen.
 */
package com.talbebex.android.ui.screens.after_sign_up.fitness

import android.app.Activity
import android.content.Intent
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.utils.LocaleUtils
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.SearchQuery
import com.talbebex.android.domain.models.user.UpdateUserProfileModel
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import moxy.InjectViewState

@InjectViewState
class SignUpFitnessPresenter : BasePresenter<SignUpFitnessView>() {

    companion object {

        /**
         * Request code passed to the country select screen and checked again in onActivityResult.
         */
        const val REQUEST_USER_COUNTRY = 100
    }

    /**
     * Seeded with an empty string so its value exists from the start; makeSearch reads
     * search.value when it builds the query it sends.
     */
    val search = BehaviorSubject.createDefault("")
    var currentUserProfileDataModel: UserProfileDataModel? = null
    var countryCode: String? = null
    /**
     * Set only by changeCountry, so later profile emissions keep the user's choice.
     */
    private var pickedCountryCode: String? = null
    var lastSearchQuery = ""
    /**
     * Cleared by onNextClicked, so profile emissions after that no longer request focus on the
     * search field.
     */
    var focusToSearch = true

    init {
        viewState.requestFocusToSearch(false)

        bindSubscribe(
            dataManager.observeUserProfile(dataManager.getCurrentLoginUserId())
                .doIfPresent {
                    this.currentUserProfileDataModel = it
                    viewState.requestFocusToSearch(focusToSearch)
                    // A country the user picked stays; else a blank profile country falls back to the
                    // device locale's country.
                    countryCode = pickedCountryCode ?: if (it.countryCode.isNotBlank()) {
                        it.countryCode
                    } else {
                        LocaleUtils.getLocale(application).country
                    }

                    countryCode?.let {
                        showCountry(it)
                    }
                }
        )

        // Example: typing "g", "gy", "gym" within 300 ms emits only "gym". Clearing the text emits
        // "", which resets lastSearchQuery so that any search still running has its result
        // ignored.
        val searchObs = search
            .debounce(300, TimeUnit.MILLISECONDS)
            .scheduleOnComputation()
            .doOnNext {
                if (it.isEmpty()) {
                    lastSearchQuery = ""
                    viewState.showSearchProgress(false)
                    viewState.showGyms(emptyList())
                }
            }
            .filter { it.isNotEmpty() }
            .doOnNext(this::makeSearch)

        bindSubscribe(searchObs)
    }

    fun onNextClicked(list: List<ProviderProfileDataModel>) {
        // The country is sent only when it differs from the profile. A profile "DE" with
        // countryCode "DE" sends nothing; a blank profile country with a locale-derived "DE" sends
        // an update.
        val updateCountryCompletable = if (!countryCode.isNullOrBlank() && countryCode != currentUserProfileDataModel?.countryCode) {
            dataManager.updateUserProfileInformation(UpdateUserProfileModel(countryCode = countryCode))
        } else {
            Completable.complete()
        }

        val followProvidersCompletable = if (list.isNotEmpty()) {
            dataManager.followProviders(list.map { it.id })
        } else {
            Completable.complete()
        }

        focusToSearch = false
        viewState.showProgress(true)

        // The country update finishes before the follow request starts. If either one fails,
        // doOnComplete is skipped and the screen stays open, while doFinally hides progress in
        // every case.
        val completable = updateCountryCompletable
            .andThen(followProvidersCompletable)
            .doOnComplete { viewState.showNextScreen() }
            .doFinally { viewState.showProgress(false) }

        bindSubscribe(completable)
    }

    fun onSearch(s: String) {
        search.onNext(s)
    }

    fun onCountryClick() {
        viewState.showCountrySelectScreen(REQUEST_USER_COUNTRY, countryCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries data from the country request changes the country.
        if (REQUEST_USER_COUNTRY == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            changeCountry(data.getStringExtra("EXTRA_COUNTRY_CODE")!!)
        }
    }

    private fun makeSearch(query: String) {
        // Stored before the request starts, so responses for older queries no longer match and are
        // dropped.
        lastSearchQuery = query

        // Runs only after the API request completes, and only if this query is still the latest
        // one.
        fun searchInDb() {
            val single = dataManager.searchInDb(search = SearchQuery(search.value ?: "", true, false, false, countryCode = countryCode))
                .doOnSuccess { if (lastSearchQuery == query) viewState.showGyms(it.providers) }

            bindSubscribe(single, tag = "searchInDb")
        }

        viewState.showSearchProgress(true)

        val completable = dataManager.requestSearchInApi(query = SearchQuery(search.value ?: "", true, false, false, countryCode = countryCode))
            .doOnComplete { if (lastSearchQuery == query) searchInDb() }
            .doFinally {
                viewState.showSearchProgress(false)
            }

        bindSubscribe(completable, tag = "searchInApi")
    }

    private fun changeCountry(countryCode: String) {
        this.countryCode = countryCode
        // Kept separately so that later profile emissions do not replace the country the user
        // picked.
        pickedCountryCode = countryCode
        viewState.showSearchQuery("")
        showCountry(countryCode)
    }

    private fun showCountry(countryCode: String) {
        val observable = dataManager.observeCountry(countryCode = countryCode)
            .doOnNext { viewState.showCountry(it.ifNull) }
        bindSubscribe(observable, tag = "showCountry")
    }
}
