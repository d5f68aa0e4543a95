/*
 * Gives get and set access to a NetworkFragment's presenter property from outside the fragment.
 */
package com.talbebex.android.ui.screens.network

internal class NetworkFragmentPresenterReference(private val receiver: NetworkFragment) {

    fun  get(): NetworkPresenter {
        return receiver.presenter
    }

    fun  set(presenter: NetworkPresenter) {
        receiver.presenter = presenter
    }

}
