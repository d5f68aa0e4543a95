/*
 * Room entity for one reward-points entry, keyed by id, with user, provider, event and partner
 * reward ids.
 */
package com.talbebex.android.domain.models.rewards

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class RewardPointModel(
  @PrimaryKey var id: Long,
  var rewardPoints: Int,
  var description: String,
  var date: String,
  var userId: Long,
  var providerId: Long,
  var eventId: Long,
  val partnerRewardId: Long
) {
    companion object {
        const val TABLE_NAME = "RewardPointModel"
    }
}
