/*
 * Fills a provider header view from a ProviderProfileDataModel. Two images load through
 * prepare().into, the name and branch go to text views, and a caller-supplied post text fills the
 * third text view. Taps on the root call back with the model. Child views are found by id lazily
 * on first use, so init must run after the layout's children exist, and a null model hides the
 * root and stops there.
 */
package com.talbebex.android.ui.screens.feed.list.adapter.sections

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.wigets.FeedGymImageView
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class ProviderSection(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    val backgroundImageView: ImageView by lazy { findViewById(R.id.post_section_business_iv_header) }
    val logoImageView: FeedGymImageView by lazy { findViewById(R.id.gym_fragment_header_iv_business_logo) }
    val businessNameTextView: RobotoTextView by lazy { findViewById(R.id.post_section_business_tv_business_name) }
    val locationTextView: RobotoTextView by lazy { findViewById(R.id.gym_fragment_header_tv_branch) }
    val mutualTextView: RobotoTextView by lazy { findViewById(R.id.post_section_business_tv_mutual) }
    /**
     * findViewById also matches this view itself, so root can be the section itself when the
     * layout gives it this id.
     */
    val root: ProviderSection by lazy { findViewById(R.id.post_section_object_provider_root) }

    fun init(providerProfileDataModel: ProviderProfileDataModel?,
             postText: String,
             onProviderSectionClicked: (ProviderProfileDataModel) -> Unit) {

        if (providerProfileDataModel == null) {
            root.visible(false)
            return
        }

        providerProfileDataModel.defaultImage.prepare().into(backgroundImageView)
        providerProfileDataModel.logoImage.prepare().into(logoImageView)
        businessNameTextView.setText(providerProfileDataModel.name)
        locationTextView.setText(providerProfileDataModel.branch)
        mutualTextView.setText(postText)
        root.setOnClickListener { onProviderSectionClicked(providerProfileDataModel) }
    }
}
