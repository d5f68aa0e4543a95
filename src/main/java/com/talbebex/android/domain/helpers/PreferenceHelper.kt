/*
 * Typed key-value storage over the app's default SharedPreferences. The interface pairs a save
 * overload and a get overload for each type. SimpleImpl maps each pair to the matching
 * SharedPreferences call and writes synchronously with commit. Doubles, which SharedPreferences
 * cannot hold, are stored as strings under a separate key built from the given one.
 */
package com.talbebex.android.domain.helpers

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

interface PreferenceHelper {

    fun save(key: String, value: String = "")

    fun save(key: String, value: Long = 0)

    fun save(key: String, value: Double = 0.0)

    fun save(key: String, value: Int = 0)

    fun save(key: String, value: Float = 0f)

    fun save(key: String, value: Boolean = false)

    fun remove(key: String)

    fun clear()

    /**
     * Marked operator, so callers may write preferenceHelper[key, def] for strings and longs.
     */
    operator fun get(key: String, def: String = ""): String

    fun get(key: String, def: Int = 0): Int

    operator fun get(key: String, def: Long = 0): Long

    fun get(key: String, def: Double = 0.0): Double

    fun get(key: String, def: Float = 0f): Float

    fun get(key: String, def: Boolean = false): Boolean


    class SimpleImpl(protected val context: Context) : PreferenceHelper {

        protected val preference: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        // Doubles are stored as strings under a "-d" suffixed key
        override fun get(key: String, def: Double): Double = preference.getString("$key-d", null)?.toDoubleOrNull() ?: def

        override fun save(key: String, value: Double) {
            preference.edit().putString("$key-d", value.toString())
                    .commit()
        }

        /**
         * Each save opens its own editor and commits at once, blocking until the write is done;
         * the returned success flag is dropped.
         */
        override fun save(key: String, value: String) {
            preference.edit().putString(key, value)
                    .commit()
        }

        override fun save(key: String, value: Long) {
            preference.edit().putLong(key, value)
                    .commit()
        }

        override fun save(key: String, value: Boolean) {
            preference.edit().putBoolean(key, value)
                    .commit()
        }

        override fun save(key: String, value: Int) {
            preference.edit().putInt(key, value)
                    .commit()
        }

        override fun save(key: String, value: Float) {
            preference.edit().putFloat(key, value)
                    .commit()
        }

        override fun remove(key: String) {
            preference.edit().remove(key).commit()
        }

        /**
         * Wipes every key in the default preferences file, not only the ones written through this
         * helper.
         */
        override fun clear() {
            preference.edit().clear().commit()
        }

        /**
         * getString returns def when the key is absent, so the !! holds for a missing key; if the
         * key holds another type, SharedPreferences throws ClassCastException.
         */
        override fun get(key: String, def: String): String = preference.getString(key, def)!!

        override fun get(key: String, def: Int): Int = preference.getInt(key, def)

        override fun get(key: String, def: Float): Float = preference.getFloat(key, def)

        override fun get(key: String, def: Boolean): Boolean = preference.getBoolean(key, def)

        /**
         * CurrentLoginUserProvider reads its stored id through this overload, with a default of 0.
         */
        override fun get(key: String, def: Long): Long = preference.getLong(key, def)

    }
}
