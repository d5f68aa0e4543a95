package com.talbebex.android.base.utils

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

object DistanceUtils {

    /**
     * Great-circle distance between two points given in degrees: unit 'K' gives kilometres,
     * 'N' nautical miles, anything else (e.g. 'M') statute miles.
     */
    @JvmStatic
    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double, unit: Char): Double {
        val theta = lon1 - lon2
        val cosine = sin(Math.toRadians(lat1)) * sin(Math.toRadians(lat2)) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * cos(Math.toRadians(theta))
        val miles = Math.toDegrees(acos(cosine.coerceIn(-1.0, 1.0))) * 60 * 1.1515
        return when (unit) {
            'K' -> miles * 1.609344
            'N' -> miles * 0.8684
            else -> miles
        }
    }
}
