/*
 * Presents a searchable, sortable list of on-demand objects for a provider, a package or a course,
 * chosen by the first non-null launcher in that order. Search text, sort field and sort direction
 * are held in behavior subjects. While a view is attached they are combined, and each change
 * switches to a new data-manager query whose results are sent to the view. refetchData separately
 * calls the data manager's request method for every non-null launcher and hides the progress
 * indicator when a request completes or fails.
 */
package com.talbebex.android.ui.screens.on_demand.list

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsLauncher

import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject

import moxy.InjectViewState

@InjectViewState
class OnDemandObjectListPresenter(
    val providerOnDemandObjectsLauncher: ProviderOnDemandObjectsLauncher?,
    val packageOnDemandObjectsLauncher: PackageOnDemandObjectsLauncher?,
    val courseOnDemandObjectsLauncher: CourseOnDemandObjectsLauncher?
) : BasePresenter<OnDemandObjectListView>() {

    /**
     * value is the int key matched by fromValue; field is the string handed to the query as the
     * sort field.
     */
    enum class SortingOption(val value: Int, val field: String) {
        TITLE(0, "title"), DATE(1, "availableFrom");

        companion object {
            val VALUES = SortingOption.values()
            /**
             * Returns null for an unknown key, e.g. fromValue(2), and onSortByChanged ignores
             * null.
             */
            fun fromValue(value: Int) = VALUES.firstOrNull { it.value == value }
        }
    }


    /**
     * Starts empty, so the first combined emission carries no search filter.
     */
    private val searchSubject = BehaviorSubject.createDefault("")
    private val sortBySubject = BehaviorSubject.createDefault(SortingOption.TITLE)
    val sortAscendingSubject = BehaviorSubject.createDefault(true)

    /**
     * The non-null assertions hold because both subjects start with defaults and only ever receive
     * non-null values here.
     */
    val sortBy: SortingOption
        get() = sortBySubject.value!!
    val sortAsc: Boolean
        get() = sortAscendingSubject.value!!


    /**
     * Progress is shown from construction; only the refetch callbacks turn it off.
     */
    init {
        viewState.showFetchingProgress(true)
    }

    override fun attachView(view: OnDemandObjectListView?) {
        super.attachView(view)

        // The defaults let combineLatest emit as soon as a view attaches; distinctUntilChanged
        // stops an unchanged search text from emitting again.
        val observable = Observable.combineLatest(
            searchSubject.debounce().distinctUntilChanged(),
            sortBySubject,
            sortAscendingSubject,
            Function3<String, SortingOption, Boolean, Triple<String, SortingOption, Boolean>> { search, sortBy, sortAsc ->
                Triple(search, sortBy, sortAsc)
            })
            .switchMap {
                // An empty search text means no filter
                val searchFilter = it.first.isNotEmpty().let { exist ->
                    if (exist) {
                        it.first
                    } else {
                        null
                    }
                }
                // switchMap drops the previous query's stream on every input change, so only the
                // latest search and sort reach the view; if several launchers are set, only the
                // first one checked is used.
                if (providerOnDemandObjectsLauncher != null) {
                    dataManager.observeProviderOnDemandObjects(
                        providerOnDemandObjectsLauncher.providerId,
                        searchFilter,
                        it.second.field,
                        it.third
                    ).map {
                        mapOnDemandObjectsToOnDemandObjectListAdapterItems(it)
                    }
                } else if (packageOnDemandObjectsLauncher != null) {
                    dataManager.observePackageOnDemandObjects(
                        packageOnDemandObjectsLauncher.packageId,
                        packageOnDemandObjectsLauncher.packageType,
                        searchFilter,
                        it.second.field,
                        it.third
                    ).map {
                        mapOnDemandObjectsToOnDemandObjectListAdapterItems(it)
                    }
                } else if (courseOnDemandObjectsLauncher != null) {
                    dataManager.observeCourseOnDemandObjects(
                        courseOnDemandObjectsLauncher.courseId,
                        searchFilter,
                        it.second.field,
                        it.third
                    ).map {
                        mapOnDemandObjectsToOnDemandObjectListAdapterItems(it)
                    }
                } else {
                    // With no launcher the view still gets an empty list rather than nothing.
                    Observable.just(listOf())
                }
            }.doOnNext {
                viewState.showOnDemandObjects(it)
            }
        // Each attach builds a new pipeline; because the subjects keep their last values, a
        // re-attached view immediately gets the current search and sort.
        bindAttachedSubscribe(observable)
    }

    /**
     * The details launcher carries the clicked object's provider id and its id.
     */
    fun onOnDemandObjectClicked(onDemandObject: OnDemandObjectDataModel) {
        viewState.showOnDemandObjectDetails(
            OnDemandObjectDetailsLauncher(
                onDemandObject.providerId, onDemandObject.id
            )
        )
    }

    fun onSearchChanged(query: String) {
        searchSubject.onNext(query)
    }

    fun onSortByChanged(option: SortingOption?) {
        option?.also {
            // Choosing the current field flips the direction, while a new field resets to
            // ascending. For example, TITLE ascending then TITLE gives descending, and TITLE
            // descending then DATE gives ascending. The direction is pushed before sortBy changes,
            // so the comparison sees the old field.
            sortAscendingSubject.onNext(it != sortBy || !sortAsc)
            sortBySubject.onNext(it)
            viewState.updateSortingState()
        }
    }

    override fun refetchData() {
        super.refetchData()
        // Each non-null launcher gets its own request, and whichever request finishes or fails
        // first hides the progress.
        providerOnDemandObjectsLauncher?.also {
            val observable = dataManager.requestProviderOnDemandObjects(it.providerId)
                .doOnComplete {
                    viewState.showFetchingProgress(false)
                }.doOnError {
                    viewState.showFetchingProgress(false)
                }
            bindSubscribe(observable)
        }
        packageOnDemandObjectsLauncher?.also {
            val observable = dataManager.requestPackageOnDemandObjects(
                it.providerId,
                it.packageId,
                it.packageType
            )
                .doOnComplete {
                    viewState.showFetchingProgress(false)
                }.doOnError {
                    viewState.showFetchingProgress(false)
                }
            bindSubscribe(observable)
        }
        courseOnDemandObjectsLauncher?.also {
            val observable =
                dataManager.requestProviderCourseOnDemandObjects(
                    it.providerId,
                    it.courseId
                )
                    .doOnComplete {
                        viewState.showFetchingProgress(false)
                    }.doOnError {
                        viewState.showFetchingProgress(false)
                    }
            bindSubscribe(observable)
        }
    }

    /**
     * Copies the models into a new list; addAll compiles only because each OnDemandObjectDataModel
     * is accepted as an OnDemandObjectListAdapterItem.
     */
    internal fun mapOnDemandObjectsToOnDemandObjectListAdapterItems(onDemandObjects: List<OnDemandObjectDataModel>): List<OnDemandObjectListAdapterItem> {
        return arrayListOf<OnDemandObjectListAdapterItem>().apply {
            addAll(onDemandObjects)
        }
    }
}
