/*
 * Holds the editable start time, duration and repeat settings of an event being created, and
 * formats them as a short label. Instances come from create, which places the start on a given day
 * with default lengths, or from createFromEvent, which copies an existing event's times and
 * session lengths. The fields are mutable and travel through a Parcel in a fixed order that
 * CREATOR reads back identically.
 */
package com.talbebex.android.ui.screens.events.create

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.utils.hours
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.base.utils.setZeroTime
import com.talbebex.android.domain.data_models.EventDataModel
import java.util.Calendar

class CreateEventDateTime(
  var start: Long = 0L,
  var durationMin: Int = 0,
  var isRepeating: Boolean = false,
  var selectedDate: IntArray = intArrayOf(),
  var weeks: Int = 1,
  var sessionLengthMin: Int = 0,
  var betweenSessionLengthMin: Int = 0,
) : Parcelable {
  // Moves to the given day, keeping the current hour of day plus one hour.
  fun initNewStartTime(time: Long) {
    val now = Calendar.getInstance()
    val nowHours = now.hours()
    now.timeInMillis = time
    now.setZeroTime()
    now.set(Calendar.HOUR_OF_DAY, nowHours)
    // Calendar.add rolls past midnight into the next day rather than overflowing the hour field,
    // so an hour of 23 on March 5 yields March 6 at hour 0.
    now.add(Calendar.HOUR_OF_DAY, 1)
    start = now.timeInMillis
    // The weekday is read after any roll-over, so it always matches the day of start.
    selectedDate = intArrayOf(now.get(Calendar.DAY_OF_WEEK))
  }

  fun showDateAndTimeString(context: Context): String {
    val now = Calendar.getInstance()
    val tomorrow = Calendar.getInstance()
    tomorrow.add(Calendar.DAY_OF_YEAR, 1)
    val event = Calendar.getInstance()
    event.timeInMillis = start
    val result = StringBuilder()

    result.append("${durationMin}m ")

    // Day, month and year are all compared, because the day of the month alone would also match
    // the same date in other months.
    if (now.get(Calendar.DAY_OF_MONTH) == event.get(Calendar.DAY_OF_MONTH)
      && now.get(Calendar.MONTH) == event.get(Calendar.MONTH)
      && now.get(Calendar.YEAR) == event.get(Calendar.YEAR)
    ) {
      result.append(context.getString(R.string.today))
    } else if (tomorrow.get(Calendar.DAY_OF_MONTH) == event.get(Calendar.DAY_OF_MONTH)
      && tomorrow.get(Calendar.MONTH) == event.get(Calendar.MONTH)
      && tomorrow.get(Calendar.YEAR) == event.get(Calendar.YEAR)
    ) {
      result.append(context.getString(R.string.tomorrow))
    } else {
      result.append(event.regionalFormat(context, "dd.MM.yyyy"))
    }

    result.append(" ")
    result.append(event.regionalFormat(context, App.PHONE_TIME_FORMAT))
    return result.toString()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(start)
    parcel.writeInt(durationMin)
    parcel.writeInt(if (isRepeating) 1 else 0)
    parcel.writeIntArray(selectedDate)
    parcel.writeInt(weeks)
    parcel.writeInt(sessionLengthMin)
    parcel.writeInt(betweenSessionLengthMin)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    /**
     * The default argument is evaluated on each call, so create() with no argument starts from the
     * current moment.
     */
    fun create(time: Long = Calendar.getInstance().timeInMillis): CreateEventDateTime {
      return CreateEventDateTime().apply {
        initNewStartTime(time)
        durationMin = 60
        weeks = 1
        sessionLengthMin = 45
        betweenSessionLengthMin = 0
      }
    }

    fun createFromEvent(event: EventDataModel): CreateEventDateTime {
      return CreateEventDateTime().apply {
        start = event.startDateTime.timeInMillis
        durationMin =
          ((event.endDateTime.timeInMillis - event.startDateTime.timeInMillis).toInt() / 60000.0).toInt()
        // Copies from an existing event always count as repeating with one week. selectedDate
        // keeps its empty default.
        isRepeating = true
        weeks = 1
        sessionLengthMin = event.windowSessionLength
        betweenSessionLengthMin = event.windowSessionGap
      }
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<CreateEventDateTime> {
      override fun createFromParcel(parcel: Parcel): CreateEventDateTime {
        return CreateEventDateTime().apply {
          start = parcel.readLong()
          durationMin = parcel.readInt()
          isRepeating = parcel.readInt() != 0
          // createIntArray returns a nullable array. writeToParcel always writes the non-null
          // selectedDate, so the assertion matches what was stored.
          selectedDate = parcel.createIntArray()!!
          weeks = parcel.readInt()
          sessionLengthMin = parcel.readInt()
          betweenSessionLengthMin = parcel.readInt()
        }
      }

      override fun newArray(size: Int): Array<CreateEventDateTime?> {
        return arrayOfNulls(size)
      }
    }
  }
}
