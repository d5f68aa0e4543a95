/*
 * Shows one web page, given by URL in the launching intent, inside a popup activity. onCreate
 * finishes when the URL extra is absent and otherwise passes it to initViews, which configures the
 * WebView and loads the page. Links followed inside the page are sent out as ACTION_VIEW intents
 * instead of loading in place.
 */
package com.talbebex.android.ui.screens.popups

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseActivity

class WebViewPopup : BaseActivity() {
	val webView by lazy { findViewById<WebView>(R.id.text_popup_activity_webview) }
	val vOutSideContent by lazy { findViewById<FrameLayout>(R.id.text_popup_activity_outer_layout) }

	override val layoutId = R.layout.popup_webview

	companion object {
		const val KEY_ARG_TEXT_URL = "text_url"
		/**
		 * Returns a lambda run on the caller's Intent that stores the URL under the key onCreate
		 * reads.
		 */
		fun args(url: String): Intent.() -> Unit = { putExtra(KEY_ARG_TEXT_URL, url) }
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		if (intent == null) {
			finish()
		} else {
			if (intent.extras != null && intent.hasExtra(KEY_ARG_TEXT_URL)) {
				val webUrl = intent.getStringExtra(KEY_ARG_TEXT_URL) ?: ""
				initViews(webUrl)
			} else {
				finish()
			}
		}

		// Runs even after finish(), since finish() does not return; a tap on the outer layout goes
		// through back handling.
		vOutSideContent.setOnClickListener { onBackPressed() }
	}

	private fun initViews(webUrl: String) {
		// init WebView; every link is opened outside the popup
		webView.webViewClient = object : WebViewClient() {
			@TargetApi(Build.VERSION_CODES.N)
			override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
				if (request != null &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
					startActivity(Intent(Intent.ACTION_VIEW, request.url))

				// Returning true stops the WebView loading the link itself, even when request is
				// null and nothing is started.
				return true
			}

			@Suppress("DEPRECATION")
			override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
				if (url != null)
					startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

				return true
			}
		}
		webView.webChromeClient = WebChromeClient()
		webView.settings.builtInZoomControls = true
		webView.isScrollbarFadingEnabled = false
		webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
		webView.isVerticalScrollBarEnabled = true
		webView.settings.javaScriptEnabled = false
		webView.loadUrl(webUrl)
	}
}
