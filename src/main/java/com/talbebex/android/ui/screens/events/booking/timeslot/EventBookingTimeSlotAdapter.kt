/*
 * Shows bookable event time slots in a RecyclerView, with a caller-supplied header view at the
 * top. setItems puts a header item in front of the events, so getItemViewType sends position 0 to
 * the header and every other position to an event row; onCreateCoreViewHolder then builds the
 * matching holder. The selected event is held in one BehaviorSubject that all item holders share.
 * setSelected pushes into it, and each holder marks its card as checked when the ids match. A tap
 * only reports the event to onSelectItemListener, so the selection changes only when the caller
 * calls setSelected.
 */
package com.talbebex.android.ui.screens.events.booking.timeslot

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.doIfNotPresent
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.helpers.ifNullSetFalse
import com.talbebex.android.ui.screens._base.HeaderAdapterItem

import io.reactivex.subjects.BehaviorSubject

import kotlin.jvm.JvmStatic

class EventBookingTimeSlotAdapter(
        val header: View,
        val onSelectItemListener: (EventDataModel) -> Unit,
        binding: () -> CompositeDisposable
): CoreAdapter<EventBookingTimeSlotAdapterItem>(binding) {

    /**
     * Starts with an empty Optional. As a BehaviorSubject it replays the latest value, so a holder
     * bound later still gets the current selection at once.
     */
    private val selectedItemSubject = BehaviorSubject.createDefault<Optional<EventDataModel>>(
        Optional(null)
    )

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<EventBookingTimeSlotAdapterItem> {
        when(viewType) {
            EventBookingTimeSlotAdapterItem.HEADER -> {
                // The same header View instance is wrapped each time, which fits because only
                // position 0 uses this view type.
                return ViewHolder(header)
            }
            EventBookingTimeSlotAdapterItem.ITEM -> {
                return ItemViewHolder(parent, selectedItemSubject, onSelectItemListener)
            }
            else -> {
                // Any view type other than HEADER or ITEM fails fast here.
                throw RuntimeException("ViewType $viewType is not supported yet")
            }
        }
    }

    /**
     * Callers pass only events. The header is added to a new list, so the caller's list is left
     * unchanged; for example, 3 events become 4 rows.
     */
    override fun setItems(items: List<EventBookingTimeSlotAdapterItem>) {
        super.setItems(
            arrayListOf<EventBookingTimeSlotAdapterItem>().apply {
                add(HeaderAdapterItem())
                addAll(items)
            }
        )
    }

    /**
     * Passing null pushes an empty Optional, not a null value.
     */
    fun setSelected(event: EventDataModel?) {
        selectedItemSubject.onNext(Optional(event))
    }

    // Position 0 always holds the header, every other position an event
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            EventBookingTimeSlotAdapterItem.HEADER
        } else {
            EventBookingTimeSlotAdapterItem.ITEM
        }
    }

    companion object {
        /**
         * Layout binding entry point. It does nothing when the list is null or when the
         * RecyclerView's adapter is not an EventBookingTimeSlotAdapter, because the safe cast
         * yields null.
         */
        @BindingAdapter("eventItems")
        @JvmStatic
        fun bindEventItems(view: RecyclerView, items: List<EventDataModel>?) {
            (view.adapter as? EventBookingTimeSlotAdapter)
                ?.takeIf { items != null }
                ?.setItems(items!!)
        }
    }

    inner class ItemViewHolder(
            val parent: ViewGroup,
            val selectedItemSubject: BehaviorSubject<Optional<EventDataModel>>,
            val onSelectItemListener: (EventDataModel) -> Unit
    ) : ViewHolder<EventDataModel>(R.layout.event_booking_time_slot_item, parent) {
        val vCard: MaterialCardView by lazy {
            itemView.findViewById<MaterialCardView>(R.id.event_card)
        }
        val vTime: TextView by lazy {
            itemView.findViewById<TextView>(R.id.event_time)
        }
        val vStatus: TextView by lazy {
            itemView.findViewById<TextView>(R.id.event_status)
        }
        val vHostContainer: View by lazy {
            itemView.findViewById<View>(R.id.host_container)
        }
        val vHostAvatar: ImageView by lazy {
            itemView.findViewById<ImageView>(R.id.host_avatar)
        }
        val vHostName: TextView by lazy {
            itemView.findViewById<TextView>(com.talbebex.android.prod.R.id.host_name)
        }

        override fun show(data: EventDataModel, position: Int, totalSize: Int) {
            vCard.apply {
                // The card is enabled only while booking is available and the user is not already
                // attending; the time text below uses the same rule.
                isEnabled = data.bookingAvailable && !data.eventStatus.isAttending
                setOnClickListener {
                    onSelectItemListener(data)
                }
            }
            selectedItemSubject.filterOutOptional()
                .doOnNext {
                    // Only ids are compared, so if the selected event has id 7, only the card
                    // whose event id is 7 is checked and every other card is unchecked.
                    vCard.isChecked = it.id == data.id
                }
                .bindSubscribe(bindName = "checked")

            vTime.apply {
                isEnabled = data.bookingAvailable && !data.eventStatus.isAttending
            }
            data.getTimeDisplayObservable(parent.context)
                .doOnNext {
                    vTime.text = it
                }
                .bindSubscribe(bindName = "timeDisplay")

            data.getBookingsOpenDateDisplayObservable(parent.context)
                .doOnNext {
                    // Priority: a non-empty status text wins; if there is none and the
                    // bookings-open string is empty, the capacity text is shown; otherwise the
                    // bookings-open string is shown.
                    val text = when {
                        data.eventStatus.statusText?.isNotEmpty().ifNullSetFalse() -> {
                            data.eventStatus.statusText
                        }
                        it.isEmpty() -> {
                            data.eventStatus.capacityText
                        }
                        else -> {
                            it
                        }
                    }
                    vStatus.text = text
                    // Hidden only when there is no status text and the event has a host
                    vStatus.visible(!vStatus.text.isNullOrEmpty() || data.hostId == 0L)
                }
                .bindSubscribe(bindName = "statusDisplay")

            // Both branches set the container's visibility, because holders are reused and a
            // previous event's host would otherwise stay visible.
            data.hostProfile.doIfPresent {
                vHostContainer.visible(true)
                vHostName.text = parent.context.getString(
                    R.string.event_host_with,
                    it.fullName
                )
                it.image.prepare()
                    .into(vHostAvatar)
            }.doIfNotPresent {
                vHostContainer.visible(false)
            }.bindSubscribe(bindName = "hostProfile")
        }
    }
}
