/*
 * Shows a course's terms text under a toolbar that has a back action. newInstance stores a
 * ProviderCourseDetailsLauncher in the fragment's arguments, and providePresenter reads it back to
 * create a CourseTermsPresenter. That presenter then calls showCourse through its view state to
 * fill the text view.
 */
package com.talbebex.android.ui.screens.courses.details.terms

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

class CourseTermsFragment : BaseMvpFragment<CourseTermsPresenter>(), CourseTermsView {

    override val layoutId: Int = R.layout.course_terms_fragment

    // ######################################
    // ## Data                             ##
    // ######################################

    @InjectPresenter @Inject
    lateinit var presenter: CourseTermsPresenter

    // The presenter if it has been set already, otherwise null
    override val providePresenter: CourseTermsPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): CourseTermsPresenter {
        // Reads the launcher stored by newInstance; the !! throws if the fragment was created
        // without that argument.
        presenter = CourseTermsPresenter(args.getParcelable(ARG_PREVIEW_LAUNCHER)!!)
        return presenter
    }

    // ######################################
    // ## Views                            ##
    // ######################################

    //  Toolbar

    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }

    /**
     * Both views are looked up on first access, and view!! throws unless the fragment's view
     * exists at that moment.
     */
    val vTerms by lazy { view!!.findViewById<RobotoTextView>(R.id.course_terms) }

    // ######################################
    // ## Screen                           ##
    // ######################################

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar title comes from course_terms_and_conditions, and the navigation click calls
        // onBackPressed.
        setupToolbar(vToolbar, R.string.course_terms_and_conditions, { onBackPressed() })
    }

    // ######################################
    // ## Monitoring                       ##
    // ######################################

    override fun showCourse(course: CourseDataModel) {
        vTerms.text = course.terms
    }

    // ######################################
    // ## Etc.                             ##
    // ######################################

    override fun handleActivityBackPressed(): Boolean {
        // When the fragment manager's back stack has entries, this pops it and returns true to
        // mark the press as handled. With an empty stack it returns false, leaving the press to
        // other handling.
        if (fragmentManager!!.backStackEntryCount > 0) {
            fragmentManager!!.popBackStack()
            return true
        }
        return false
    }

    // ######################################
    // ## Factory                          ##
    // ######################################

    companion object {

        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * The launcher goes into the arguments Bundle, which Android keeps when the fragment is
         * recreated, so providePresenter can read it under ARG_PREVIEW_LAUNCHER.
         */
        fun newInstance(previewLauncher: ProviderCourseDetailsLauncher) = CourseTermsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
        }
    }
}
