package com.talbebex.android.ui.screens.messages.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.doIfNotPresent
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.domain.data_models.MessageDataModel
import com.talbebex.android.getInjector

class ConversationsListAdapter(
        private val onItemClickListener: ((MessageDataModel) -> Unit),
        private val vHeader: View,
        binder: () -> CompositeDisposable
) :
        CoreAdapter<Any>(binder) {



    private var VIEW_TYPE_HEADER = 0
    private val VIEW_TYPE_ITEM = 1
    private var unreadMessagesCount: Int = 0


    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Any> {
        if (viewType == VIEW_TYPE_HEADER) {
            return ConversationsListHeaderViewHolder(vHeader)
        } else {
            return ConversationsListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.message_list_item, parent, false), onItemClickListener)
        }
    }


    fun setUnreadMessagesCount(unreadMessagesCount: Int) {
        this.unreadMessagesCount = unreadMessagesCount
        notifyDataSetChanged()
    }


    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_HEADER
        } else {
            return VIEW_TYPE_ITEM
        }
    }


    override fun onBindViewHolder(holder: CoreAdapter.ViewHolder<Any>, position: Int) {
        if (position == 0) {
            // there is no need to bind anything to HeaderViewHolder
            return
        }
        super.onBindViewHolder(holder, position - 1)
    }


    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }


    class ConversationsListHeaderViewHolder(itemView: View) : CoreAdapter.ViewHolder<Any>(itemView) {
        val tvNewMessages: TextView = itemView.findViewById(R.id.message_list_tv_new)

        init {
            tvNewMessages.text = itemView.context.getString(R.string.msg_messages_banner)
        }
    }


    class ConversationsListViewHolder(itemView: View, val onItemClickListener: ((MessageDataModel) -> Unit)) : CoreAdapter.ViewHolder<MessageDataModel>(itemView) {
        val ivAvatar: ImageView by lazy { itemView.findViewById<ImageView>(R.id.massage_list_item_avatar) }
        val ivBusinessLarge: ImageView by lazy { itemView.findViewById<ImageView>(R.id.massage_list_item_avatar_iv_gym_big) }
        val tvUserName: TextView by lazy { itemView.findViewById<TextView>(R.id.massage_list_item_tv_name) }
        val tvBusinessLarge: TextView by lazy { itemView.findViewById<TextView>(R.id.massage_list_item_tv_business_name_large) }
        val tvUserPro: TextView by lazy { itemView.findViewById<TextView>(R.id.massage_list_item_pro) }
        val tvTime: TextView by lazy { itemView.findViewById<TextView>(R.id.massage_list_item_tv_time) }
        val gymContainer: View by lazy { itemView.findViewById<View>(R.id.massage_list_item_business_container) }
        val ivBusinessLogo: ImageView by lazy { itemView.findViewById<ImageView>(R.id.massage_list_item_iv_business_logo) }
        val tvBusinessName: TextView by lazy { itemView.findViewById<TextView>(R.id.massage_list_item_tv_business_name) }
        val tvMessage: TextView by lazy { itemView.findViewById<TextView>(R.id.massage_list_item_tv_message) }
        val ivUnread: ImageView by lazy { itemView.findViewById<ImageView>(R.id.massage_list_item_iv_unread) }
        val vAvatarContainer: View by lazy { itemView.findViewById<View>(R.id.massage_list_item_avatar_container) }

        override fun show(data: MessageDataModel, position: Int, totalSize: Int) {
            // the conversation is shown as the provider's own when the current user writes as the provider
            // or receives a message addressed to them on the provider's behalf
            if (data.providerId != 0L && (data.authorId == data.dataManager().currentLoginUserId && data.recipientId == 0L
                            || data.authorId != data.dataManager().currentLoginUserId && data.recipientId == data.dataManager().currentLoginUserId)) {
                vAvatarContainer.visibility = View.GONE
                ivBusinessLarge.visibility = View.VISIBLE
                tvBusinessLarge.visibility = View.VISIBLE
                tvUserPro.visibility = View.INVISIBLE
                tvUserName.visibility = View.GONE
                gymContainer.visibility = View.GONE
                data.providerProfile.doIfPresent {
                    it.logoImage.prepare().into(ivBusinessLarge)
                    tvBusinessLarge.text = it.name
                }.doIfNotPresent {
                    getInjector(this@ConversationsListViewHolder).imageLoader.loadProvider(null).into(ivBusinessLarge)
                }.bindSubscribe(bindName = "provider")
            } else {
                vAvatarContainer.visibility = View.VISIBLE
                ivBusinessLarge.visibility = View.GONE
                tvUserName.visibility = View.VISIBLE
                tvBusinessLarge.visibility = View.GONE
                // binding user data
                data.interlocutorProfile.doIfPresent {
                    it.image.prepare().into(ivAvatar)
                    tvUserName.text = it.fullName
                    if (it.isInstructor) {
                        tvUserPro.visibility = View.VISIBLE
                    } else {
                        tvUserPro.visibility = View.INVISIBLE
                    }
                }.doIfNotPresent {
                    getInjector(this@ConversationsListViewHolder).imageLoader.loadUser(null).into(ivAvatar)
                }.bindSubscribe(bindName = "user")


                if (data.providerId != 0L) {
                    // binding provider data
                    gymContainer.visibility = View.VISIBLE
                    data.providerProfile.doIfPresent {
                        it.logoImage.prepare().into(ivBusinessLogo)
                        tvBusinessName.text = it.name
                    }.bindSubscribe(bindName = "provider")
                } else {
                    gymContainer.visibility = View.GONE
                }
            }
            // binding message text
            tvMessage.text = data.text
            // binding isRead flag to ivUnread
            if (data.isAlreadyRead) {
                ivUnread.visibility = View.GONE
            } else {
                ivUnread.visibility = View.VISIBLE
            }
            // binding time
            tvTime.text = DateUtils.getRelativeTime(data.posted)
            itemView.setOnClickListener {
                onItemClickListener.invoke(data)
            }
        }
    }
}
