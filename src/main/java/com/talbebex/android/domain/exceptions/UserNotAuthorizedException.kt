/*
 * Signals an unauthorized user, carrying no data and defining no popup.
 */
package com.talbebex.android.domain.exceptions

class UserNotAuthorizedException: BaseException()
