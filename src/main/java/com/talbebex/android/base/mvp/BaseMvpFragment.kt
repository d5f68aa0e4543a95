/*
 * Base fragment for Moxy MVP screens that carries out the BaseView commands on the host
 * BaseActivity. Simple, confirmation and web view popups open as separate activities, error popups
 * go to a dialog, and messages appear as snackbars on the fragment's view. Activity results,
 * permission results and refetch requests are passed to the presenter exposed by the
 * providePresenter property, and each is skipped when that property is null. Enter and exit
 * animations come from a replaceable animation delegate, and the root view is kept between view
 * creations so it can be reused.
 */
package com.talbebex.android.base.mvp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

import com.google.android.material.snackbar.Snackbar
import com.talbebex.android.base.ext.closeKeyboard
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.utils.PermissionsUtils
import com.talbebex.android.ui.screens.popups.DefaultPopup
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.popups.WebViewPopup
import com.talbebex.android.ui.wigets.GCAlertDialog

import moxy.MvpAppCompatFragment
import moxy.presenter.ProvidePresenter

@Suppress("LeakingThis")
abstract class BaseMvpFragment<Presenter : BasePresenter<*>> : MvpAppCompatFragment(), BaseView {

    /**
     * Nullable presenter that onActivityResult, onRequestPermissionsResult and refetchData forward
     * to; null turns all three forwards into no-ops.
     */
    abstract val providePresenter: Presenter?

    private var inflatedView: View? = null

    /**
     * Unchecked cast: it throws when the fragment is detached (activity is null) or hosted by an
     * activity that is not a BaseActivity, so call it only while attached.
     */
    val baseActivity: BaseActivity
        get() = activity as BaseActivity

    /**
     * A new delegate is built on every call with the current view; subclasses can override it and
     * return NoFragmentAnimationDelegate to fall back to the default animation.
     */
    open fun getFragmentAnimationDelegate(): BaseFragmentAnimationDelegate = PullInLeftFragmentAnimationDelegate(
        view,
        baseActivity,
    )

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * The layout is always inflated first. When a cached view exists and a container is given, the
     * cached view is detached from the container's parent and returned, and the fresh inflation is
     * discarded. Otherwise the fresh view replaces the cache, for example on the first call, or
     * when the container is null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val onCreateView = inflater.inflate(layoutId, container, false)
        inflatedView = if (inflatedView != null && container != null) {
            (container.parent as ViewGroup).removeView(inflatedView)
            inflatedView
        } else {
            onCreateView
        }
        return inflatedView
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        baseActivity.startNewActivity(DefaultPopup::class, DefaultPopup.args(defaultPopupPreviewLauncher))
    }

    /**
     * Unlike the other popups, this builds a GCAlertDialog on the host activity instead of
     * starting a popup activity.
     */
    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        GCAlertDialog(baseActivity, defaultPopupPreviewLauncher)
    }

    override fun showWebViewSimplePopup(url: String) {
        baseActivity.startNewActivity(WebViewPopup::class, WebViewPopup.args(url))
    }

    override fun showConfirmationPopup(
        title: String,
        message: String,
        positive: String,
        negative: String,
        requestCode: Int,
        actionColorOnNegative: Boolean,
    ) {
        // Passing requestCode lets the caller tell this confirmation's answer apart when it
        // returns as an activity result; the strings are packed into a
        // DefaultPopupPreviewLauncher.
        baseActivity.startNewActivity(DefaultPopup::class, requestCode, DefaultPopup.args(DefaultPopupPreviewLauncher(title = title, message = message, positive = positive, negative = negative, actionColorOnNegativeBtn = actionColorOnNegative)))
    }

    override fun showToast(message: String) {
        // Shown as a Snackbar anchored to the fragment's view, so the message is silently dropped
        // when no view exists, either before onCreateView or after the view is destroyed.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        PermissionsUtils.showRequestPopup(baseActivity, request, *permissions)
    }

    override fun closeKeyboard() {
        view?.closeKeyboard()
    }

    /**
     * context!! throws when the fragment is not attached, so call this only from view setup.
     */
    protected fun setupToolbar(
        toolbar: Toolbar,
        @StringRes text: Int,
        onNavigationClickListener: () -> Unit = {},
    ) = setupToolbar(toolbar, context!!.getString(text), onNavigationClickListener)

    /**
     * Hides every built-in action bar title and home element, then fills sibling views found by id
     * in the toolbar's parent. A null text leaves the title view untouched, and a missing title or
     * back view is simply skipped. With the default listener the back view gets a click handler
     * that does nothing.
     */
    protected fun setupToolbar(toolbar: Toolbar, text: String?, onNavigationClickListener: () -> Unit = {}) {
        // The toolbar must sit inside a ViewGroup, or this cast throws.
        val contentViewGroup = (toolbar.parent as ViewGroup)
        baseActivity.apply {
            setSupportActionBar(toolbar)
            // supportActionBar is non-null right after setSupportActionBar, which is why the !!
            // holds here.
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayShowHomeEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        if (text != null && contentViewGroup.findViewById<View?>(com.talbebex.android.prod.R.id.toolbar_title) != null) {
            contentViewGroup.findViewById<TextView>(com.talbebex.android.prod.R.id.toolbar_title).text = text
        }
        if (contentViewGroup.findViewById<View?>(com.talbebex.android.prod.R.id.toolbar_back) != null) {
            contentViewGroup.findViewById<View>(com.talbebex.android.prod.R.id.toolbar_back)
                .setOnClickListener { onNavigationClickListener() }
        }
    }

    fun onBackPressed() = baseActivity.onBackPressed()

    /**
     * Never null, but when no arguments were set each access returns a new empty Bundle, so values
     * written into it are lost.
     */
    val args: Bundle
        get() = arguments ?: Bundle()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first so the fragment machinery sees the result before the presenter.
        super.onActivityResult(requestCode, resultCode, data)
        providePresenter?.onActivityResult(requestCode, resultCode, data)
    }

    open fun handleActivityBackPressed(): Boolean = false

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The spread copies the Array<out String> into a new array before it is handed to the
        // presenter.
        providePresenter?.onPermissionActivityResult(baseActivity, requestCode, arrayOf(*permissions), grantResults)
    }

    /**
     * The delegate gets the first chance; a null result, such as from NoFragmentAnimationDelegate,
     * falls back to the framework's default animation.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? =
        getFragmentAnimationDelegate().onCreateAnimation(transit, enter, nextAnim) ?: super.onCreateAnimation(transit, enter, nextAnim)

    open fun refetchData() {
        providePresenter?.refetchData()
    }

    /***
     * Override providePresenter in every subclass.
     * It may return null, if presenter is not necessary
     *
     * !!!!!!!Don't forget to annotate it with @ProvidePresenter!!!!!!!
     *
     * Example:
     *
     *     class SuperFragment : BaseMvpFragment<SuperPresenter>() {
     *
     *         @ProvidePresenter
     *         override fun providePresenter(): SuperPresenter? = SuperPresenter()
     *
     *         ......
     *     }
     */
    @ProvidePresenter
    abstract fun providePresenter(): Presenter?
}
