/*
 * Binds one chat message to a recycled list row that holds four alternative layouts: user sender,
 * business sender, business addressee and user addressee. show hides all four, then picks one
 * using the provider, author and recipient ids and the current login user id, and calls the
 * matching init method to fill it. Each init method sets the avatar through a profile chain ending
 * in bindSubscribe, adds name, pro badge and provider logo for business rows, then writes the
 * relative time and the text. Child views are looked up lazily inside their own container, so one
 * child id resolves to a different view per layout.
 */
package com.talbebex.android.ui.screens.messages.details

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.doIfNotPresent
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.domain.data_models.MessageDataModel
import com.talbebex.android.getInjector

/**
 * Field groups mirror the four containers in conversation_item; sender and business sender share
 * ids such as conversation_sender_avatar, and the addressee groups share conversation_addressee
 * ids, which works only because each lookup is scoped to its own container.
 */
class MessageViewHolder(parent: ViewGroup) :
        CoreAdapter.ViewHolder<MessageDataModel>(R.layout.conversation_item, parent) {

    //user sender
    val vSender by lazy { itemView.findViewById(R.id.conversation_sender) as View }
    val ivSenderAvatar by lazy { vSender.findViewById<ImageView>(R.id.conversation_sender_avatar) }
    val tvSenderTimestamp by lazy { vSender.findViewById<TextView>(R.id.conversation_sender_timestamp) }
    val tvSenderMessage by lazy { vSender.findViewById<TextView>(R.id.conversation_sender_message) }

    //business sender
    val vBusinessSender by lazy { itemView.findViewById(R.id.conversation_item_sender_business) as View }
    val ivBusinessSenderAvatar by lazy { vBusinessSender.findViewById<ImageView>(R.id.conversation_sender_avatar) }
    val tvBusinessSenderTimestamp by lazy { vBusinessSender.findViewById<TextView>(R.id.conversation_sender_timestamp) }
    val tvBusinessSenderMessage by lazy { vBusinessSender.findViewById<TextView>(R.id.conversation_sender_message) }
    val tvBusinessSenderUserName by lazy { vBusinessSender.findViewById<TextView>(R.id.conversation_sender_user_name) }
    /**
     * The !! makes the first access throw if this container has no conversation_sender_pro view,
     * instead of passing null on to visible.
     */
    val vBusinessSenderProBadge by lazy { vBusinessSender.findViewById<View>(R.id.conversation_sender_pro)!! }
    val ivBusinessSenderBusiness by lazy { vBusinessSender.findViewById<ImageView>(R.id.conversation_sender_business_logo) }

    //addressee business
    val vAdrsBusiness by lazy { itemView.findViewById(R.id.converstion_item_addressee_business) as View }
    val ivAdrsBusinessAvatar by lazy { vAdrsBusiness.findViewById<ImageView>(R.id.conversation_addressee_avatar) }
    val tvAdrsBusinessTimestamp by lazy { vAdrsBusiness.findViewById<TextView>(R.id.conversation_addressee_timestamp) }
    val tvAdrsBusinessMessage by lazy { vAdrsBusiness.findViewById<TextView>(R.id.conversation_addressee_message) }
    val tvAdrsBusinessUserName by lazy { vAdrsBusiness.findViewById<TextView>(R.id.conversation_addressee_user_name) }
    /**
     * Same as the sender badge: first access throws if conversation_addressee_pro is absent from
     * this container.
     */
    val vAdrsBusinessProBadge by lazy { vAdrsBusiness.findViewById<View>(R.id.conversation_addressee_pro)!! }
    val ivAdrsBusinessBusiness by lazy { vAdrsBusiness.findViewById<ImageView>(R.id.conversation_addressee_business_logo) }

    //user addressee
    val vAdrsUser by lazy { itemView.findViewById(R.id.converstion_item_addressee_user) as View }
    val ivAdrAvatar by lazy { vAdrsUser.findViewById<ImageView>(R.id.conversation_addressee_avatar) }
    val tvAdrTimestamp by lazy { vAdrsUser.findViewById<TextView>(R.id.conversation_addressee_timestamp) }
    val tvAdrMessage by lazy { vAdrsUser.findViewById<TextView>(R.id.conversation_addressee_message) }

    /**
     * All four containers are hidden first so a layout shown for an earlier message does not stay
     * visible when the holder is reused; then one branch shows exactly one container and fills it.
     */
    override fun show(data: MessageDataModel, position: Int, totalSize: Int) {
        vBusinessSender.visible(false, View.INVISIBLE)
        vAdrsBusiness.visible(false, View.INVISIBLE)
        vAdrsUser.visible(false, View.INVISIBLE)
        vSender.visible(false, View.INVISIBLE)

        //if author of this message is current user
        val isAuthor = data.authorId == data.dataManager().currentLoginUserId
        // A provider id of 0 means no business is involved, so only authorship decides between the
        // two user layouts.
        if (data.providerId == 0L) {
            //this message is not related with business
            if (isAuthor) {
                vAdrsUser.visible(true)
                initAddresseeMessage(data)
            } else {
                vSender.visible(true)
                initUserSenderMessage(data)
            }
        } else {
            //the message is related with business chat

            //business addressee
            if (data.authorId != 0L && data.recipientId != 0L && isAuthor) {
                vAdrsBusiness.visible(true)
                initBusinessMessage(data)
            } else
            //business sender
            if (data.authorId != 0L && data.recipientId != 0L) {
                vBusinessSender.visible(true)
                initBusinessSenderMessage(data)
            } else
            //user addressee
            if (isAuthor) {
                vAdrsUser.visible(true)
                initAddresseeMessage(data)
            } else {
                //user sender
                vSender.visible(true)
                initUserSenderMessage(data)
            }
        }
    }

    /**
     * Fills the user addressee row, which show uses when the current user wrote the message;
     * without an author profile the avatar gets loadUser(null) from the injector's image loader.
     */
    private fun initAddresseeMessage(message: MessageDataModel) {
        message.authorProfile
                .doIfPresent { it.image.prepare().into(ivAdrAvatar) }
                .doIfNotPresent { getInjector().imageLoader.loadUser(null).into(ivAdrAvatar) }
                .bindSubscribe(bindName = holderHashName("user"))
        // The posted time is shown relative via DateUtils rather than as an absolute date.
        tvAdrTimestamp.text = DateUtils.getRelativeTime(message.posted)
        tvAdrMessage.text = message.text
    }

    /**
     * Counterpart of initAddresseeMessage for messages from another user, writing into the sender
     * views under the same "user" bind name.
     */
    private fun initUserSenderMessage(message: MessageDataModel) {
        message.authorProfile
                .doIfPresent { it.image.prepare().into(ivSenderAvatar) }
                .doIfNotPresent { getInjector().imageLoader.loadUser(null).into(ivSenderAvatar) }
                .bindSubscribe(bindName = holderHashName("user"))
        tvSenderTimestamp.text = DateUtils.getRelativeTime(message.posted)
        tvSenderMessage.text = message.text
    }

    private fun initBusinessSenderMessage(message: MessageDataModel) {
        // The badge is hidden up front so it stays hidden when no author profile is present; when
        // one is, its isInstructor flag decides visibility.
        vBusinessSenderProBadge.visible(false, View.INVISIBLE)

        message.authorProfile
                .doIfPresent {
                    it.image.prepare().into(ivBusinessSenderAvatar)
                    tvBusinessSenderUserName.text = it.fullName
                    vBusinessSenderProBadge.visible(it.isInstructor)
                }
                .doIfNotPresent { getInjector().imageLoader.loadUser(null).into(ivBusinessSenderAvatar) }
                .bindSubscribe(bindName = holderHashName("user"))

        // The provider logo uses a separate "provider" bind name from the author's "user" one, and
        // falls back to loadProvider(null) when there is no provider profile.
        message.providerProfile
                .doIfPresent { it.logoImage.prepare().into(ivBusinessSenderBusiness) }
                .doIfNotPresent { getInjector().imageLoader.loadProvider(null).into(ivBusinessSenderBusiness) }
                .bindSubscribe(bindName = holderHashName("provider"))

        tvBusinessSenderTimestamp.text = DateUtils.getRelativeTime(message.posted)
        tvBusinessSenderMessage.text = message.text
    }

    /**
     * Mirror of initBusinessSenderMessage for the business row shown when the current user is the
     * author, writing into the vAdrsBusiness views instead.
     */
    private fun initBusinessMessage(message: MessageDataModel) {
        vAdrsBusinessProBadge.visible(false, View.INVISIBLE)

        message.authorProfile
                .doIfPresent {
                    it.image.prepare().into(ivAdrsBusinessAvatar)
                    tvAdrsBusinessUserName.text = it.fullName
                    vAdrsBusinessProBadge.visible(it.isInstructor)
                }
                .doIfNotPresent { getInjector().imageLoader.loadUser(null).into(ivAdrsBusinessAvatar) }
                .bindSubscribe(bindName = holderHashName("user"))

        message.providerProfile
                .doIfPresent { it.logoImage.prepare().into(ivAdrsBusinessBusiness) }
                .doIfNotPresent { getInjector().imageLoader.loadProvider(null).into(ivAdrsBusinessBusiness) }
                .bindSubscribe(bindName = holderHashName("provider"))

        tvAdrsBusinessTimestamp.text = DateUtils.getRelativeTime(message.posted)
        tvAdrsBusinessMessage.text = message.text
    }
}
