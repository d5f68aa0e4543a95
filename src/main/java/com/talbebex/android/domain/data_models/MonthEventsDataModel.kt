/*
 * Holds one month's Calendar and two maps from Int keys to event counts.
 */
package com.talbebex.android.domain.data_models

import java.util.Calendar

class MonthEventsDataModel(
    val monthDate: Calendar,
    val userEventsCountByDate: Map<Int, Int>,
    val allEventsCountByDate: Map<Int, Int>
) : DataModel
