/*
 * Tells Moxy how to fill the presenter of LoginFragment. getPresenterFields returns a one-entry
 * list. Its single PresenterBinder asks the fragment for a new LoginPresenter and writes the
 * result back into the fragment's presenter property.
 */
package com.talbebex.android.ui.screens.auth.login

open class `LoginFragment$$PresentersBinder` : moxy.PresenterBinder<com.talbebex.android.ui.screens.auth.login.LoginFragment>() {
    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in com.talbebex.android.ui.screens.auth.login.LoginFragment>> {
        val presenterFields: java.util.ArrayList<moxy.presenter.PresenterField<in com.talbebex.android.ui.screens.auth.login.LoginFragment>> = java.util.ArrayList(1)
        presenterFields.add(com.talbebex.android.ui.screens.auth.login.`LoginFragment$$PresentersBinder`.PresenterBinder())
        return presenterFields
    }
    
    open class PresenterBinder : moxy.presenter.PresenterField<com.talbebex.android.ui.screens.auth.login.LoginFragment> {
        /**
         * Registers the binding under the tag "presenter", with no presenter id, for the
         * LoginPresenter class.
         */
        constructor() : super("presenter", null, com.talbebex.android.ui.screens.auth.login.LoginPresenter::class.java)
        
        override fun bind(target: com.talbebex.android.ui.screens.auth.login.LoginFragment, presenter: moxy.MvpPresenter<*>) {
            // The cast holds because providePresenter below hands back the LoginPresenter that the
            // fragment itself created.
            target.presenter = presenter as com.talbebex.android.ui.screens.auth.login.LoginPresenter
        }
        
        override fun providePresenter(delegated: com.talbebex.android.ui.screens.auth.login.LoginFragment): moxy.MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
