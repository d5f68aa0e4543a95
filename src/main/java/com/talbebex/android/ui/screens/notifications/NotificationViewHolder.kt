/*
 * Binds one notification row. show hides the title, body and date views when their text is empty,
 * sets the row background from the read status, and forwards clicks to onClick. fetchImage then
 * chooses a logo by checking, in order, the user, gym, event and feed-entry ids and then the
 * notification type. For remote images it shows a placeholder at once and swaps in the real image
 * when the model's observable first emits a present value. Those subscriptions are registered
 * through bindSubscribe.
 */
package com.talbebex.android.ui.screens.notifications

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talbebex.android.R
import com.talbebex.android.getInjector
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.ext.toObservable
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.NotificationDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.notifications.NotificationModel

class NotificationViewHolder(viewGroup: ViewGroup, val onClick: (NotificationDataModel) -> Unit)
    : CoreAdapter.ViewHolder<NotificationDataModel>(R.layout.notification_item, viewGroup) {

    /**
     * Each view is looked up on first access and then cached, so the lookup runs once per holder,
     * not once per bind.
     */
    val squaredLogo:ImageView by lazy { itemView.findViewById<ImageView>(R.id.notification_item_img_logo_square) }
    val roundedLogo:ImageView by lazy { itemView.findViewById<ImageView>(R.id.notification_item_img_logo_circle) }
    val disclosure: View by lazy { itemView.findViewById<View>(R.id.notification_item_img_disclosure) }
    val notificationTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.notification_item_tv_title) }
    val notificationText: TextView by lazy { itemView.findViewById<TextView>(R.id.notification_item_tv_content) }
    val notificationDatestamp: TextView by lazy { itemView.findViewById<TextView>(R.id.notification_item_tv_timestamp)}

    /**
     * Every visual property is set on each call because holders are recycled and would otherwise
     * keep the previous row's state.
     */
    override fun show(data: NotificationDataModel, position: Int, totalSize: Int) {

        // Visibility depends on null-or-empty text, but the text is still assigned, so a hidden
        // view holds null or an empty string.
        notificationTitle.visible(!data.text.isNullOrEmpty())
        notificationTitle.text = data.text

        notificationText.visible(!data.userText.isNullOrEmpty())
        notificationText.text = data.userText

        notificationDatestamp.visible(data.displayRelativeDate.isNotEmpty())
        notificationDatestamp.text = data.displayRelativeDate

        // The disclosure indicator appears only when the notification points to a related object.
        disclosure.visible(data.isReleatedObject)

        // Both branches set a background so a recycled unread row doesn't keep a read row's look,
        // and the other way round.
        if (data.status==NotificationModel.STATUS_READ ) {
            itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.transparent_gray_clickable_bg)
        } else {
            itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.unit_clickable_bg)
        }
        fetchImage(data)

        // The read-style background is applied immediately on click, but data.status is not
        // changed here, so the next bind picks the background from the status again.
        itemView.setOnClickListener { itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.transparent_gray_clickable_bg); onClick(data) }
    }

    private fun fetchImage(notification: NotificationDataModel) {

        // Both logos are reset on every call: the square one is shown by default, and only the
        // user branch switches to the round one.
        roundedLogo.visible(false)
        squaredLogo.visible(true)

        // A zero id counts as absent, so the first non-zero id in this chain decides the image and
        // the later ones are ignored.
        if (notification.userProfileId != 0L) {
            // A placeholder is shown right away so a recycled row never displays the previous
            // user's picture while the profile loads.
            getInjector().imageLoader
                    .loadUser(null)
                    .into(roundedLogo)
            // Only the first emission is used, and the image is applied only when it holds a
            // value; otherwise the placeholder stays.
            bindSubscribe(notification.userProfile.firstOptional().doIfPresent { user ->
                user.image.prepare().into(roundedLogo)
            })
            roundedLogo.visible(true)
            squaredLogo.visible(false)
        }
        else if (notification.gymProfileId != 0L) {
            getInjector().imageLoader
                    .loadProvider(null)
                    .into(squaredLogo)
            bindSubscribe(notification.gymProfile.firstOptional().doIfPresent { provider ->
                provider.logoImage.prepare().into(squaredLogo)
            })
        }

        else if (notification.eventId != 0L) {
            getInjector().imageLoader.loadProvider(null).into(squaredLogo)
            bindSubscribe(notification.event.firstOptional().doIfPresent { event ->
                event.image.prepare().into(squaredLogo)
            })
        }
        else if(notification.feedEntryId!=0L) {
            getInjector().imageLoader.loadProvider(null).into(squaredLogo)
            // The feed entry is mapped to its provider. When that provider is null, an empty
            // Optional is emitted instead, so doIfPresent skips it and the placeholder remains.
            bindSubscribe(notification.feedEntry.flatMap { it.ifNull?.objectProvider ?: Optional.empty<ProviderProfileDataModel>().toObservable() }
                    .firstOptional().doIfPresent { provider ->
                provider.logoImage.prepare().into(squaredLogo)
            })
        }
        else if(notification.type == NotificationModel.NOTIFICATION_TYPE_PACKAGES) {
            squaredLogo.setImageResource(R.drawable.ic_package)
        }
        else if(notification.type == NotificationModel.NOTIFICATION_TYPE_REWARDS) {
            squaredLogo.setImageResource(R.drawable.ic_tabrewards)
        }
        else if (notification.type == NotificationModel.NOTIFICATION_TYPE_TALBEBEX_GENERIC_NOTIFICATION) {
            squaredLogo.setImageResource(R.drawable.talbebex_default)
        }
        else{
            // With no id and no known type, both logos end up hidden, because the round one was
            // already hidden above.
            squaredLogo.visibility = View.GONE
        }
    }
}
