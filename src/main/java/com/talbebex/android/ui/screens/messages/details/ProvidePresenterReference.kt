/*
 * A mutable property reference to the fragment's presenter: get and set cast the receiver to the
 * fragment and read or write that lateinit field, so get throws if it was never set.
 */
package com.talbebex.android.ui.screens.messages.details

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ProvidePresenterReference(receiver: ConversationDetailsFragment) : MutablePropertyReference0Impl(receiver, ConversationDetailsFragment::class.java, "presenter", "getPresenter()Lcom/talbebex/android/ui/screens/messages/details/ConversationDetailsPresenter;", 0) {
    override fun get(): Any = (receiver as ConversationDetailsFragment).presenter
    
    override fun set(value: Any?) {
        (receiver as ConversationDetailsFragment).presenter = value as ConversationDetailsPresenter
    }
}
