/*
 * Binds a date row in the event list. It shows the item's date as weekday, day, month and year,
 * formatted through regionalFormat with the view's context.
 */
package com.talbebex.android.ui.screens.events.list

import android.view.ViewGroup
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.ui.screens._base.DateAdapterItem
import java.text.SimpleDateFormat

class DateViewHolder(val viewGroup: ViewGroup) : CoreAdapter.ViewHolder<DateAdapterItem>(R.layout.event_list_date, viewGroup) {
    /**
     * Looked up once per holder on first use, then reused on every later bind.
     */
    val vDate by lazy { itemView.findViewById<TextView>(R.id.event_list_date_text) }

    override fun show(data: DateAdapterItem, position: Int, totalSize: Int) {
        // The SimpleDateFormat is built only to hand its pattern string to regionalFormat, and a
        // new one is made on each bind.
        vDate.text = data.date.regionalFormat(viewGroup.context, SimpleDateFormat("EEEE, d MMMM y").toPattern())
    }
}
