/*
 * Shows a package's events as a list. setItems puts a header row before the caller's items and a
 * title row after them. getItemViewType reads each item's declared type code, and
 * onCreateCoreViewHolder turns that code into a holder for the shared header view, the shared
 * footer view, or a new EventViewHolder wired to the event, share and booking callbacks.
 */
package com.talbebex.android.ui.screens.packages.details

import android.view.View
import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens._base.HeaderAdapterItem
import com.talbebex.android.ui.screens._base.TitleAdapterItem
import com.talbebex.android.ui.screens.events.calendar.EventViewHolder
import com.talbebex.android.ui.screens.packages.details.PackageDetailsAdapterItem.Companion.EVENT
import com.talbebex.android.ui.screens.packages.details.PackageDetailsAdapterItem.Companion.FOOTER
import com.talbebex.android.ui.screens.packages.details.PackageDetailsAdapterItem.Companion.HEADER

class PackageDetailsAdapter(
  val headerView: View,
  val footerView: View,
  val onEvent: (EventDataModel) -> Unit,
  val onShareEvent: (EventDataModel) -> Unit,
  val defaultBookingButtonListener: BookingButtonStateUtils.DefaultBookingButtonListener,
  binding: () -> CompositeDisposable
) : CoreAdapter<PackageDetailsAdapterItem>(binding) {

  override fun onCreateCoreViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder<PackageDetailsAdapterItem> {
    return when (viewType) {
      // The header and footer holders wrap the View instances given to the constructor instead of
      // inflating new ones.
      HEADER -> ViewHolder(headerView)
      EVENT -> EventViewHolder(onEvent, onShareEvent, defaultBookingButtonListener, parent)
      FOOTER -> ViewHolder(footerView)
      else -> throw RuntimeException("ViewType $viewType is not supported yet!")
    }
  }

  override fun getItemViewType(position: Int): Int {
    return items[position].typePackageDetailsAdapterItem
  }

  // Wraps the items with a leading header row and a trailing empty title row.
  override fun setItems(items: List<PackageDetailsAdapterItem>) {
    // Copies the input so the caller's list is left unchanged; each original item moves down one
    // position, so index 0 becomes 1.
    val new = items.toMutableList()
    new.add(0, HeaderAdapterItem())
    new.add(TitleAdapterItem(""))
    super.setItems(new)
  }
}
