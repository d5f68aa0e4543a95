/*
 * Binds a package, its owner, its provider and an optional purchase onto one card, each through
 * its own show method, so a caller can fill the card piece by piece. Every method writes only its
 * own child views, so the methods can run in any order and can run again. Child views are looked
 * up lazily and cached, which means the card's layout must already hold them the first time any
 * show method runs. A null owner or purchase hides the matching parts instead of leaving stale
 * text.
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
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class PackageCardView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Each lookup runs once, on first access, and the result is kept for every later call.
     */
    val vColor by lazy { findViewById<View>(R.id.package_card_color) }
    val vTitle by lazy { findViewById<RobotoTextView>(R.id.package_card_title) }
    val vSubTitle by lazy { findViewById<RobotoTextView>(R.id.package_card_sub_title) }
    val vGymName by lazy { findViewById<RobotoTextView>(R.id.package_card_gym_name) }
    val vUserName by lazy { findViewById<RobotoTextView>(R.id.package_card_user_name) }
    val vDaysToLeft by lazy { findViewById<RobotoTextView>(R.id.package_card_days_left) }
    val vRemainingSessionsText by lazy { findViewById<RobotoTextView>(R.id.package_card_remaining_sessions_text) }
    val vImageBackground by lazy { findViewById<ImageView>(R.id.package_card_photo) }
    val vLogoImage by lazy { findViewById<ImageView>(R.id.package_card_logo_image) }
    val vContent by lazy { findViewById<RelativeLayout>(R.id.package_card_content) }
    val vArrearsIndicator by lazy { findViewById<RobotoTextView>(R.id.packages_card_arrears_indicator) }
    val vGiftedIndicator by lazy { findViewById<RobotoTextView>(R.id.packages_card_gifted_indicator) }

    fun showPackage(packageDataModel: PackageDataModel) {
        // A non-empty colour goes to Color.parseColor, which throws IllegalArgumentException for
        // text it cannot read. An empty colour falls back to transparent.
        if (packageDataModel.colour.isNotEmpty()) {
            vColor.setBackgroundColor(Color.parseColor(packageDataModel.colour))
            this.vColor.alpha = 0.6f
        } else {
            // Both branches set alpha, so a 0.6 left by an earlier call with a colour does not
            // carry over.
            this.vColor.alpha = 1.0f
            this.vColor.setBackgroundColor(Color.parseColor("#00000000"))
        }

        vTitle.text = packageDataModel.name
        vSubTitle.text = packageDataModel.subTitle
    }

    fun showOwnerName(userProfileDataModel: UserProfileDataModel?) {
        // With a null profile the name is cleared to "" and the view is hidden.
        vUserName.text = userProfileDataModel?.fullName ?: ""
        vUserName.visible(userProfileDataModel != null)
    }

    fun showProviderName(packageProviderDataModel: ProviderProfileDataModel) {

        // The logo view's visibility follows only whether logoId is empty, but both images are
        // still loaded either way.
        vLogoImage.visible(packageProviderDataModel.logoId.isNotEmpty())
        packageProviderDataModel.logoImage.prepare().into(vLogoImage)
        packageProviderDataModel.defaultImage.prepare().into(vImageBackground)

        vGymName.text = packageProviderDataModel.name
    }

    fun clearMargin() {
        // The cast assumes the content view sits inside a RelativeLayout. With any other parent it
        // throws ClassCastException.
        val params = vContent.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        // Changing margins on the existing params does not relayout the view by itself, so a new
        // layout pass is requested.
        vContent.requestLayout()
    }

    fun showPackagePurchase(packagePurchaseDataModel: PackagePurchaseDataModel?) {

        // A null purchase gives null for both texts, which hides the days-left and
        // remaining-sessions views.
        val remainText = packagePurchaseDataModel?.validityText(context)
        vDaysToLeft.text = remainText
        vDaysToLeft.visible(remainText != null)

        val remainingSessionsText = packagePurchaseDataModel?.remainingSessionsText(context)
        vRemainingSessionsText.text = remainingSessionsText
        vRemainingSessionsText.visible(remainingSessionsText != null)

        vArrearsIndicator.visible((packagePurchaseDataModel?.inArrears == true) || (packagePurchaseDataModel?.isCancelled == true))
        // Arrears wins over cancelled: if both flags are true, the in-arrears string is shown.
        // When neither is true, the text is null and the view is hidden.
        vArrearsIndicator.text = if (packagePurchaseDataModel?.inArrears == true) context.getString(R.string.package_purchase_in_arrears) else if (packagePurchaseDataModel?.isCancelled == true) context.getString(R.string.package_purchase_cancelled) else null

        vGiftedIndicator.visible(packagePurchaseDataModel?.isGifted == true)
    }
}
