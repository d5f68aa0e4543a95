/*
 * Base activity for screens that host one fragment in a container: it inflates an overridable
 * layout and forwards activity results, permission results and back presses to whatever fragment
 * currently sits in baseFragmentContainerId. It also implements BaseView's popups, snackbar,
 * toolbar setup and keyboard closing. Results for REQUEST_PERMISSION_POPUP that come back
 * RESULT_OK are handled here and not forwarded. This pairs with
 * BaseFragment.showPermissionDisabledPopup, which launches that popup.
 */
package com.talbebex.android.base.mvp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.closeKeyboard
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.utils.PermissionsUtils
import com.talbebex.android.ui.screens.popups.DefaultPopup
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.popups.WebViewPopup
import com.talbebex.android.ui.wigets.GCAlertDialog
import moxy.MvpAppCompatActivity

abstract class BaseActivity : MvpAppCompatActivity(), BaseView {

    companion object {
        init {
            // Runs once, when the class is first loaded, so vector drawables from resources work
            // before any subclass inflates its layout.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
        const val REQUEST_PERMISSION_POPUP = 500
    }

    open val isLightStatusBar: Boolean = false

    /**
     * Container queried on every forward; if the layout lacks it, findFragmentById returns null
     * and results and back presses are simply dropped.
     */
    open val baseFragmentContainerId: Int = R.id.fragment_container

    /**
     * Inflated in onCreate, so an override must already hold its value when super.onCreate runs.
     */
    open val layoutId: Int = R.layout.fragment_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Confirmed permission popup opens the app's system settings
        if (requestCode == REQUEST_PERMISSION_POPUP && resultCode == Activity.RESULT_OK) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Produces a "package:" URI for this app, which the details-settings screen needs to
            // open the right app.
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        } else {
            // Every other result, including the permission code with a non-OK result, goes to the
            // container's current fragment, or nowhere if it is empty.
            val fragment = supportFragmentManager.findFragmentById(baseFragmentContainerId)
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragment = supportFragmentManager.findFragmentById(baseFragmentContainerId)
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    protected fun setupToolbar(
        toolbar: Toolbar,
        text: Int,
        onNavigationClickListener: () -> Unit = {}
    ) {
        // Resolves the string resource and delegates to the String overload.
        setupToolbar(toolbar, getString(text), onNavigationClickListener)
    }

    protected fun setupToolbar(
        toolbar: Toolbar,
        text: String?,
        onNavigationClickListener: () -> Unit = {}
    ) {
        // The toolbar must have a ViewGroup parent or this cast throws; title and back views are
        // looked up in that parent, so they can be siblings of the toolbar.
        val group = toolbar.parent as ViewGroup
        setSupportActionBar(toolbar)

        // Built-in title and home/up are hidden so the layout's own title view and back view take
        // their place.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // A null text leaves the current title untouched; a missing title view is skipped quietly.
        text?.let {
            if (group.findViewById<View>(com.talbebex.android.prod.R.id.toolbar_title) != null)
                group.findViewById<TextView>(com.talbebex.android.prod.R.id.toolbar_title)?.text = text
        }

        if (group.findViewById<View>(com.talbebex.android.prod.R.id.toolbar_back) != null)
            // With the default listener, a back view is wired but tapping it does nothing.
            group.findViewById<View>(com.talbebex.android.prod.R.id.toolbar_back)?.setOnClickListener { onNavigationClickListener() }
    }

    override fun onBackPressed() {
        // Only the two base fragment types can consume the press by returning true; any other
        // fragment, or an empty container, ends in RESULT_CANCELED and finish.
        supportFragmentManager.findFragmentById(baseFragmentContainerId)?.let { fragment ->
            when (fragment) {
                is BaseMvpFragment<*> -> if (fragment.handleActivityBackPressed()) return
                is BaseFragment -> if (fragment.handleActivityBackPressed()) return
            }
        }
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showSimplePopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        this.startNewActivity(DefaultPopup::class, DefaultPopup.args(defaultPopupPreviewLauncher))
    }

    override fun showErrorPopup(defaultPopupPreviewLauncher: DefaultPopupPreviewLauncher) {
        // Building the dialog is the whole call; no reference to it is kept here.
        GCAlertDialog(this, defaultPopupPreviewLauncher)
    }

    override fun showWebViewSimplePopup(url: String) {
        this.startNewActivity(WebViewPopup::class, WebViewPopup.args(url))
    }

    override fun showConfirmationPopup(title: String, message: String, positive: String, negative: String,
                                       requestCode: Int, actionColorOnNegative: Boolean) {
        // Passing requestCode routes the answer to onActivityResult; REQUEST_PERMISSION_POPUP with
        // RESULT_OK would open the app settings.
        this.startNewActivity(DefaultPopup::class, requestCode,
                DefaultPopup.args(
                        DefaultPopupPreviewLauncher(title = title,
                                message = message,
                                positive = positive,
                                negative = negative,
                                actionColorOnNegativeBtn = actionColorOnNegative)))
    }

    override fun showToast(message: String) {
        // Anchors the snackbar to the content root; if that view is missing, nothing is shown.
        findViewById<View>(android.R.id.content)?.let { rootView ->
            Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showPermissionsPopup(request: Int, vararg permissions: String) {
        PermissionsUtils.showRequestPopup(this, request, *permissions)
    }

    override fun closeKeyboard() {
        (this as androidx.fragment.app.FragmentActivity).closeKeyboard()
    }
}
