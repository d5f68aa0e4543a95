package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.exceptions.BaseException

/**
 * The server's message when it refuses to send the invite to claim a provider customer record.
 */
class SendInviteToClaimProviderCustomerException(override val message: String) : BaseException()
