/*
 * Keeps the events filter in two layers: pending choices in the location and classificationType
 * LiveData, and the applied Value in valueSubject, which its subscribers receive. apply publishes
 * the pending pair and closes. close copies the applied values back over the pending ones, which
 * discards unapplied edits. reset moves only the pending choices to ALL and publishes nothing.
 * changeLocationAndApply edits and publishes in one step. Both LiveData start non-null, and this
 * class sets them only from non-null enum parameters.
 */
package com.talbebex.android.ui.screens.events.filter

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.utils.Event
import io.reactivex.subjects.BehaviorSubject

class EventFilterDialogViewModel(application: Application) : BaseViewModel(application) {
    enum class EventLocationType(val value: Int) {
        ALL(value = 0),
        AT_VENUE(value = 1),
        LIVESTREAM(value = 2),
        ;

        companion object {
            /**
             * Linear scan over the constants; an unmatched number such as 3 returns null.
             */
            fun fromValue(value: Int): EventLocationType? {
                for (type in values()) {
                    if (type.value == value) return type
                }
                return null
            }
        }
    }

    /**
     * ALL is the only constant with a null value.
     */
    enum class EventClassificationType(val value: String?) {
        ALL(value = null),
        APPOINTMENT(value = "Appointment"),
        CLASS(value = "Class"),
        WORKSHOP(value = "Workshop"),
        ;
    }

    data class Value(
        val location: EventLocationType,
        val classificationType: EventClassificationType,
    )

    /**
     * Exposes the enum constants as instance properties of the view model.
     */
    val LOCATION_ALL get() = EventLocationType.ALL
    val LOCATION_AT_VENUE get() = EventLocationType.AT_VENUE
    val LOCATION_LIVESTREAM get() = EventLocationType.LIVESTREAM
    val CLASSIFICATION_TYPE_ALL get() = EventClassificationType.ALL
    val CLASSIFICATION_TYPE_APPOINTMENT get() = EventClassificationType.APPOINTMENT
    val CLASSIFICATION_TYPE_CLASS get() = EventClassificationType.CLASS
    val CLASSIFICATION_TYPE_WORKSHOP get() = EventClassificationType.WORKSHOP

    val initialValue =
        Value(
            location =
                EventLocationType.ALL,
            classificationType = EventClassificationType.ALL,
        )

    /**
     * Created with a default, so value is non-null from the start, which the !! reads rely on.
     */
    val valueSubject: BehaviorSubject<Value> = BehaviorSubject.createDefault(initialValue)
    val location = MutableLiveData(initialValue.location)
    val classificationType = MutableLiveData(initialValue.classificationType)

    private val _closeEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val closeEvent: LiveData<Event<Unit>> = _closeEvent

    /**
     * Reads the applied value, not the pending one: choosing AT_VENUE without applying still gives
     * false.
     */
    val hasAppliedFilters: Boolean
        get() {
            val appliedValue = valueSubject.value!!
            return (
                (appliedValue.location != initialValue.location) ||
                    (appliedValue.classificationType != initialValue.classificationType)
            )
        }

    fun changeLocation(location: EventLocationType) {
        this.location.value = location
    }

    fun changeLocationAndApply(location: EventLocationType) {
        this.changeLocation(location)
        this.valueSubject.onNext(this.value)
    }

    fun changeClassificationType(classificationType: EventClassificationType) {
        this.classificationType.value = classificationType
    }

    /**
     * Posts the close event first, then overwrites pending choices with the applied ones.
     */
    fun close() {
        _closeEvent.value = Event(Unit)

        // reset the values
        this.changeLocation(valueSubject.value!!.location)
        this.changeClassificationType(valueSubject.value!!.classificationType)
    }

    fun reset() {
        this.changeLocation(initialValue.location)
        this.changeClassificationType(initialValue.classificationType)
    }

    /**
     * Publishes before closing, so subscribers get the new Value before the dialog is dismissed.
     */
    fun apply() {
        this.valueSubject.onNext(this.value)
        _closeEvent.value = Event(Unit)
    }

    private val value
        get() =
            Value(
                location = this.location.value!!,
                classificationType = this.classificationType.value!!,
            )

    class Factory(private val application: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this type through an unchecked cast.
            return EventFilterDialogViewModel(application) as T
        }
    }
}
