/*
 * Binds one interest row: it shows the title and logo and passes row clicks back to its owner
 * together with this holder. It shows or clears a checkmark on request. The owning adapter decides
 * selection and calls select after each bind and each click.
 */
package com.talbebex.android.ui.screens.after_sign_up.interests

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.domain.data_models.InterestDataModel

class InterestViewHolder(
    @LayoutRes layoutId: Int,
    viewGroup: ViewGroup,
    val onInterestClick: (InterestDataModel, InterestViewHolder) -> Unit
) : CoreAdapter.ViewHolder<InterestDataModel>(layoutId, viewGroup) {

    val nameTextView by lazy { itemView.findViewById<TextView>(R.id.interests_fragment_tv_name) }
    val checkedTextView by lazy { itemView.findViewById<TextView>(R.id.interests_fragment_tv_checked) }
    val logoImageView by lazy { itemView.findViewById<ImageView>(R.id.interests_fragment_iv_logo) }

    override fun show(data: InterestDataModel, position: Int, totalSize: Int) {
        nameTextView.text = data.title
        data.image.prepare().into(logoImageView)
        // Set again on every show, so a reused holder reports the item it is now bound to.
        itemView.setOnClickListener {
            onInterestClick(data, this)
        }
    }

    /**
     * Checked shows the icon_checked string, and unchecked clears the text.
     */
    fun select(isSelected: Boolean) {
        if (isSelected)
            checkedTextView!!.text = itemView.context.getString(R.string.icon_checked)
        else
            checkedTextView!!.text = ""
    }

}
