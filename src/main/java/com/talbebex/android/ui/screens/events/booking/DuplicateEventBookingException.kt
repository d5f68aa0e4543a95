/*
 * Exception for a duplicate event booking that carries only a message.
 */
package com.talbebex.android.ui.screens.events.booking

class DuplicateEventBookingException(errorMessage: String) : Exception(errorMessage)
