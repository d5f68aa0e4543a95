/*
 * Wraps one fragment's presenter field as a mutable property reference: get reads the field and
 * set writes it. Setting anything that is not a ConversationsPresenter throws ClassCastException,
 * and get throws while the lateinit field is unset.
 */
package com.talbebex.android.ui.screens.messages.list

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class PresenterPropertyReference(receiver: ConversationsFragment) : MutablePropertyReference0Impl(receiver, ConversationsFragment::class.java, ConversationsFragment::presenter.name, "getPresenter()Lcom/talbebex/android/ui/screens/messages/list/ConversationsPresenter;", 0) {
    override fun get(): ConversationsPresenter {
        return (receiver as ConversationsFragment).presenter
    }

    override fun set(value: Any?) {
        (receiver as ConversationsFragment).presenter = value as ConversationsPresenter
    }
}
