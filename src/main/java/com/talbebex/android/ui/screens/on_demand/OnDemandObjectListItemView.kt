/*
 * Fills one list row for an on-demand object. The row shows the object's image, title and price,
 * its purchase state and its host. Each of the three show methods updates only its own group of
 * child views, so callers can refresh each group separately. The purchase and host methods set
 * visibility and text in both the null and non-null branches, so a reused row does not keep the
 * previous item's state.
 */
package com.talbebex.android.ui.screens.on_demand

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.wigets.CircleImageView
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class OnDemandObjectListItemView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    val vImageView: ImageView by lazy { findViewById(R.id.on_demand_object_list_item_image) as ImageView }
    val vTitle: RobotoTextView by lazy { findViewById(R.id.on_demand_object_list_item_title) as RobotoTextView }
    val vHostContainer: RelativeLayout by lazy { findViewById(R.id.on_demand_object_list_item_host_container) as RelativeLayout }
    val vHostImage: CircleImageView by lazy { findViewById(R.id.on_demand_object_list_item_host_image) as CircleImageView }
    val vHostName: RobotoTextView by lazy { findViewById(R.id.on_demand_object_list_item_host_name) as RobotoTextView }
    val vPriceContainer: FrameLayout by lazy { findViewById(R.id.on_demand_object_list_item_price_container) as FrameLayout }
    val vPrice: RobotoTextView by lazy { findViewById(R.id.on_demand_object_list_item_price) as RobotoTextView }
    val vPurchasedIcon: ImageView by lazy { findViewById(R.id.on_demand_object_list_item_purchased_icon) as ImageView }
    val vExpiryDate: RobotoTextView by lazy { findViewById(R.id.on_demand_object_list_item_expiry_date) as RobotoTextView }


    /**
     * Only the image, title and price are set here; whether the price is visible is left to
     * showOnDemandObjectPurchase.
     */
    fun showOnDemandObject(onDemandObject: OnDemandObjectDataModel) {
        onDemandObject.defaultImage?.prepare()?.into(vImageView)
        vTitle.text = onDemandObject.title
        vPrice.text = onDemandObject.priceFormatted
    }

    /**
     * A null purchase means nothing has been bought, so the price shows and the purchased icon and
     * the expiry line are hidden.
     */
    fun showOnDemandObjectPurchase(onDemandObjectPurchase: OnDemandObjectPurchaseDataModel?) {
        if (onDemandObjectPurchase != null) {
            // An inactive purchase shows the price again instead of the purchased icon, but its
            // expiry text stays visible.
            vPriceContainer.visible(!onDemandObjectPurchase.active)
            vPurchasedIcon.visible(onDemandObjectPurchase.active)
            vExpiryDate.text = onDemandObjectPurchase.expiresText
            vExpiryDate.visible(true)
        } else {
            vPriceContainer.visible(true)
            vPurchasedIcon.visible(false)
            // The text is cleared as well as hidden, so no earlier expiry text is left in the
            // view.
            vExpiryDate.text = null
            vExpiryDate.visible(false)
        }
    }

    /**
     * A null profile only hides the host container, and the name and image inside it keep their
     * old values.
     */
    fun showHostProfile(hostProfile: UserProfileDataModel?) {
        if (hostProfile != null) {
            vHostContainer.visible(true)
            vHostName.text = hostProfile.fullName
            // Unlike defaultImage, the image is used without a null check.
            hostProfile.image.prepare().into(vHostImage)
        } else {
            vHostContainer.visible(false)
        }

    }
}
