/*
 * Shows a web page in a WebView under a toolbar whose title comes from the fragment arguments,
 * which newInstance fills with the title and URL. The page is loaded with JavaScript turned off.
 * The back-press hook pops the fragment back stack when it has entries.
 */
package com.talbebex.android.ui.screens.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseFragment

class WebViewFragment : BaseFragment() {
    override val layoutId: Int = R.layout.webview_fragment

    /**
     * The lazy lookups need the fragment's view to exist, so they must first be read no earlier
     * than onViewCreated.
     */
    val vToolbar: Toolbar by lazy { view!!.findViewById(R.id.toolbar) }
    val webView: WebView by lazy { view!!.findViewById(R.id.text_popup_activity_webview) }

    companion object {
        private const val EXTRA_LINK = "EXTRA_LINK"
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        fun newInstance(title: String, url: String) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_LINK, url)
                putString(EXTRA_TITLE, title)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing title argument falls back to an empty string.
        setupToolbar(vToolbar, args.getString(EXTRA_TITLE, ""), this::onBackPressed)

        // A plain WebViewClient keeps link navigation inside this WebView rather than handing the
        // URL to another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        webView.settings.builtInZoomControls = false

        webView.isScrollbarFadingEnabled = false
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webView.isVerticalScrollBarEnabled = true
        webView.settings.javaScriptEnabled = false

        webView.loadUrl(args.getString(EXTRA_LINK, ""))
    }

    /**
     * Returns true after popping a back-stack entry and false when the back stack is empty.
     */
    override fun handleActivityBackPressed(): Boolean =
        fragmentManager!!.run {
            if (backStackEntryCount > 0) {
                popBackStack()
                return true
            }
            return false
        }
}
