/*
 * Presenter for the provider list, adding nothing beyond BasePresenter's behaviour for a BaseView.
 */
package com.talbebex.android.ui.screens.providers.list

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.mvp.BaseView
import moxy.InjectViewState

@InjectViewState
class ProviderListPresenter : BasePresenter<BaseView>()
