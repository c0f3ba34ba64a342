/*
 * Records whether a popup was marked read and whether that mark falls on the current day, with
 * separate values for the event popup, stored in AppPreferences. Instances come only from Builder.
 */
package app.binding

import android.content.Context
import app.prefs.AppPreferences
import java.util.Calendar
import java.util.TimeZone

class TodayReadChecker private constructor(builder: Builder) {
    private val pref: AppPreferences
    private val isEventPopup: Boolean
    fun isStillToday(): Boolean {
        val currentCalendar = Calendar.getInstance(TimeZone.getDefault())
        val yesterdayCalendar: Calendar = Calendar.getInstance()
        // Builds the start of today in local time, so 14:30 becomes 00:00:00 of the same day,
        // despite the variable's name.
        yesterdayCalendar.set(
            currentCalendar[Calendar.YEAR],
            currentCalendar[Calendar.MONTH],
            currentCalendar[Calendar.DATE],
            0, 0, 0
        )
        yesterdayCalendar.set(Calendar.MILLISECOND, 0)
        var previousTime = pref.getTodayReadTime(isEventPopup)
        var yesterdayTime = yesterdayCalendar.timeInMillis
        // A stored time of 0 becomes midnight, so isStillToday returns true.
        if (previousTime == 0L) previousTime = yesterdayTime
        // Any read time at or after today's midnight counts as today.
        return previousTime >= yesterdayTime
    }

    fun isTodayRead(): Boolean {
        return pref.isTodayRead(isEventPopup)
    }

    /**
     * Clears only the flag; the stored timestamp stays.
     */
    fun resetTodayRead() {
        pref.setTodayRead(isEventPopup, false)
    }

    fun setTodayRead() {
        pref.setToDayReadTime(isEventPopup, System.currentTimeMillis())
        pref.setTodayRead(isEventPopup, true)
    }

    class Builder(context: Context, isEventPopup: Boolean) {
        var mPref: AppPreferences =
            AppPreferences(context)
        val mIsEventPopup: Boolean
        fun build(): TodayReadChecker {
            return TodayReadChecker(this)
        }

        init {
            this.mIsEventPopup = isEventPopup
        }
    }

    init {
        pref = builder.mPref
        isEventPopup = builder.mIsEventPopup
    }
}
