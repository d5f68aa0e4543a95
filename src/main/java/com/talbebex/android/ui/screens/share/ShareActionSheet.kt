/*
 * Drives an action sheet for sharing a gym or an event by SMS, the system share chooser, email, an
 * in-app post, or to a gym's followers. The caller fills the intent through argsShareGym or
 * argsShareEvent, and prepareShareObjects then decodes the preview object for that type. For SMS,
 * the chooser and email, a click runs loadPicture, then generateBranchLink with a channel tag,
 * then the matching text builder. The resulting intent is then started. The presenter decides
 * through showTalbebexOption whether the in-app option is shown, so vOnTalbebex must be bound in
 * onCreateView before that call.
 */
package com.talbebex.android.ui.screens.share

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talbebex.android.R
import com.talbebex.android.injector
import com.talbebex.android.base.android.BaseActionSheet
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.utils.BranchLinkUtils
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.Html
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.ui.screens.popups.DefaultPopup
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersActivity
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersPreviewLauncher
import com.talbebex.android.ui.screens.share.on_talbebex.ShareOnTalbebexActivity
import com.talbebex.android.ui.screens.share.on_talbebex.ShareOnTalbebexPreviewLauncher

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ShareActionSheet : BaseActionSheet(), ShareActionSheetView {

    @InjectPresenter lateinit var presenter: ShareActionSheetPresenter

    /**
     * Set by prepareShareObjects from EXTRA_PREVIEW; after that call at most one of these two
     * holds a value, chosen by EXTRA_TYPE, and the other stays null.
     */
    var shareProviderPreviewLauncher: ShareProviderPreviewLauncher? = null
    var shareEventPreviewLauncher: ShareEventPreviewLauncher? = null

    /**
     * A missing EXTRA_TYPE counts as a gym, while a value other than TYPE_GYM or TYPE_EVENT makes
     * both checks false.
     */
    fun isShareProvider() = intent.getIntExtra(EXTRA_TYPE, TYPE_GYM) == TYPE_GYM

    fun isShareEvent() = intent.getIntExtra(EXTRA_TYPE, TYPE_GYM) == TYPE_EVENT

    @ProvidePresenter
    fun providePresenter(): ShareActionSheetPresenter {
        // Both safe casts are tried, so the presenter gets the launcher that matches the runtime
        // class and null for the other.
        val shareObject = intent.getParcelableExtra<Parcelable>(EXTRA_PREVIEW)
        presenter = ShareActionSheetPresenter(shareObject as? ShareProviderPreviewLauncher, shareObject as? ShareEventPreviewLauncher)
        return presenter
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup, arg: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.action_sheet_share, container, false)

        // Must run before the visibility logic and the click handlers below, which dereference the
        // launchers with !!.
        prepareShareObjects()

        vOnTalbebex = view.findViewById(R.id.feed_share_talbebex)
        // Each lazy lookup runs on first use, so views touched only inside click handlers are
        // found when first clicked.
        val vWithFollowers: TextView by lazy { view.findViewById<TextView>(R.id.feed_share_followers) }
        val vMore: View by lazy { view.findViewById<View>(R.id.feed_share_more) }
        val vEmail: View by lazy { view.findViewById<View>(R.id.feed_share_email) }
        val vSms: View by lazy { view.findViewById<View>(R.id.feed_share_sms) }
        val vCancel: View by lazy { view.findViewById<View>(R.id.feed_share_cancel) }

        vCancel.setOnClickListener { onBackPressed() }

        // The gym name and followers option are only set up for gyms, or for events whose gym allows posting
        val withGymFollowersVisible =
            (isShareProvider() || (isShareEvent() && shareEventPreviewLauncher!!.hasProviderPostPermission))
        var gymName = ""

        if (withGymFollowersVisible) {
            gymName =
                shareProviderPreviewLauncher?.name ?: shareEventPreviewLauncher?.providerName ?: ""

            // The followers row is shown only when the post permission flag is true; with neither
            // launcher it falls back to false.
            val visible = shareProviderPreviewLauncher?.hasPostPermission
                ?: shareEventPreviewLauncher?.hasProviderPostPermission ?: false

            vWithFollowers.visible(visible)
        }

        // The layout text is used as a format string, so gymName fills its placeholder, and it
        // stays empty when the row is not set up.
        vWithFollowers.text = String.format(vWithFollowers.text.toString(), gymName)

        vSms.setOnClickListener {
            // Picture URL first, then a link on the SMS channel, then the intent on the main
            // thread; link errors go to showShareError, while picture errors were already turned
            // into an empty URL.
            loadPicture()
                .flatMap { picture -> generateBranchLink(picture, BranchLinkUtils.SHARE_CHANEL_SMS) }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    val smsIntent = Intent(Intent.ACTION_VIEW)
                    // No number after "sms:", so the user picks the recipient in the messaging
                    // app.
                    smsIntent.data = Uri.parse("sms:")
                    smsIntent.putExtra("sms_body", generateSmsText(it))
                    startActivity(smsIntent)
                    onBackPressed()
                }
                .subscribe({}, { showShareError(it) })
        }

        vMore.setOnClickListener {
            loadPicture()
                .flatMap { picture -> generateBranchLink(picture, BranchLinkUtils.SHARE_CHANEL_SHARE_SHEET) }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    val share = Intent()
                    share.action = Intent.ACTION_SEND
                    share.putExtra(Intent.EXTRA_TEXT, it)
                    share.type = "text/plain"
                    // Wrapping in a chooser makes the system list every app that accepts plain
                    // text.
                    startActivity(Intent.createChooser(share, resources.getText(R.string.cmn_share_share_text)))
                    onBackPressed()
                }
                .subscribe({}, { showShareError(it) })
        }

        vEmail.setOnClickListener {
            // Checked before any loading so no link is generated when no mail app can take it.
            if (!isEmailClient()) {
                startNewActivity(
                    DefaultPopup::class,
                    DefaultPopup.args("", getString(R.string.invite_friends_no_email), getString(R.string.ok))
                )
                return@setOnClickListener
            }
            // This chain adds no schedulers of its own, so doOnSuccess runs on whatever thread the
            // link Single emits on.
            loadPicture()
                .flatMap { picture -> generateBranchLink(picture, BranchLinkUtils.SHARE_CHANEL_EMAIL) }
                .doOnSuccess {
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(Intent.EXTRA_EMAIL, "")
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Shared via Talbebex")
                    intent.putExtra(Intent.EXTRA_TEXT, generateEmailText(it))
                    startActivity(intent)
                    onBackPressed()
                }
                .subscribe({}, { showShareError(it) })
        }

        vOnTalbebex.setOnClickListener {
            // The in-app share screen gets a type flag plus the gym id or the event id, chosen by
            // the same isShareProvider check.
            startNewActivity(
                ShareOnTalbebexActivity::class,
                ShareOnTalbebexActivity.args(ShareOnTalbebexPreviewLauncher(if (isShareProvider()) ShareOnTalbebexPreviewLauncher.GYM else ShareOnTalbebexPreviewLauncher.EVENT, if (isShareProvider()) shareProviderPreviewLauncher!!.id else shareEventPreviewLauncher!!.eventId))
            )
            onBackPressed()
        }

        vWithFollowers.setOnClickListener {
            // For a gym only its id is sent; for an event the owning provider id and the event id
            // are both sent.
            val shareProviderFollowersPreviewLauncher = if (isShareProvider())
                ShareProviderFollowersPreviewLauncher(
                    shareProviderPreviewLauncher!!.id
                )
            else ShareProviderFollowersPreviewLauncher(
                shareEventPreviewLauncher!!.providerId,
                shareEventPreviewLauncher!!.eventId
            )
            startNewActivity(
                ShareProviderFollowersActivity::class,
                ShareProviderFollowersActivity.args(shareProviderFollowersPreviewLauncher)
            )
            onBackPressed()
        }

        return view
    }

    override fun showTalbebexOption(show: Boolean) {
        // vOnTalbebex is assigned in onCreateView. A call before that throws
        // UninitializedPropertyAccessException.
        vOnTalbebex.visible(show)
    }

    /**
     * Bound in onCreateView because showTalbebexOption needs it outside that method.
     */
    lateinit var vOnTalbebex: View

    private fun prepareShareObjects() {
        if (isShareProvider()) {
            // Nullable casts, so a missing extra leaves the field null rather than throwing here.
            shareProviderPreviewLauncher = intent.getParcelableExtra(EXTRA_PREVIEW) as ShareProviderPreviewLauncher?
        }
        if (isShareEvent()) {
            shareEventPreviewLauncher = intent.getParcelableExtra(EXTRA_PREVIEW) as ShareEventPreviewLauncher?
        }
    }

    private fun loadPicture(): Single<String> {
        // Both branches turn any load failure into an empty URL, so sharing still goes on without
        // a picture.
        return if (isShareProvider()) injector.dataManager.loadProviderImageUrl(
            shareProviderPreviewLauncher!!.id,
            shareProviderPreviewLauncher!!.pictureId
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { "".toSingle() }
        else injector.dataManager.loadEventImageUrl(
            shareEventPreviewLauncher!!.eventId,
            shareEventPreviewLauncher!!.pictureId
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { "".toSingle() }
    }

    private fun generateBranchLink(picture: String, channel: String): Single<String> {
        // Gym and event links differ only in title, link kind, route and id; the channel argument
        // tags which sharing path asked for the link.
        return if (isShareProvider()) BranchLinkUtils.generateShareLink(this, channel, shareProviderPreviewLauncher!!.name,
            picture, BranchLinkUtils.SHARE_GYM_LINK, BranchLinkUtils.SHARE_GYM_ROUTE,
            shareProviderPreviewLauncher!!.id) else BranchLinkUtils.generateShareLink(this, channel,
            shareEventPreviewLauncher!!.eventName, picture, BranchLinkUtils.SHARE_EVENT_LINK,
            BranchLinkUtils.SHARE_EVENT_ROUTE, shareEventPreviewLauncher!!.eventId)
    }

    companion object {

        /**
         * Intent extra keys; EXTRA_TYPE chooses which class EXTRA_PREVIEW is read as.
         */
        const val EXTRA_TYPE = "EXTRA_TYPE"
        const val EXTRA_PREVIEW = "EXTRA_PREVIEW"

        const val TYPE_GYM = 1
        const val TYPE_EVENT = 2

        /**
         * Returns a lambda that writes both extras into the caller's intent, so the preview and
         * its type flag always arrive together.
         */
        fun argsShareGym(shareGym: ShareProviderPreviewLauncher): (Intent) -> Unit = {
            it.putExtra(EXTRA_PREVIEW, shareGym)
            it.putExtra(EXTRA_TYPE, TYPE_GYM)
        }

        fun argsShareEvent(sharePreviewLauncher: ShareEventPreviewLauncher): (Intent) -> Unit = {
            it.putExtra(EXTRA_PREVIEW, sharePreviewLauncher)
            it.putExtra(EXTRA_TYPE, TYPE_EVENT)
        }
    }

    private fun exitWithResult() { exit() }

    /**
     * Falls back to toString when the throwable has no localized message, so the popup never gets
     * a null text.
     */
    private fun showShareError(error: Throwable) {
        startNewActivity(
            DefaultPopup::class,
            DefaultPopup.args("", error.localizedMessage ?: error.toString(), getString(R.string.ok))
        )
    }

    /**
     * resolveActivity yields null when no installed activity handles a mailto SENDTO intent.
     */
    private fun isEmailClient(): Boolean {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, "")
        intent.putExtra(Intent.EXTRA_SUBJECT, "Shared via Talbebex")
        return intent.resolveActivity(packageManager) != null
    }

    /**
     * The string resource is parsed as HTML; the event form takes the name twice, a date written
     * with the pattern "EEEE, d MMMM y", then the link.
     */
    private fun generateEmailText(branch: String): Spanned =
        if (isShareProvider()) { Html.fromHtml(getString(R.string.share_email_business, shareProviderPreviewLauncher!!.name, branch)) }
        else {
            Html.fromHtml(
                getString(
                    R.string.share_email_event,
                    shareEventPreviewLauncher!!.eventName,
                    shareEventPreviewLauncher!!.eventName,
                    DateUtils.createFrom(shareEventPreviewLauncher!!.eventDateTimeMillis).regionalFormat(this, "EEEE, d MMMM y"),
                    branch
                )
            )
        }

    /**
     * Same arguments as the email text, but returned as plain text for the sms_body extra.
     */
    private fun generateSmsText(branch: String): String =
        if (isShareProvider()) getString(R.string.share_sms_business, shareProviderPreviewLauncher!!.name, branch)
        else getString(
            R.string.share_sms_event,
            shareEventPreviewLauncher!!.eventName,
            shareEventPreviewLauncher!!.eventName,
            DateUtils.createFrom(shareEventPreviewLauncher!!.eventDateTimeMillis).regionalFormat(this, "EEEE, d MMMM y"),
            branch
        )
}
