/*
 * Declares an empty class with no fields or members.
 */
package com.talbebex.android.domain.models.event

class CreateEvent
