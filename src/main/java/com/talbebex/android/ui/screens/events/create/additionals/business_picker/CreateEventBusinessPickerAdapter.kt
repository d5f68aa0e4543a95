package com.talbebex.android.ui.screens.events.create.additionals.business_picker

import android.view.View
import android.view.ViewGroup

import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens._base.HeaderAdapterItem
import com.talbebex.android.ui.screens.network.ProviderViewHolder

import io.reactivex.Observable

class CreateEventBusinessPickerAdapter(
    val onGymClickListener: ((profile: ProviderProfileDataModel) -> Unit),
    val mutualFollowersProvider: (( providerProfileDataModel: ProviderProfileDataModel) -> Observable<Int>),
    val headerView: View
) : CoreAdapter<CreateEventBusinessPickerAdapterItem>(){


    /**
     * Создает ViewHolder [CoreAdapterItem] типа [viewType]. Базовый класс вызовет это, когда
     * RecyclerView запрашивает [ViewHolder] с раскладкой определенного типа.
     *
     *
     * Этот метод вызывается только тогда, когда RecyclerView нуждается в новом
     * [ViewHolder] указанного типа, а не для
     * уже инициализированного объекта [ViewHolder] с указанным типом.
     *
     *
     * @param parent Ссылка на [ViewGroup], для которой будет создан [ViewHolder].
     * @param viewType Тип просмотра, полученный в параметре из [getItemViewType].
     *
     * @return View Holder [ViewHolder], созданный в соответствии с viewType.
     */
    override fun onCreateCoreViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<CreateEventBusinessPickerAdapterItem> {
        // Создание VieHolder'а в зависимости от его типа
        if (viewType == CreateEventBusinessPickerAdapterItem.HEADER) {
            // The same headerView instance backs every header holder, so only one header item can
            // be shown at a time.
            return ViewHolder(headerView)
        }
        // Every viewType other than HEADER lands here, so each non-header item must be one that
        // ProviderViewHolder can bind.
        return ProviderViewHolder(
            parent,
            onGymClickListener,
            mutualFollowersProvider
        )
    }

    /**
     * Возвращает тип View [CreateEventBusinessPickerAdapterItem] для использования в переданной позиции.
     *
     * @param position Позиция придмета в адаптере.
     *
     * @return Тип View Holder'а.
     */
    override fun getItemViewType(position: Int): Int {
        return items.get(position).typeCreateEventBusinessPickerAdapter
    }

    /**
     * Установка всех items из [items].
     *
     * @param items Список [CoreAdapterItem] присутствующие в лист адаптера.
     */
    override fun setItems(items: List<CreateEventBusinessPickerAdapterItem>) {
        // A new list is built so the caller's list is left untouched. An empty input still gives
        // one header item, and each business item sits one position after its index in the input.
        val newItems = ArrayList<CreateEventBusinessPickerAdapterItem>()
        newItems.add(HeaderAdapterItem())
        newItems.addAll(items)
        super.setItems(newItems)
    }
}
