/*
 * A view contract combining BaseView and ProgressView, with no methods of its own.
 */
package com.talbebex.android.ui.screens.events.booking

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView

interface EventMainActionsView : BaseView, ProgressView
