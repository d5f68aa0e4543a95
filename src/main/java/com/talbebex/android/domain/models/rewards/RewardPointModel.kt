package com.talbebex.android.domain.models.rewards

/**
 * Every field except partnerRewardId is mutable. Date is a String here, while PartnerRewardModel
 * stores dates as Long.
 */
class RewardPointModel(
  var id: Long,
  var rewardPoints: Int,
  var description: String,
  var date: String,
  var userId: Long,
  var providerId: Long,
  var eventId: Long,
  val partnerRewardId: Long
)
