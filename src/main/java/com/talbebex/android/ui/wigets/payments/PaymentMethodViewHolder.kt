/*
 * Binds a PaymentMethodDataModel into a reusable row layout that shows a saved card, a purchased
 * package, pay on the door, a membership purchase, or an "add payment" prompt. The public
 * showPaymentMethod picks exactly one private show* method from the first non-null field of the
 * model. Each mode rewrites the visibility, text, colours and container background of the same
 * cached child views. Modes do not reset everything, so each show* call must set every property
 * that another mode may have changed. The package and membership modes take their name and colour
 * from the first present value emitted by packageObject.
 */
package com.talbebex.android.ui.wigets.payments

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.talbebex.android.R
import com.talbebex.android.domain.data_models.BasePaymentCardDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.data_models.PurchasePackageDataModel
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class PaymentMethodViewHolder(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Each view is found on first access and then cached by lazy, so the row's children must be
     * inflated before any show* call. A lookup made too early would cache null.
     */
    val cardNumber by lazy { findViewById<RobotoTextView>(R.id.payment_tv_card_ending) }
    val date by lazy { findViewById<RobotoTextView>(R.id.payment_tv_card_date) }
    val imageView by lazy { findViewById<ImageView>(R.id.payment_iv_card) }
    val imagePackageView by lazy { findViewById<ImageView>(R.id.payment_iv_card_package_icon) }
    val vBgColor by lazy { findViewById<View>(R.id.payment_card_bg) }
    val container by lazy { findViewById<FrameLayout>(R.id.payment_card) }

    fun showPaymentMethod(
        featureFlagRestrictSubProfile: Boolean,
        paymentMethod: PaymentMethodDataModel
    ) {
        // A disabled method is drawn at half opacity, for example alpha 0.5 instead of 1.0.
        // Opacity is set before the branch, so it also applies when no branch matches.
        alpha = if (paymentMethod.disabled) 0.5f else 1.0f
        // Only the first non-null field is shown, in the order card, package, pay on door,
        // membership. If all four are null, only alpha changes and the views keep the previous
        // binding.
        when {
            paymentMethod.card != null -> {
                showCard(paymentMethod.card!!)
            }

            paymentMethod.purchasePackage != null -> {
                if (featureFlagRestrictSubProfile) {
                    showPackageV2(paymentMethod, paymentMethod.purchasePackage!!)
                } else {
                    showPackage(paymentMethod.purchasePackage!!)
                }
            }

            paymentMethod.payOnTheDoor != null -> {
                showPayOnDoorCard()
            }

            paymentMethod.membershipPurchase != null -> {
                showMembershipPurchase(paymentMethod, paymentMethod.membershipPurchase!!);
            }
        }
    }

    /**
     * Shows the card description and expiry date with the card's icon resource, and hides the
     * package colour strip and package icon.
     */
    private fun showCard(card: BasePaymentCardDataModel) {
        cardNumber.text = card.description
        date.text = card.formattedExpireDate
        // Clears any colour filter left on imageView so the card icon draws in its own colours.
        imageView.colorFilter = null
        vBgColor.visibility = View.GONE
        imagePackageView.visibility = View.GONE
        imageView.setImageResource(card.icon)
        date.visibility = View.VISIBLE
        imageView.visibility = View.VISIBLE
        date.setTextColor(ContextCompat.getColor(context, R.color.GCUIForeGroundDefault))
        cardNumber.setTextColor(ContextCompat.getColor(context, R.color.GCUIForeGroundDefault))
        container.background = ContextCompat.getDrawable(context, R.drawable.secondary_cta_square_corners_btn)
    }

    private fun showPackage(purchasePackage: PurchasePackageDataModel) {
        // Only the first present value is used because of take(1). Its fields are applied inside
        // doOnNext, which can run after the immediate visibility setup below if the source emits
        // later.
        purchasePackage.packageObject
            .filter { it.isPresent }
            .take(1)
            .doOnNext { packageDataModel ->
                cardNumber.text = packageDataModel?.ifNull?.name
                // The validity text appears only when ifNull is non-null. Both a missing ifNull
                // and a null validityText result give an empty date line.
                date.text = if (packageDataModel?.ifNull != null) {
                    purchasePackage.validityText(context) ?: ""
                } else {
                    ""
                }
                // A non-empty colour string is parsed with Color.parseColor, which accepts forms
                // such as "#RRGGBB" and throws on an unrecognised string. The colour fills the
                // strip and the text turns white. Without a colour, the strip is transparent and
                // the text uses the default foreground colour.
                if (packageDataModel?.ifNull?.colour?.isNotEmpty() == true) {
                    vBgColor.setBackgroundColor(Color.parseColor(packageDataModel.ifNull?.colour))
                    date.setTextColor(Color.WHITE)
                    cardNumber.setTextColor(Color.WHITE)
                } else {
                    vBgColor.setBackgroundColor(Color.TRANSPARENT)
                    cardNumber.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.GCUIForeGroundDefault
                        )
                    )
                    date.setTextColor(ContextCompat.getColor(context, R.color.GCUIForeGroundDefault))
                }
            }.subscribe()

        // These lines run as soon as the stream is subscribed, whether or not a value has been
        // emitted yet. They show the package icon, tinted white, and the colour strip in place of
        // the card icon.
        imageView.visibility = View.GONE
        imagePackageView.visibility = View.VISIBLE
        vBgColor.visibility = View.VISIBLE
        date.visibility = View.VISIBLE
        imagePackageView.setColorFilter(android.graphics.Color.WHITE)
        container.background = ContextCompat.getDrawable(context, R.drawable.secondary_cta_square_corners_btn)
    }

    /**
     * Behaves like showPackage, except that the date line shows the payment method's statusText
     * instead of the package validity text.
     */
    private fun showPackageV2(
        paymentMethod: PaymentMethodDataModel,
        purchasePackage: PurchasePackageDataModel
    ) {
        purchasePackage.packageObject
            .filter { it.isPresent }
            .take(1)
            .doOnNext { packageDataModel ->
                cardNumber.text = packageDataModel?.ifNull?.name
                // statusText is set even when ifNull is null.
                date.text = paymentMethod.statusText
                if (packageDataModel?.ifNull?.colour?.isNotEmpty() == true) {
                    vBgColor.setBackgroundColor(Color.parseColor(packageDataModel.ifNull?.colour))
                    date.setTextColor(Color.WHITE)
                    cardNumber.setTextColor(Color.WHITE)
                } else {
                    vBgColor.setBackgroundColor(Color.TRANSPARENT)
                    cardNumber.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.GCUIForeGroundDefault
                        )
                    )
                    date.setTextColor(ContextCompat.getColor(context, R.color.GCUIForeGroundDefault))
                }
            }.subscribe()

        imageView.visibility = View.GONE
        imagePackageView.visibility = View.VISIBLE
        vBgColor.visibility = View.VISIBLE
        date.visibility = View.VISIBLE
        imagePackageView.setColorFilter(android.graphics.Color.WHITE)
        container.background = ContextCompat.getDrawable(context, R.drawable.secondary_cta_square_corners_btn)
    }

    /**
     * This is the only public mode outside showPaymentMethod, and it does not touch alpha. A row
     * bound earlier to a disabled method keeps its reduced opacity.
     */
    fun showAddCard() {
        imagePackageView.visibility = View.GONE
        vBgColor.visibility = View.GONE
        // White text is paired with the add_payment_card background instead of the shared
        // secondary background.
        cardNumber.setText(R.string.booking_add_payment)
        cardNumber.setTextColor(Color.WHITE)
        date.visibility = View.GONE
        imageView.visibility = View.GONE
        container.background = ContextCompat.getDrawable(context, R.drawable.add_payment_card)
    }

    /**
     * Sets only the label, with black text. The date text and the colour strip background keep
     * their previous values, but they are hidden here.
     */
    private fun showPayOnDoorCard() {
        imagePackageView.visibility = View.GONE
        vBgColor.visibility = View.GONE
        cardNumber.setText(R.string.booking_pay_on_door)
        cardNumber.setTextColor(Color.BLACK)
        date.visibility = View.GONE
        imageView.visibility = View.GONE
        container.background = ContextCompat.getDrawable(context, R.drawable.secondary_cta_square_corners_btn)
    }

    /**
     * Follows the same steps as showPackageV2, but reads packageObject from the membership
     * purchase.
     */
    private fun showMembershipPurchase(
        paymentMethod: PaymentMethodDataModel,
        membershipPurchase: PackageMembershipPurchaseDataModel
    ) {
        // As in the package modes, only the first present value is applied, and the name, status
        // and colours are set when it arrives.
        membershipPurchase.packageObject
            .filter { it.isPresent }
            .take(1)
            .doOnNext { packageDataModel ->
                cardNumber.text = packageDataModel?.ifNull?.name
                date.text = paymentMethod.statusText
                if (packageDataModel?.ifNull?.colour?.isNotEmpty() == true) {
                    vBgColor.setBackgroundColor(Color.parseColor(packageDataModel.ifNull?.colour))
                    date.setTextColor(Color.WHITE)
                    cardNumber.setTextColor(Color.WHITE)
                } else {
                    vBgColor.setBackgroundColor(Color.TRANSPARENT)
                    cardNumber.setTextColor(
                        ContextCompat.getColor(
                            container.context,
                            R.color.GCUIForeGroundDefault
                        )
                    )
                    date.setTextColor(ContextCompat.getColor(context, R.color.GCUIForeGroundDefault))
                }
            }.subscribe()

        imageView.visibility = View.GONE
        imagePackageView.visibility = View.VISIBLE
        vBgColor.visibility = View.VISIBLE
        date.visibility = View.VISIBLE
        // The white tint stays on imagePackageView. showCard clears only imageView's filter, which
        // is harmless because it hides the package icon.
        imagePackageView.setColorFilter(android.graphics.Color.WHITE)
        container.background = ContextCompat.getDrawable(context, R.drawable.secondary_cta_square_corners_btn)
    }
}
