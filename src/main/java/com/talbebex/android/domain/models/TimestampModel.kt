package com.talbebex.android.domain.models

interface TimestampModel {

    fun getIfModifiedTime(): Long {
        // Scope 0 gives 0. Otherwise seconds become milliseconds: updated 1700 gives 1700000.
        return (if (getObjectScope() == 0) 0 else getUpdated()) * 1000
    }

    fun getObjectScope(): Int

    fun getUpdated(): Long
}
