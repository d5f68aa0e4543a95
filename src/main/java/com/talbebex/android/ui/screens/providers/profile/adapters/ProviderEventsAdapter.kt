/*
 * Shows a provider's events in the shared item-plus-footer list, and the footer opens the full
 * event list through the view model. Each holder wraps the event and its status in an
 * EventDataModel, loads its image, sizes the card from width, and writes the start date in short
 * form.
 */
package com.talbebex.android.ui.screens.providers.profile.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.utils.copy
import com.talbebex.android.databinding.ProviderEventListItemBinding
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel
import java.text.DateFormat

class ProviderEventsAdapter(
    viewModel: ProviderProfileViewModel,
    width: Int
) : ProviderCoreAdapter<EventWithStatusItemModel>(
    viewModel,
    width, { viewModel.showEventList() }
) {

    companion object {
        /**
         * This follows the same rules as the course binding: it does nothing unless the adapter is
         * a ProviderEventsAdapter, and a null value empties the list before a full refresh.
         */
        @BindingAdapter("items")
        @JvmStatic
        fun bindItems(view: RecyclerView, posts: LiveData<List<EventWithStatusItemModel>>) {
            val adapter = view.adapter
            if (adapter != null && adapter is ProviderEventsAdapter) {
                posts.value?.let {
                    adapter.items = it
                } ?: run {
                    adapter.items = emptyList()
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getItemViewHolder(parent: ViewGroup): ViewHolder<EventWithStatusItemModel> {
        return EventViewHolder(viewModel, width, parent)
    }

    class EventViewHolder(
        val viewModel: ProviderProfileViewModel,
        val width: Int, parent: ViewGroup
    ) : ViewHolder<EventWithStatusItemModel>(R.layout.provider_event_list_item, parent) {

        override fun bind(item: EventWithStatusItemModel) {
            val eventDataModel = EventDataModel(
                item.eventItemModel,
                item.eventStatus
            )
            binding as ProviderEventListItemBinding

            eventDataModel.image.prepare().into(binding.providerEventDefaultPicture)
            // These are the same 9/20 width and 1/4 height ratios as the course cards, so both
            // kinds of card get the same size for a given width.
            binding.frameLayout.layoutParams.width = width * 9 / 20
            binding.providerEventDefaultPicture.layoutParams.height = width * 1 / 4

            binding.viewModel = viewModel
            binding.item = item

            val textView = binding.tvDate

            initDate(eventDataModel, textView)

            binding.executePendingBindings()
        }

        /**
         * Only the start date is shown. The time zone and locale come from the event itself, not
         * from the provider.
         */
        private fun initDate(event: EventDataModel, textView: TextView) {
            val date = event.startDateTime.copy()
            date.timeZone = event.timezone
            val format = DateFormat.getDateInstance(DateFormat.SHORT, event.locale)
            // The formatter's time zone is also set, because format takes the instant and renders
            // it in the formatter's own zone.
            format.timeZone = event.timezone
            textView.text = format.format(date.time)
        }
    }
}
