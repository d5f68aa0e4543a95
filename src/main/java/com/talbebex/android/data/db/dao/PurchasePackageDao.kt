package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.packages.PurchasePackageModel
import io.reactivex.Flowable

@Dao
interface PurchasePackageDao: BaseDao<PurchasePackageModel> {

    @Transaction
    @Query("SELECT * FROM ${PurchasePackageModel.TABLE_NAME} " +
            "WHERE ${PurchasePackageModel.COL_USER_ID} = :userId " +
            "AND ${PurchasePackageModel.COL_PACKAGE_ID} = :packageId " +
            "AND ${PurchasePackageModel.COL_COMMODITY_TYPE} = :packageType " )
    /**
     * All three filters must match. packageType is compared exactly.
     */
    fun observeUserPurchasedPackages(userId: Long, packageId: Long, packageType: String): Flowable<List<PurchasePackageModel>>

    @Transaction
    @Query("SELECT * FROM ${PurchasePackageModel.TABLE_NAME} " +
            "WHERE ${PurchasePackageModel.COL_USER_ID} = :userId ")
    fun observeUserPurchasedPackages(userId: Long): Flowable<List<PurchasePackageModel>>

    @Transaction
    @Query(
        "SELECT * FROM " +
            "${PurchasePackageModel.TABLE_NAME} P " +
            "WHERE P.${PurchasePackageModel.COL_USER_ID} = :userId " +
                "AND P.${PurchasePackageModel.COL_COMMODITY_TYPE} IN (:packageType) " +
                "AND (:live IS NULL OR P.${PurchasePackageModel.COL_LIVE}=:live)"
    )
    /**
     * packageType is one string, so IN matches a single type. A null live skips the live filter,
     * while true or false keeps only rows with that value.
     */
    fun observeUserPackagePurchases(
        userId: Long,
        packageType: String,
        live: Boolean? = null
    ): Flowable<List<PurchasePackageModel>>

    @Transaction
    @Query("SELECT * " +
            "FROM ${PurchasePackageModel.TABLE_NAME} " +
            "WHERE ${PurchasePackageModel.COL_ID} = :id")
    fun observePurchasePackage(id: Long): Flowable<List<PurchasePackageModel>>

    /**
     * LIMIT 0, 1 returns at most the first matching row.
     */
    @Query("SELECT * " +
            "FROM ${PurchasePackageModel.TABLE_NAME} " +
            "WHERE ${PurchasePackageModel.COL_ID} = :purchaseId LIMIT 0, 1")
    fun getPurchaseInstance(purchaseId: Long): PurchasePackageModel

    /**
     * Keeps 'cc_creditpackage', 'cc_rewardpackage' and 'cc_tokenpackage' rows, and rows whose
     * removed flag is set. Only the user's other purchases with the flag at 0 are deleted.
     */
    @Query("DELETE FROM ${PurchasePackageModel.TABLE_NAME} " +
            "WHERE ${PurchasePackageModel.COL_USER_ID} = :userId " +
            "AND ${PurchasePackageModel.COL_COMMODITY_TYPE} " +
                "NOT IN ('cc_creditpackage', 'cc_rewardpackage', 'cc_tokenpackage') " +
            "AND ${PurchasePackageModel.COL_PURCHASE_REMOVED} = 0 "
    )
    fun deleteAllUserPackages(userId: Long)

    @Query("DELETE FROM ${PurchasePackageModel.TABLE_NAME}")
    fun deleteAll()

}
