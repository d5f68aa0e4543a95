/*
 * Binds one external user row, which shows a placeholder avatar, the user's full name and email,
 * and reports taps through onItemClick with the bound user model. The checkbox is hidden on every
 * bind, and select() sets its checked state separately.
 */
package com.talbebex.android.ui.screens.events.external

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.ExternalUserDataModel
import com.talbebex.android.ui.wigets.CircularCheckBox

class ExternalUserViewHolder(
    viewGroup: ViewGroup,
    val onItemClick: (ExternalUserDataModel) -> Unit
) : CoreAdapter.ViewHolder<ExternalUserDataModel>(R.layout.invite_contact_item, viewGroup) {
    /**
     * Each lazy lookup runs findViewById once, on first use, and the holder reuses that view for
     * later binds when the row is recycled.
     */
    val ivAvatar: ImageView by lazy { itemView.findViewById<ImageView>(R.id.invite_contact_iv_photo) }
    val tvName: TextView by lazy { itemView.findViewById<TextView>(R.id.invite_contact_tv_name) }
    val tvAddress: TextView by lazy { itemView.findViewById<TextView>(R.id.invite_contact_tv_email) }
    val tvOptional: TextView by lazy { itemView.findViewById<TextView>(R.id.invite_contact_tv_optional) }
    val checkBox: CircularCheckBox by lazy { itemView.findViewById<CircularCheckBox>(R.id.invite_contact_checkbox) }

    override fun show(data: ExternalUserDataModel, position: Int, totalSize: Int) {
        ivAvatar.setImageResource(R.drawable.ic_user_placeholder)

        tvName.text = data.fullName
        tvAddress.text = data.emailAddress
        checkBox.visible(false)

        // The listener is replaced on each bind, so a recycled row reports the user it currently
        // shows.
        itemView.setOnClickListener {
            onItemClick(data)
        }
        tvOptional.visibility = View.GONE


    }

    fun select(select: Boolean) {
        checkBox.setIsChecked(select)
    }


}
