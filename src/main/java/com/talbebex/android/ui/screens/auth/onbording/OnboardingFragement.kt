/*
 * Shows an onboarding carousel of image slides with a header and body text, which advances on its
 * own every few seconds, plus two buttons that replace this screen with the login or sign-up
 * screen and add a back-stack entry. onViewCreated builds the adapter from resource arrays,
 * attaches the page indicator and swaps in a custom scroller. onStart schedules a repeating task
 * on a single-thread executor; the task works out the next page and posts the page change to the
 * UI thread, and it does nothing while a finger is on the pager. onStop cancels the schedule, and
 * onDestroy shuts the executor down.
 */
package com.talbebex.android.ui.screens.auth.onbording

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talbebex.android.R
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.mvp.BaseFragment
import com.talbebex.android.ui.screens.auth.login.LoginFragment
import com.talbebex.android.ui.screens.auth.sign_up.SignUpFragment
import com.talbebex.android.ui.wigets.fastscroller.FixedSpeedScroller
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.pageindicators.CirclePageIndicator
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.min

class OnboardingFragement : BaseFragment() {





    override val layoutId: Int = R.layout.main_login_fragment
    val viewPager: ViewPager by lazy {
        requireView().findViewById<ViewPager>(R.id.main_login_view_pager)
    }

    val pageIndicator: CirclePageIndicator by lazy {
        requireView().findViewById<CirclePageIndicator>(R.id.main_login_circle_indicator)
    }

    /**
     * Null until initViewPager runs; scrollTask dereferences it with !!, and onStart (which
     * schedules that task) comes after onViewCreated.
     */
    private var viewPagerAdapter: SliderAdapter? = null

    val vSignIn: RobotoButton by lazy {
        requireView().findViewById<RobotoButton>(R.id.main_login_fragment_btn_sign_in)
    }
    val vSignUp: RobotoButton by lazy {
        requireView().findViewById<RobotoButton>(R.id.main_login_fragment_btn_sign_up)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
        setupPageIndicator()
        vSignIn.setOnClickListener {
            baseActivity.replaceFragmentWithAnimation(LoginFragment()) {
                addToBackStack(null)
            }
        }
        vSignUp.setOnClickListener {
            baseActivity.replaceFragmentWithAnimation(SignUpFragment()) {
                addToBackStack(null)
            }
        }
    }

    fun setupPageIndicator() {
        pageIndicator.setViewPager(viewPager)
        pageIndicator.setFillColor(ContextCompat.getColor(requireActivity(), R.color.main_login_viewpager_fill))
        pageIndicator.setPageColor(ContextCompat.getColor(requireActivity(), R.color.GCUIPlaceholder))
        pageIndicator.setPaddingBetweenPoints(DOTS_PADDING)
    }


    private fun initViewPager() {
        // Each array entry is resolved to a drawable resource id, and an entry with no resource
        // becomes -1.
        val res = resources.obtainTypedArray(R.array.slider_images)
        val images = IntArray(res.length())
        for (i in images.indices) {
            images[i] = res.getResourceId(i, -1)
        }
        // The ids are copied into images first, because the TypedArray must not be read after
        // recycle.
        res.recycle()


        // Titles and bodies are matched to images by index; the page count is bounded only by
        // images and headers, so bodies needs at least that many entries.
        val headers = requireActivity().resources.getStringArray(R.array.main_login_headers)
        val subTitles = requireActivity().resources.getStringArray(R.array.main_login_bodies)

        viewPagerAdapter = SliderAdapter(
            images,
            headers,
            subTitles
        )

        viewPager.adapter = viewPagerAdapter
        // Pause auto-scrolling while the user is touching the pager
        viewPager.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> isTouch = true
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> isTouch = false
            }
            // Returning false leaves the swipe to the pager itself; this listener only records
            // whether a touch is in progress.
            false
        }
        addScrollSpeed()
    }


    override fun onStart() {
        super.onStart()
        // The first run comes SCROLL_DELAY ms after start, and each later run SCROLL_DELAY ms
        // after the previous one ends; the Future is kept so that onStop can cancel it.
        future = scheduledExecutorService.scheduleWithFixedDelay(scrollTask,
            SCROLL_DELAY.toLong(), SCROLL_DELAY.toLong(), TimeUnit.MILLISECONDS)
    }




    override fun onStop() {
        super.onStop()
        // cancel(true) also interrupts a run in progress; scrolling resumes when onStart schedules
        // the task again.
        future?.cancel(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        scheduledExecutorService.shutdownNow()
    }


    var future: Future<*>? = null
    @Volatile
    private var isTouch = false

    protected var scheduledExecutorService: ScheduledExecutorService = ScheduledThreadPoolExecutor(1)

    val scrollTask = Runnable {
        // isAdded skips runs that fire after the fragment has been detached.
        if (isAdded && !isTouch) {
            val numPages: Int = viewPagerAdapter!!.count
            val currentPage = viewPager.currentItem




            val nextPageIndex = currentPage + 1



            // Wraps to the first page, e.g. with 4 pages on index 3 the next index is 4, which
            // equals the count, so the pager goes to 0; on index 2 it goes to 3.
            val newPos = if (numPages == nextPageIndex) 0
            else nextPageIndex

            // The smooth page change touches views, so it is posted to the main thread.
            requireActivity().runOnUiThread {
                viewPager.setCurrentItem(newPos, true)
            }
        }
    }

    // add speeed for scroller
    private fun addScrollSpeed() {
        try {
            // Replaces ViewPager's private mScroller field with a FixedSpeedScroller using a
            // decelerating curve, which then sets the timing of animated page changes; if
            // reflection fails, the exception is swallowed and the default scroller stays.
            val scrollTracker = ViewPager::class.java.getDeclaredField("mScroller")
            scrollTracker.isAccessible = true
            val interpolator = DecelerateInterpolator()
            scrollTracker[viewPager] =
                FixedSpeedScroller(viewPager.context, interpolator)
        } catch (e: Exception) {
        }
    }

    class SliderAdapter(
        val images: IntArray

        , val titles: Array<String>,
        val subTitles: Array<String>
    ) : PagerAdapter() {

        override fun getCount(): Int {
            // Uses the shorter of the two arrays, e.g. 5 images and 4 titles give 4 pages.
            return min(images.size, titles.size)

        }

        override fun isViewFromObject(view: View, items: Any): Boolean {
            // instantiateItem returns the slide view itself as the page key, so an equality check
            // is enough.
            return items == view
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The root of slide_view must be a SlideView or this cast throws; it is inflated
            // unattached and added to the container below.
            val slideView =
                LayoutInflater.from(container.context)
                    .inflate(R.layout.slide_view, container, false)
                    as SlideView
            slideView.setup(images[position], titles[position], subTitles[position])

            container.addView(slideView)
            return slideView
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Removes the same view that instantiateItem added and returned as the page key.
            container.removeView(item as View)
        }
    }

    companion object {
        /**
         * DOTS_PADDING goes to the indicator's spacing between dots; SCROLL_DELAY is in
         * milliseconds.
         */
        val DOTS_PADDING = 1.5f
        val SCROLL_DELAY = 3500
    }
}
