/*
 * Draws a centred row of dots, one per adapter page of the bound pager, filling the current page's
 * dot and drawing the others as a filled circle under an outline. Binding registers the view
 * itself as the pager's page change listener: onPageSelected moves the filled dot, and all three
 * callbacks are passed on to the one optional listener. setViewPager must come before
 * setCurrentItem, and the pager needs an adapter when it is bound. Call notifyDataSetChanged after
 * the page count changes so the width is measured again.
 */
package com.talbebex.android.ui.wigets.pageindicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one per page of the pager it follows; the dot of the current page is filled.
 */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), PageIndicator {

    /**
     * Dot sizes are in pixels: with density 2 the radius is 6px.
     */
    private val density = context.resources.displayMetrics.density
    private val radius = 3 * density

    /**
     * The space between two dots, in dot radii.
     */
    private var paddingBetweenPoints = 1f
    /**
     * Read afresh on each use, so a new padding takes effect at the next layout; radius 6px and
     * padding 1 give a 6px gap.
     */
    private val gap get() = radius * paddingBetweenPoints

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val pagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.TRANSPARENT
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = Color.WHITE
    }

    private var viewPager: ViewPager? = null
    private var listener: ViewPager.OnPageChangeListener? = null
    private var currentPage = 0

    /**
     * The colour of the current page's dot.
     */
    fun setFillColor(color: Int) {
        fillPaint.color = color
        invalidate()
    }

    /**
     * The colour the other pages' dots are filled with (transparent by default: outline only).
     */
    fun setPageColor(color: Int) {
        pagePaint.color = color
        invalidate()
    }

    fun setPaddingBetweenPoints(padding: Float) {
        paddingBetweenPoints = padding
        requestLayout()
        invalidate()
    }

    override fun setViewPager(view: ViewPager) {
        // Detaches from any earlier pager so its page changes no longer move this view's dot.
        viewPager?.removeOnPageChangeListener(this)
        // Throws IllegalStateException before any field changes, so a failed call leaves the old
        // state as it was.
        checkNotNull(view.adapter) { "ViewPager does not have adapter instance." }
        viewPager = view
        view.addOnPageChangeListener(this)
        currentPage = view.currentItem
        // The page count may differ from the last pager's, which changes the wanted width.
        requestLayout()
        invalidate()
    }

    override fun setViewPager(view: ViewPager, initialPosition: Int) {
        setViewPager(view)
        setCurrentItem(initialPosition)
    }

    override fun setCurrentItem(item: Int) {
        val pager = checkNotNull(viewPager) { "ViewPager has not been bound." }
        pager.currentItem = item
        // Set here as well as in onPageSelected, so the filled dot follows this call directly.
        currentPage = item
        invalidate()
    }

    override fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener
    }

    override fun notifyDataSetChanged() {
        requestLayout()
        invalidate()
    }

    /**
     * Zero while no pager is bound or its adapter is null, which makes onDraw draw nothing.
     */
    private val pageCount: Int
        get() = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount
        // Three pages with radius 6 and gap 6 want 3*12 + 2*6 = 48px plus padding; coerceAtLeast
        // keeps zero pages from subtracting a gap, and the +1 makes up for toInt dropping the
        // fraction.
        val wanted = (paddingLeft + paddingRight + count * 2 * radius + (count - 1).coerceAtLeast(0) * gap + 1).toInt()
        val height = (paddingTop + paddingBottom + 2 * radius + 1).toInt()
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount
        if (count == 0) return
        val total = count * 2 * radius + (count - 1) * gap
        // Centres the row in the padded width: width 100, no padding and a 48px row give 26 + 6 =
        // 32 for the first centre.
        var cx = paddingLeft + (width - paddingLeft - paddingRight - total) / 2f + radius
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            if (i == currentPage) {
                canvas.drawCircle(cx, cy, radius, fillPaint)
            } else {
                // The fill goes first so the outline is drawn on top of it.
                canvas.drawCircle(cx, cy, radius, pagePaint)
                canvas.drawCircle(cx, cy, radius, strokePaint)
            }
            cx += 2 * radius + gap
        }
    }

    /**
     * Only forwarded: the filled dot jumps on selection and does not slide while scrolling.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        listener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
        listener?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        listener?.onPageScrollStateChanged(state)
    }
}
