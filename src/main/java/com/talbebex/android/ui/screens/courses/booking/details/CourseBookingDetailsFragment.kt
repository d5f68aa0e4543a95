/*
 * Shows the record of a course the user has bought: the card, the purchase date and time, the
 * payment method and the price paid, with optional links to sessions, terms and cancellation
 * policy. The presenter is built from a launcher stored in the fragment arguments and pushes data
 * back through showCourse and showCourseBooking. The three link rows start hidden and are revealed
 * only by showCourse, according to the course flags. Row clicks go to the presenter, which answers
 * with a show*Screen call. Terms and cancellation policy replace this fragment on the back stack,
 * and handleActivityBackPressed pops them.
 */
package com.talbebex.android.ui.screens.courses.booking.details

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.PriceFormatUtils
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.CourseBookingDataModel
import com.talbebex.android.domain.data_models.CourseBookingRecordDataModel
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.courses.CourseCardView
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import com.talbebex.android.ui.screens.courses.details.cancellation_policy.CourseCancellationPolicyFragment
import com.talbebex.android.ui.screens.courses.details.terms.CourseTermsFragment
import com.talbebex.android.ui.screens.events.list.CourseEventListLauncher
import com.talbebex.android.ui.screens.events.list.EventListActivity
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

class CourseBookingDetailsFragment : BaseMvpFragment<CourseBookingDetailsPresenter>(), CourseBookingDetailsView {

    override val layoutId: Int = R.layout.course_booking_details_fragment

    @Inject
    @InjectPresenter
    lateinit var presenter: CourseBookingDetailsPresenter

    /**
     * Requires arguments set by newInstance, since the launcher is read with a non-null assertion.
     * Assigning the field here lets the nullable providePresenter property return the instance
     * right away.
     */
    @ProvidePresenter
    override fun providePresenter(): CourseBookingDetailsPresenter =
        CourseBookingDetailsPresenter(
            args.getParcelable<UserCourseBookingDetailsLauncher>(ARG_PREVIEW_LAUNCHER)!!
        ).also { presenter = it }

    /**
     * Checking isInitialized avoids the exception a lateinit read would throw before Moxy has
     * created the presenter.
     */
    override val providePresenter: CourseBookingDetailsPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    /**
     * Each lookup runs on first access and is then cached; view!! throws if first access comes
     * before the view exists.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vCourseCard by lazy { view!!.findViewById<CourseCardView>(R.id.course_card) }
    val vCourseBookingDate by lazy { view!!.findViewById<RobotoTextView>(R.id.course_booking_date) }
    val vCourseBookingPaymentMethod by lazy { view!!.findViewById<RobotoTextView>(R.id.course_booking_payment_method) }
    val vCourseBookingPricePaid by lazy { view!!.findViewById<RobotoTextView>(R.id.course_booking_price_paid) }
    val vSessions by lazy { view!!.findViewById<RelativeLayout>(R.id.sessions) }
    val vTerms by lazy { view!!.findViewById<RelativeLayout>(R.id.terms) }
    val vCancellationPolicy by lazy { view!!.findViewById<RelativeLayout>(R.id.cancellation_policy) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.course_purchase_record) { onBackPressed() }

        // The card's binder draws its subscriptions from the presenter's composite disposable, so
        // their lifetime follows the presenter.
        vCourseCard.prepareBinder { presenter.adapterCompositeDisposable }
        // Hidden by default so rows for content the course lacks never flash before showCourse
        // decides.
        vSessions.visible(false)
        vTerms.visible(false)
        vCancellationPolicy.visible(false)

        vSessions.setOnClickListener { presenter.onSessionsClicked() }
        vTerms.setOnClickListener { presenter.onTermsClicked() }
        vCancellationPolicy.setOnClickListener { presenter.onCancellationPolicyClicked() }
    }

    override fun showCourseBooking(
        course: CourseDataModel,
        courseBooking: CourseBookingDataModel,
        courseBookingRecord: CourseBookingRecordDataModel,
        providerProfile: ProviderProfileDataModel
    ) {
        // Both date and time use the provider's locale and time zone rather than the device's;
        // only the time gets an explicit pattern and time zone display type.
        val date = courseBookingRecord.bookedDate.regionalFormat(
            context = context!!,
            locale = providerProfile.locale,
            timeZone = providerProfile.timezone
        )
        val time = courseBookingRecord.bookedDate.regionalFormat(
            context = context!!,
            pattern = App.PHONE_TIME_FORMAT,
            locale = providerProfile.locale,
            timeZone = providerProfile.timezone,
            timeZoneDisplayType = providerProfile.timezoneDisplayType
        )
        vCourseBookingDate.text = context!!.getString(R.string.course_bought, date, time)
        vCourseBookingPaymentMethod.text = context!!.getString(com.talbebex.android.R.string.course_payment_by, courseBookingRecord.paymentMethod)

        // The symbol is prepended with no separator: a symbol "$" and a formatted charge "12.50"
        // give "$12.50".
        val pricePaid = "${course.billingCurrencySymbol}${PriceFormatUtils.format(courseBookingRecord.actualCharge)}"
        vCourseBookingPricePaid.text = context!!.getString(com.talbebex.android.R.string.course_price_paid, pricePaid)
    }

    override fun showCourse(course: CourseDataModel, courseStatus: CourseStatusDataModel) {
        vCourseCard.showCourse(course, courseStatus)

        vSessions.visible(course.hasEvents)
        vTerms.visible(course.hasTerms)
        vCancellationPolicy.visible(course.hasCancellationPolicy)
    }

    /**
     * Returns true after popping an entry, such as a terms or cancellation policy screen added
     * below, so the activity does not handle back itself. With an empty back stack it returns
     * false and leaves back to the activity.
     */
    override fun handleActivityBackPressed(): Boolean {
        return fragmentManager!!.run {
            if (backStackEntryCount > 0) {
                popBackStack()
                true
            } else {
                false
            }
        }
    }

    /**
     * Sessions open in a separate activity, so they add no entry to this fragment manager's back
     * stack.
     */
    override fun showSessionsScreen(launcher: CourseEventListLauncher) {
        requireActivity().startNewActivity(EventListActivity::class, EventListActivity.args(launcher))
    }

    /**
     * The back stack entry is what lets handleActivityBackPressed return here instead of closing
     * the activity.
     */
    override fun showTermsScreen(launcher: ProviderCourseDetailsLauncher) {
        baseActivity.replaceFragmentWithAnimation(CourseTermsFragment.newInstance(launcher)) {
            addToBackStack(null)
        }
    }

    override fun showCancellationPolicyScreen(launcher: ProviderCourseDetailsLauncher) {
        baseActivity.replaceFragmentWithAnimation(CourseCancellationPolicyFragment.newInstance(launcher)) {
            addToBackStack(null)
        }
    }

    companion object {

        /**
         * Key shared by newInstance, which writes the launcher, and providePresenter, which reads
         * it.
         */
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * The only path shown that fills the arguments providePresenter depends on.
         */
        fun newInstance(previewLauncher: UserCourseBookingDetailsLauncher) = CourseBookingDetailsFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher) }
        }
    }
}
