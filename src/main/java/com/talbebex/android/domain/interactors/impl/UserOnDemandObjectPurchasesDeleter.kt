/*
 * Function object that, when invoked, ignores the helper, database and purchase list it receives
 * and calls deleteOnDemandObjectPurchases on the database helper of the consumer's manager.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseDto
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.domain.helpers.SaveEntityHelper

internal class UserOnDemandObjectPurchasesDeleter(
        private val consumer: UserOnDemandObjectPurchasesConsumer
) : (SaveEntityHelper, AppDatabase, List<OnDemandObjectPurchaseDto>) -> Unit {
    override fun invoke(helper: SaveEntityHelper, db: AppDatabase, list: List<OnDemandObjectPurchaseDto>) {
        consumer.manager.databaseHelper.deleteOnDemandObjectPurchases()
    }

}
