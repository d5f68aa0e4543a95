/*
 * Room entity for one partner reward, keyed by id: points cost, partner, texts, image assets,
 * start and end times, redemption code and URL, and claim time.
 */
package com.talbebex.android.domain.models.rewards

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PartnerRewardModel(
  @PrimaryKey val id: Long,
  val status: Int,
  val audience: Int,
  val rewardPoints: Int,
  val partnerName: String,
  val title: String,
  val descriptionShort: String,
  val descriptionLong: String,
  val descriptionRedemption: String,
  val assetSquare: String,
  val assetWide: String,
  val dateStart: Long,
  val dateEnd: Long,
  val redemptionCode: String,
  val redemptionUrl: String,
  val dateClaimed: Long,
) {

  /**
   * Integer codes for the status and audience fields; nothing in this class checks that those
   * fields hold one of them.
   */
  companion object {
    const val STATUS_ACTIVE = 0
    const val STATUS_INACTIVE = 1
    const val AUDIENCE_ALL = 0
    const val AUDIENCE_PRO = 1
  }
}
