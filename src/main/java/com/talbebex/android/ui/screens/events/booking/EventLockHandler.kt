/*
 * Tracks locked event ids process-wide in a companion map guarded by the companion's monitor.
 * getEventLock returns true only for the first caller per id: for id 5 it returns true, then
 * false, until releaseEventIDFromLock(5) removes it.
 */
package com.talbebex.android.ui.screens.events.booking

class EventLockHandler {

    companion object {
        private val eventIdToLockMap = hashMapOf<Long, Boolean>()

        fun getEventLock(eventId: Long): Boolean {
            synchronized(this) {
                eventIdToLockMap[eventId] ?: run {
                    eventIdToLockMap[eventId] = true
                    return true
                }
            }
            return false
        }

        fun releaseEventIDFromLock(eventId: Long): Boolean {
            synchronized(this) {
                if (!eventIdToLockMap.containsKey(eventId)) {
                    return false
                }

                eventIdToLockMap.remove(eventId)
                return true
            }
        }
    }
}
