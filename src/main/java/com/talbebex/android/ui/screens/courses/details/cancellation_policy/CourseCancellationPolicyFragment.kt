/*
 * Shows a course's cancellation policy text under a toolbar whose back action calls onBackPressed.
 * newInstance stores the launcher in the arguments, and providePresenter builds the presenter from
 * it. The presenter then pushes the course back through showCourse, which fills the text view.
 */
package com.talbebex.android.ui.screens.courses.details.cancellation_policy

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * The course's cancellation policy, read only (the booking flow's policy step, which is agreed to,
 * is courses.booking.cancellation.CourseCancellationPolicyFragment).
 */
class CourseCancellationPolicyFragment : BaseMvpFragment<CourseCancellationPolicyPresenter>(), CourseCancellationPolicyView {

    override val layoutId: Int = R.layout.course_cancellation_policy_fragment

    @InjectPresenter @Inject
    lateinit var presenter: CourseCancellationPolicyPresenter

    /**
     * Reports null until providePresenter has assigned the lateinit field, so reading it never
     * throws.
     */
    override val providePresenter: CourseCancellationPolicyPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): CourseCancellationPolicyPresenter {
        // The launcher must be in the arguments under ARG_PREVIEW_LAUNCHER, as newInstance puts it
        // there; otherwise the !! throws.
        presenter = CourseCancellationPolicyPresenter(args.getParcelable(ARG_PREVIEW_LAUNCHER)!!)
        return presenter
    }

    /**
     * Looked up once, on first access, which must come after the view exists or view!! throws.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }

    val vCancellationPolicy by lazy { view!!.findViewById<RobotoTextView>(R.id.course_cancellation_policy) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.course_cancellation_policy, { onBackPressed() })
    }

    override fun showCourse(course: CourseDataModel) {
        vCancellationPolicy.text = course.eventCancellationPolicy
    }

    /**
     * Returns true when a back stack entry was popped, and false when the stack is empty, leaving
     * the back press to the caller.
     */
    override fun handleActivityBackPressed(): Boolean {
        if (fragmentManager!!.backStackEntryCount > 0) {
            fragmentManager!!.popBackStack()
            return true
        }
        return false
    }

    companion object {

        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        fun newInstance(previewLauncher: ProviderCourseDetailsLauncher) = CourseCancellationPolicyFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
        }
    }
}
