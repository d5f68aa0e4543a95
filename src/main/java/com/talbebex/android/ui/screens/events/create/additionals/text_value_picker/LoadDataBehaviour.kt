/*
 * Strategy the picker calls to obtain its list of selectable items.
 */
package com.talbebex.android.ui.screens.events.create.additionals.text_value_picker

import io.reactivex.Observable

interface LoadDataBehaviour {
    fun loadData(): Observable<List<TextValueAdapterItem>>
}
