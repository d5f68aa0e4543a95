package com.talbebex.android.ui.screens.events.create.additionals.business_picker

/**
 * Элемент списка адаптера выбора бизнеса
 */
interface CreateEventBusinessPickerAdapterItem {
    val typeCreateEventBusinessPickerAdapter : Int //Тип вью холдера

    companion object{
        /**
         * HEADER selects the shared header view; any other value gets a provider row.
         */
        const val HEADER = 0
        const val BUSINESS = 1
    }
}
