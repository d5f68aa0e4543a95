/*
 * Groups a user profile with a list of partner rewards, a country code and a supported-country
 * text.
 */
package com.talbebex.android.domain.models.rewards

import com.talbebex.android.domain.models.user.UserProfileModel

class UserRewardsModel(
  val userProfileModel: UserProfileModel,
  val rewards: List<PartnerRewardModel>,
  val countryCode: String,
  val isSupportedCountryText: String
)
