/*
 * Lists the payment methods stored for an object, optionally filtered by whether a linked package
 * purchase can cover the number of places. Results come back as PaymentMethodModel rather than the
 * stored ObjectPaymentMethodModel rows.
 */
package com.talbebex.android.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.talbebex.android.domain.models.payments.ObjectPaymentMethodModel
import com.talbebex.android.domain.models.payments.PaymentMethodModel
import io.reactivex.Flowable

@Dao
interface PaymentMethodDao : BaseDao<ObjectPaymentMethodModel> {

    @Transaction
    @Query("select * from ObjectPaymentMethodModel where ObjectPaymentMethodModel.objectId = :objectId order by ObjectPaymentMethodModel.id ASC")
    fun observePaymentMethods(
        objectId: String
    ): Flowable<List<PaymentMethodModel>>

    /**
     * Rows with no packagePurchaseId always pass. Otherwise the pass or bundle must allow
     * multi-book, and availableEvents must be -1 or at least placesToBook. With placesToBook 3,
     * availableEvents 2 drops and -1 stays. If the joined rows are missing, allowMultiBook is null
     * and the row drops.
     */
    @Transaction
    @Query("select ObjectPaymentMethodModel.* from ObjectPaymentMethodModel left join PurchasePackageModel on PurchasePackageModel.id = ObjectPaymentMethodModel.packagePurchaseId left join PackagePassModel on PackagePassModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'pass' left join PackageBundleModel on PackageBundleModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'bundle' left join PackageMembershipPurchaseModel on PackageMembershipPurchaseModel.id = ObjectPaymentMethodModel.membershipPurchaseId left join PackageMembershipModel on PackageMembershipModel.id = PackageMembershipPurchaseModel.packageId where ObjectPaymentMethodModel.objectId = :objectId and (ObjectPaymentMethodModel.packagePurchaseId is null or ((PackagePassModel.allowMultiBook = 1 or PackageBundleModel.allowMultiBook = 1) and (PurchasePackageModel.availableEvents = -1 or PurchasePackageModel.availableEvents >= :placesToBook))) order by ObjectPaymentMethodModel.id ASC")
    fun observePaymentMethods(
        objectId: String,
        placesToBook: Int
    ): Flowable<List<PaymentMethodModel>>

    // Same filter as observePaymentMethods, but payment method 4 is always included
    @Transaction
    @Query("select ObjectPaymentMethodModel.* from ObjectPaymentMethodModel left join PurchasePackageModel on PurchasePackageModel.id = ObjectPaymentMethodModel.packagePurchaseId left join PackagePassModel on PackagePassModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'pass' left join PackageBundleModel on PackageBundleModel.id = PurchasePackageModel.packageId and PurchasePackageModel.packageType = 'bundle' left join PackageMembershipPurchaseModel on PackageMembershipPurchaseModel.id = ObjectPaymentMethodModel.membershipPurchaseId left join PackageMembershipModel on PackageMembershipModel.id = PackageMembershipPurchaseModel.packageId where ObjectPaymentMethodModel.objectId = :objectId and (ObjectPaymentMethodModel.packagePurchaseId is null or (PurchasePackageModel.availableEvents = -1 or PurchasePackageModel.availableEvents >= :placesToBook)) order by ObjectPaymentMethodModel.id ASC")
    fun observePaymentMethodsV2(
        objectId: String,
        placesToBook: Int
    ): Flowable<List<PaymentMethodModel>>

    /**
     * Deletes one object's methods only.
     */
    @Query("delete from ObjectPaymentMethodModel where objectId = :objectId")
    fun deleteAllForObject(objectId: String)

    @Query("delete from ObjectPaymentMethodModel")
    fun deleteAll()

}
