package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.ExternalUserDto
import com.talbebex.android.domain.helpers.SaveEntityHelper
import io.reactivex.functions.Consumer

internal class ExternalUserConsumer(private val manager: EventSubDataManagerImpl,
                                   private val providerId: Long) : Consumer<List<ExternalUserDto>> {

  /**
   * Deleting providerId's external users is passed as beforeSaving, so it runs in the same
   * transaction before the new ones are saved; t may be null.
   */
  override fun accept(t: List<ExternalUserDto>?) {
    manager.saveEntityHelper.saveListInTransaction(t,
    SaveEntityHelper::saveProviderExternalUser, beforeSaving = { _, _ ->
    manager.databaseHelper.deleteProviderExternalUsers(providerId)
  })
  }
}
