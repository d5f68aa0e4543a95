/*
 * Base fragment that requires a BaseActivity host and routes every popup through it, mirroring
 * BaseActivity's PopupView methods. It caches the first inflated view and hands it back on later
 * onCreateView calls. Back presses reach the fragment through handleActivityBackPressed, which
 * BaseActivity.onBackPressed consults first. Enter and exit animations go through an overridable
 * delegate, and the default animation is used when the delegate returns null.
 */
package com.talbebex.android.base.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.utils.InternetUtils
import com.talbebex.android.base.utils.PermissionsUtils
import com.talbebex.android.prod.R
import com.talbebex.android.ui.screens.popups.DefaultPopup
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.popups.WebViewPopup
import com.talbebex.android.ui.wigets.GCAlertDialog

abstract class BaseFragment : Fragment(), PopupView {

    abstract val layoutId: Int

    /**
     * Holds the first view returned from onCreateView for reuse.
     */
    private var inflatedView: View? = null

    /**
     * The cast throws when the fragment is detached or its host is not a BaseActivity.
     */
    val baseActivity: BaseActivity get() = activity as BaseActivity

    /**
     * A new delegate is built on each call from the current view, which can still be null.
     */
    open fun getFragmentAnimationDelegate(): BaseFragmentAnimationDelegate = PullInLeftFragmentAnimationDelegate(view, baseActivity)

    // Keeps returning the first inflated view once it exists
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates on every call, even when the fresh view is then discarded for the cached one.
        val view = inflater.inflate(layoutId, container, false)
        return if (inflatedView != null && container != null) {
            (container.parent as ViewGroup).removeView(inflatedView)
            inflatedView
        } else {
            inflatedView = view
            inflatedView
        }
    }

    /**
     * Same as BaseActivity.setupToolbar, but it configures the host activity's action bar.
     */
    protected fun setupToolbar(
        toolbar: Toolbar,
        text: String?,
        onNavigationClickListener: () -> Unit = {}
    ) {
        val group = toolbar.parent as ViewGroup
        baseActivity.setSupportActionBar(toolbar)

        baseActivity.supportActionBar!!.setDisplayShowTitleEnabled(false)
        baseActivity.supportActionBar!!.setDisplayShowHomeEnabled(false)
        baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        baseActivity.supportActionBar!!.setDisplayShowTitleEnabled(false)

        text?.let {
            if (group.findViewById<View>(R.id.toolbar_title) != null)
                group.findViewById<TextView>(R.id.toolbar_title)?.text = text
        }

        if (group.findViewById<View>(R.id.toolbar_back) != null)
            group.findViewById<View>(R.id.toolbar_back)?.setOnClickListener { onNavigationClickListener() }
    }

    /**
     * Return true to consume the back press so that BaseActivity does not finish.
     */
    open fun handleActivityBackPressed() = false

    /**
     * The host asks this fragment first, so an override that returns true makes this call do
     * nothing.
     */
    fun onBackPressed() = baseActivity.onBackPressed()

    /**
     * Never null: without arguments a new empty Bundle is returned each time, so writes to it are
     * lost.
     */
    val args: Bundle get() = arguments ?: Bundle()

    /**
     * Returns true when the network is up; otherwise it shows a popup with the connection-problem
     * title and an OK button and returns false, so callers should stop.
     */
    protected fun checkInternetConnections(): Boolean {
        if (InternetUtils.isNetworkAvailable(baseActivity)) {
            return true
        }
        val message = getString(com.talbebex.android.R.string.connection_problem)
        val button = getString(com.talbebex.android.R.string.ok)
        baseActivity.startNewActivity(DefaultPopup::class,
                DefaultPopup.args(DefaultPopupPreviewLauncher(title = message,
                        positive = button)))
        return false
    }

    fun showPermissionDisabledPopup() {
        val title = getString(com.talbebex.android.R.string.permission_denied)
        val message = getString(com.talbebex.android.R.string.permission_denied_message)
        val positive = getString(com.talbebex.android.R.string.open)
        val negative = getString(com.talbebex.android.R.string.cancel)
        // Uses BaseActivity.REQUEST_PERMISSION_POPUP so confirming the popup makes the host open
        // the app's settings screen.
        baseActivity.startNewActivity(DefaultPopup::class, BaseActivity.REQUEST_PERMISSION_POPUP,
                DefaultPopup.args(DefaultPopupPreviewLauncher(title = title,
                        message = message,
                        positive = positive,
                        negative = negative)))
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        baseActivity.startNewActivity(DefaultPopup::class, DefaultPopup.args(defaultPopupPreviewLauncher))
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        // Uses the host activity as the dialog's context.
        GCAlertDialog(baseActivity, defaultPopupPreviewLauncher)
    }

    override fun showWebViewSimplePopup(url: String) {
        baseActivity.startNewActivity(WebViewPopup::class, WebViewPopup.args(url))
    }

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String,
                                       requestCode: Int, actionColorOnNegative: Boolean) {
        baseActivity.startNewActivity(DefaultPopup::class, requestCode,
                DefaultPopup.args(
                        DefaultPopupPreviewLauncher(title = title,
                                message = message,
                                positive = positive,
                                negative = negative,
                                actionColorOnNegativeBtn = actionColorOnNegative)))
    }

    override fun showToast(message: String) {
        // Shows nothing while the fragment has no view, such as before onCreateView or after the
        // view is destroyed.
        view?.let { activityView ->
            Snackbar.make(activityView, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        PermissionsUtils.showRequestPopup(baseActivity, request, *permissions)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A null result from the delegate falls back to the framework default.
        return getFragmentAnimationDelegate().onCreateAnimation(transit, enter, nextAnim) ?: super.onCreateAnimation(transit, enter,
                nextAnim)
    }

}
