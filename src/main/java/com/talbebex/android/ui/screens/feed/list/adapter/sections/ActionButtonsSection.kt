/*
 * Wires the book, comment, share and follow controls of a feed item view. Child views are looked
 * up by id lazily on first access, so they resolve only after the layout is inflated.
 * onFinishInflate routes comment clicks to the replaceable onCommentClicked lambda. Follow state
 * comes from a caller-supplied check whose callback sets the icon, the label and whether a click
 * may send a follow request. Share is greyed out with a placeholder tint.
 */
package com.talbebex.android.ui.screens.feed.list.adapter.sections

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.talbebex.android.R
import com.talbebex.android.base.utils.InternetUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class ActionButtonsSection(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs) {
	val bookButton: LinearLayout by lazy { findViewById<LinearLayout>(R.id.post_btn_book) }
	val commentButton: LinearLayout by lazy { findViewById<LinearLayout>(R.id.post_btn_comment) }
	val shareButton: LinearLayout by lazy { findViewById<LinearLayout>(R.id.post_btn_share) }
	val followImageView: ImageView by lazy { findViewById<ImageView>(R.id.event_item_iv_follow) }
	val followTextView: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.event_item_tv_follow) }
	val followButton: LinearLayout by lazy { findViewById<LinearLayout>(R.id.event_item_btn_follow) }
	val tvShare: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.post_tv_share) }
	val ivShare: ImageView by lazy { findViewById<ImageView>(R.id.post_iv_share) }

	/**
	 * Read at click time rather than captured, so a lambda assigned after inflation still takes
	 * effect; the default does nothing.
	 */
	var onCommentClicked: () -> Unit = {}

	override fun onFinishInflate() {
		super.onFinishInflate()
		commentButton.setOnClickListener { onCommentClicked() }
	}


	/** Sharing is disabled and the share button hidden in every case. */
	fun initShareButton(
			event: EventDataModel?,
			profileDataModel: ProviderProfileDataModel?,
			onShareClicked: (EventDataModel, ProviderProfileDataModel) -> Unit,
	) {
		if (profileDataModel != null && profileDataModel.isPublicVisibility) {
			disableShareButton()
			shareButton.visibility = INVISIBLE
			return
		}

		if (event != null) {
			disableShareButton()
			shareButton.visibility = INVISIBLE
		} else {
			disableShareButton()
			// Only this branch also drops any click listener left over from an earlier bind of a
			// reused view.
			shareButton.setOnClickListener(null)
			shareButton.visibility = INVISIBLE
		}
	}



	fun initFollowButton(
			providerProfileDataModel: ProviderProfileDataModel,
			isProviderInNetwork: (ProviderProfileDataModel, (Boolean) -> Unit) -> Unit,
			onFollowClick: (ProviderProfileDataModel, (Boolean) -> Unit) -> Unit,
	){
		// Both start hidden so nothing appears until the network check answers; the book button
		// stays gone on every path through this method.
		bookButton.visibility = View.GONE
		followButton.visibility = View.GONE

		// Check if user is in his network
		isProviderInNetwork(providerProfileDataModel) { isFollowed ->
			followButton.visibility = View.VISIBLE
			// When already followed, the button shows the following state, is disabled and has no
			// listener, so a reused row cannot fire a stale follow click.
			if (isFollowed) {
				followImageView.setImageResource(R.drawable.ic_friendyes)
				followTextView.text = context.getString(R.string.profile_following)
				followButton.isEnabled = false
				followButton.setOnClickListener(null)
			} else {
				followButton.isEnabled = true
				followImageView.setImageResource(R.drawable.ic_friendadd)
				followTextView.text = context.getString(R.string.profile_follow)
				followButton.setOnClickListener {
					// With no connection the click is dropped silently, with no request and no
					// message.
					if (!InternetUtils.isNetworkAvailable(context)) {
						return@setOnClickListener
					}
					// Only a successful response switches to the following icon and label; on
					// failure the view keeps the follow state.
					onFollowClick(providerProfileDataModel) { responseSucceeded ->
						if (responseSucceeded) {
							followImageView.setImageResource(R.drawable.ic_friendyes)
							followTextView.text = context.getString(R.string.profile_following)
						}
					}
				}
			}
		}
	}

	private fun disableShareButton() {
		shareButton.isClickable = false
		val color = ContextCompat.getColor(context, R.color.GCUIPlaceholder)
		tvShare.setTextColor(color)
		// SRC_IN paints every opaque pixel of the icon in the placeholder colour, so it matches
		// the grey label.
		ivShare.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
	}

	private fun enableShareButton() {
		shareButton.isClickable = true
		val color = Color.BLACK
		tvShare.setTextColor(color)
		ivShare.setColorFilter(null)
	}
}
