/*
 * Lists interests under a header and tracks which ones are selected by id, in a map that survives
 * row recycling. Row clicks toggle the map, either freely or, in single-picker mode, keeping at
 * most one entry, and then report the item. Each bind redraws the row's checkmark from the map.
 */
package com.talbebex.android.ui.screens.after_sign_up.interests

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.InterestDataModel

class InterestsAdapter(
    private val mContext: Context,
    private val onItemClicked: (InterestDataModel) -> Unit,
    val headerView: View? = null,
    binder: () -> CompositeDisposable
) : CoreAdapter<InterestsAdapterItem>(binder), SectionIndexer {


    /**
     * Keyed by interest id, so there is one entry per id. This map, not the views, decides every
     * checkmark.
     */
    private val mSelectedItems = hashMapOf<Long, InterestDataModel>()
    /**
     * A fresh list on each call, in map order rather than list order.
     */
    val selectedItems: List<InterestDataModel> get() = mSelectedItems.values.toList()
    private var singlePicker: Boolean = false

    override fun onCreateCoreViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CoreAdapter.ViewHolder<InterestsAdapterItem> {

        return when (viewType) {
            InterestsAdapterItem.HEADER ->
                CoreAdapter.ViewHolder<InterestsAdapterItem>(
                    R.layout.interests_fragment_header,
                    parent
                )
            InterestsAdapterItem.ITEM -> {
                InterestViewHolder(
                    R.layout.interests_fragment_item,
                    parent
                ) { item, holder ->
                    if (singlePicker) {
                        // Picking a new item clears the rest and refreshes all rows so the old
                        // checkmark disappears. With A selected, tapping B leaves only B and
                        // rebinds A unchecked. Tapping the selected item only empties the map.
                        if (mSelectedItems.containsKey(item.id)) {
                            mSelectedItems.remove(item.id)
                            holder.select(false)
                        } else {
                            mSelectedItems.clear()
                            mSelectedItems[item.id] = item
                            holder.select(true)
                            notifyDataSetChanged()
                        }
                    } else {
                        if (!mSelectedItems.containsKey(item.id)) {
                            mSelectedItems[item.id] = item
                            holder.select(true)
                        } else {
                            mSelectedItems.remove(item.id)
                            holder.select(false)
                        }
                    }

                    // Runs after the map is updated, so the callback sees this click in
                    // selectedItems.
                    onItemClicked.invoke(item)
                }
            }
            else -> throw RuntimeException("Type not supported")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].interestsAdapterItemType
    }

    override fun onBindViewHolder(
        holder: CoreAdapter.ViewHolder<InterestsAdapterItem>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // Rows of type ITEM must have an InterestViewHolder and an InterestDataModel item, or the
        // casts below throw.
        if (getItemViewType(position) == InterestsAdapterItem.ITEM) {
            val interestHolder = holder as InterestViewHolder
            val item = items[position] as InterestDataModel
            // Reset on every bind because a recycled holder may still show another row's
            // checkmark.
            interestHolder.select(mSelectedItems.containsKey(item.id))
        }
    }

    /**
     * Returns the items with the first one repeated at the front, so [H, A, B] gives [H, H, A, B].
     * No items give an empty array.
     */
    override fun getSections(): Array<Any> {

        val sections = arrayListOf<Any>()
        if (items.size != 0) {
            sections.addAll(items)
            sections.add(0, items[0])
        }

        return sections.toTypedArray()
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        return if (items.size == 0) 0 else sectionIndex
    }

    override fun getSectionForPosition(position: Int): Int {
        return position
    }

    // Preselects the given ids only while nothing is selected yet.
    fun selectIfNotSelected(selectedIds: List<Long>) {

        if (mSelectedItems.isNotEmpty()) return

        // Each id takes the first ITEM row with that id, and ids with no matching row are skipped.
        for (number in selectedIds) {
            val longValue = number

            val items = items.filter {
                (it.interestsAdapterItemType == InterestsAdapterItem.ITEM)
                        &&
                (it is InterestDataModel) && (it.id == longValue)
            }

            if (items.isNotEmpty()) {
                mSelectedItems[longValue] = items[0] as InterestDataModel
            }
        }

        // One full refresh after the loop lets every preselected row show its checkmark.
        notifyDataSetChanged()
    }

    /**
     * Takes effect on the next click, and current selections stay as they are.
     */
    fun enableSinglePickerMode(singlePicker: Boolean) {
        this.singlePicker = singlePicker
    }
}
