/*
 * Fills one row of a package list from a package and an optional purchase, and fills the provider
 * part through a separate call. The two show methods touch different child views, so they can be
 * called in either order. Child views are resolved lazily on first use and then cached.
 */
package com.talbebex.android.ui.screens.packages

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class PackageListItemView (context: Context?, attrs: AttributeSet?): RelativeLayout(context, attrs) {

    val vTitle by lazy { findViewById<RobotoTextView>(R.id.packages_list_item_title) }
    val vShortDescription by lazy { findViewById<RobotoTextView>(R.id.packages_list_item_short_description) }
    val vColorView by lazy { findViewById<View>(R.id.packages_list_item_color_image) }
    val vProviderImage by lazy { findViewById<ImageView>(R.id.packages_list_item_image) }
    val vProviderName by lazy { findViewById<RobotoTextView>(R.id.packages_list_item_gym_title) }
    val vIsPurchasedIcon by lazy { findViewById<ImageView>(R.id.packages_list_item_is_purchased) }
    val vValidityText by lazy { findViewById<RobotoTextView>(R.id.packages_list_item_remain) }
    val vArrearsIndicator by lazy { findViewById<RobotoTextView>(R.id.packages_list_item_arrears_indicator) }

    /**
     * The purchase defaults to null, which shows the package as not bought: the validity text,
     * purchased icon and arrears indicator are all hidden.
     */
    fun showPackage(
        packageDataModel: PackageDataModel,
        packagePurchaseDataModel: PackagePurchaseDataModel? = null
    ) {
        vTitle.text = packageDataModel.name
        vShortDescription.text = packageDataModel.subTitle

        // The same colour rule as the card applies: a parseable colour at 0.6 alpha, or
        // transparent at full alpha when the colour is empty.
        if (packageDataModel.colour.isNotEmpty()) {
            vColorView.setBackgroundColor(Color.parseColor(packageDataModel.colour))
            vColorView.alpha = 0.6f
        } else {
            vColorView.setBackgroundColor(Color.parseColor("#00000000"))
            vColorView.alpha = 1.0f
        }

        val validityText = packagePurchaseDataModel?.validityText(context)

        vValidityText.visible(validityText != null)
        vValidityText.text = validityText

        // The icon shows only for a live purchase of a package that is not archived. For example,
        // a live purchase of an archived package keeps the icon hidden.
        vIsPurchasedIcon.visible((packagePurchaseDataModel?.isLive == true) && !packageDataModel.isArchive)

        vArrearsIndicator.visible((packagePurchaseDataModel?.inArrears == true) || (packagePurchaseDataModel?.isCancelled == true))
        // In-arrears takes priority over cancelled, and null text goes with the hidden state.
        vArrearsIndicator.text = if (packagePurchaseDataModel?.inArrears == true) context.getString(R.string.package_purchase_in_arrears) else if (packagePurchaseDataModel?.isCancelled == true) context.getString(R.string.package_purchase_cancelled) else null
    }

    fun showProviderProfile(providerProfileDataModel: ProviderProfileDataModel) {
        vProviderName.text = providerProfileDataModel.name
        // Only the provider's default image is loaded here. Unlike the card, no logo is shown.
        providerProfileDataModel.defaultImage.prepare().into(vProviderImage)
    }
}
