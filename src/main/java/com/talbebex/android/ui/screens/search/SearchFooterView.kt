/*
 * Footer layout for search results; the rewards button is looked up lazily on first access, after
 * inflation.
 */
package com.talbebex.android.ui.screens.search

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talbebex.android.R

class SearchFooterView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val vRewardsBtn by lazy { findViewById<LinearLayout>(R.id.item_rewards) }
}
