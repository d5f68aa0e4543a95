/*
 * Fills a feed post's header from a FeedEntryDataModel plus an optional provider and author: the
 * provider logo and name, a post date, an author block, an optional post image and the user's
 * text. A tap on the whole section calls onPostGymClicked. init handles the provider, image and
 * text itself and hands the date to initDate and the author to initAuthor. Views are found by id
 * lazily, so the children must be inflated before init.
 */
package com.talbebex.android.ui.screens.feed.list.adapter.sections

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.regionalFormatMedium
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.wigets.CircleImageView
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import java.util.Calendar

class TitleGymSection (context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val postLogo: ImageView by lazy { findViewById(R.id.post_image) }

    val postAuthorImage: CircleImageView by lazy { findViewById(R.id.post_author_image) }
    val titleTextView: RobotoTextView by lazy { findViewById(R.id.post_text_title) }
    val authorNameTextView: RobotoTextView by lazy { findViewById(R.id.post_gym_tv_author_name) }
    val authorProTextView: RobotoTextView by lazy { findViewById(R.id.post_gym_tv_author_pro) }
    val authorMessageTextView: RobotoTextView by lazy { findViewById(R.id.post_gym_tv_author_text) }
    val autorSection: LinearLayout by lazy { findViewById(R.id.post_author_section) }
    val postImage: ImageView by lazy { findViewById(R.id.post_gym_image) }
    val dateTextView: RobotoTextView by lazy { findViewById(R.id.post_time) }

    fun init(feed: FeedEntryDataModel,
             feedProvider: ProviderProfileDataModel?,
             author: UserProfileDataModel?,
             onPostGymClicked: (ProviderProfileDataModel) -> Unit,
             onPostUserClicked: (UserProfileDataModel) -> Unit) {

        // With no provider, the logo, title and click listener are cleared so a reused view keeps
        // nothing from an earlier init.
        if (feedProvider != null) {
            feedProvider.logoImage.prepare().into(postLogo)
            titleTextView.setText(feedProvider.name)
            setOnClickListener { onPostGymClicked(feedProvider) }
        } else {
            postLogo.setImageDrawable(null)
            titleTextView.text = null
            setOnClickListener(null)
        }
        // DateUtils.createFrom turns feed.posted into a Calendar before initDate picks relative or
        // formatted output.
        initDate(DateUtils.createFrom(feed.posted))
        initAuthor(author, onPostUserClicked)
        feed.image?.prepare()?.into(postImage)
        // Visibility follows feed.image, so a post without an image hides the view even if an
        // earlier bind loaded a picture into it.
        postImage.visible(feed.image != null)
        authorMessageTextView.setText(feed.userText)
    }

    /**
     * Compares month and year with the current time, so a post from March last year, viewed in
     * March, has the same month but a different year and gets the medium regional date.
     */
    private fun initDate(postDate: Calendar) {
        val now = Calendar.getInstance()

        // Posts from the current month show a relative time, older ones a formatted date
        if (postDate.get(Calendar.MONTH) == now.get(Calendar.MONTH) && postDate.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            dateTextView.setText(DateUtils.getRelativeTime(postDate.timeInMillis))
        } else {
            dateTextView.text = postDate.regionalFormatMedium(context)
        }
    }

    private fun initAuthor(userProfile: UserProfileDataModel?, onPostUserClicked: (UserProfileDataModel) -> Unit) {
        if (userProfile == null) {
            autorSection.visibility = View.GONE
            return
        }
        postAuthorImage.setOnClickListener {
            // Taps on the user's own avatar (amI true) do nothing, and other avatars call
            // onPostUserClicked with the profile.
            if (!userProfile.amI) onPostUserClicked(userProfile)
        }
        userProfile.image.prepare().into(postAuthorImage)
        // Set visible explicitly because a null author on an earlier init leaves the section GONE.
        autorSection.visibility = View.VISIBLE
        authorNameTextView.setText(userProfile.fullName)
        authorProTextView.visible(userProfile.isInstructor)
    }
}
