/*
 * Fills a card view with an on-demand object's image and title and, separately, a line saying when
 * its purchase expires or expired. The expiry date and time are formatted in the provider
 * profile's locale and time zone, not the device's. The two show methods write to different child
 * views, so they can be called in either order.
 */
package com.talbebex.android.ui.screens.on_demand

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class OnDemandObjectCardView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Each child lookup runs on first access and is then cached, so these must not be read before
     * the card's children exist.
     */
    val vOnDemandObjectImage: ImageView by lazy { findViewById(R.id.on_demand_object_card_image) as ImageView }
    val vOnDemandObjectTitle: RobotoTextView by lazy { findViewById(R.id.on_demand_object_card_title) as RobotoTextView }
    val vOnDemandObjectExpiryDate: RobotoTextView by lazy { findViewById(R.id.on_demand_object_card_expiry_date) as RobotoTextView }
    fun showOnDemandObject(onDemandObject: OnDemandObjectDataModel) {
        // When defaultImage is null nothing is loaded, and the image view keeps whatever it showed
        // before.
        onDemandObject.defaultImage?.prepare()?.into(vOnDemandObjectImage)
        vOnDemandObjectTitle.text = onDemandObject.title
    }

    fun showOnDemandObjectPurchase(onDemandObjectPurchase: OnDemandObjectPurchaseDataModel?, providerProfile: ProviderProfileDataModel) {

        // A null purchase or a null expiresAt makes the let yield null, which clears the expiry
        // text.
        vOnDemandObjectExpiryDate.text = onDemandObjectPurchase?.expiresAt?.let {
            val providerDate = it.regionalFormat(context, locale = providerProfile.locale, timeZone = providerProfile.timezone)
            // The time part uses App.PHONE_TIME_FORMAT and the provider's time zone display type,
            // and it is joined to the date with a single space.
            val providerTime = it.regionalFormat(context, pattern = App.PHONE_TIME_FORMAT, locale = providerProfile.locale, timeZone = providerProfile.timezone, timeZoneDisplayType = providerProfile.timezoneDisplayType)

            if (onDemandObjectPurchase.active) {
                context.getString(R.string.on_demand_object_expires, "$providerDate $providerTime")
            } else {
                context.getString(R.string.on_demand_object_expired, "$providerDate $providerTime")
            }

        }
    }
}
