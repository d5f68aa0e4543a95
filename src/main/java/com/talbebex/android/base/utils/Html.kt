/*
 * Parses an HTML string into a Spanned, picking the API 24 overload with legacy mode, or the older
 * single-argument call.
 */
package com.talbebex.android.base.utils

import android.os.Build
import android.text.Spanned

object Html {
    fun fromHtml(html: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) android.text.Html.fromHtml(
            html,
            android.text.Html.FROM_HTML_MODE_LEGACY
        ) else android.text.Html.fromHtml(html)
    }
}
