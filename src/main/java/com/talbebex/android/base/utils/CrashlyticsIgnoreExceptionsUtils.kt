package com.talbebex.android.base.utils

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Errors that come from the device's connection rather than from the app are not reported to
 * the crash services.
 */
object CrashlyticsIgnoreExceptionsUtils {

    private val ignored = listOf(
        UnknownHostException::class.java,
        ConnectException::class.java,
        SocketException::class.java,
        InterruptedIOException::class.java,
        SSLException::class.java
    )

    /**
     * True when the throwable, or any of its causes, is one of the ignored connection errors.
     */
    @JvmStatic
    fun isIgnore(throwable: Throwable?): Boolean {
        var current = throwable
        while (current != null) {
            if (ignored.any { it.isInstance(current) }) return true
            if (current.cause === current) break
            current = current.cause
        }
        return false
    }
}
