/*
 * Signals an I/O failure raised when the user is not authorized, with no message or cause.
 */
package com.talbebex.android.domain.exceptions.system

import java.io.IOException

class UserNotAuthorizeIOException : IOException()
