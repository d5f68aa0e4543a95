/*
 * Tells Moxy how to create the sheet's single presenter through providePresenter and how to assign
 * it back to the field once created.
 */
package com.talbebex.android.ui.screens.share

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class ShareActionSheetPresentersBinder : moxy.PresenterBinder<ShareActionSheet>() {
    override fun getPresenterFields(): List<PresenterField<in ShareActionSheet>> {
        val list = ArrayList<PresenterField<in ShareActionSheet>>(1)
        list.add(PresenterBinder())
        return list
    }

    /**
     * The field is named "presenter", with a null tag, and typed as ShareActionSheetPresenter.
     */
    inner class PresenterBinder : PresenterField<ShareActionSheet>("presenter", null, ShareActionSheetPresenter::class.java) {
        override fun bind(target: ShareActionSheet, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ShareActionSheetPresenter
        }

        override fun providePresenter(delegated: ShareActionSheet): MvpPresenter<*>? {
            return delegated.providePresenter()
        }
    }

}
