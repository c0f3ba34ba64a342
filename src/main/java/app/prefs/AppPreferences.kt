/*
 * Keeps a few app flags and timestamps in one private SharedPreferences file, with each entry
 * under its own key constant. Reads go straight to the file and fall back to "", 0 or false when a
 * key is absent. Every setter writes through the single shared editor and calls commit, so the
 * value is on disk when the call returns. The today-read time and flag come in entry and exit
 * pairs, and the isEntry argument picks which key of the pair is used.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class AppPreferences(context: Context) {
    companion object {
        const val KEY_PUSH_NOTI_DATE = "key_push_noti_date"
        const val KEY_TODAY_READ_TIME = "is_today_read_time"
        const val KEY_TODAY_READ_TIME_EXIT = "is_today_read_time_exit"
        const val KEY_TODAY_READ = "is_today_read"
        const val KEY_TODAY_READ_EXIT = "is_today_read_exit"
        const val KEY_SHOW_PICKUP_REVIEW_POPUP = "show_pickup_review_popup"
    }

    private val prefs: SharedPreferences = context.getSharedPreferences("shaker.bar.com", Context.MODE_PRIVATE)
    /**
     * Created once and reused by every setter, so each put below goes through this same editor
     * before its commit.
     */
    private val editor = prefs.edit()
    /**
     * Stored as a plain string, and the getter turns a missing or null value into "".
     */
    var pushNotiDate: String
        get() {
            return prefs.getString(KEY_PUSH_NOTI_DATE, "") ?: ""
        }
        set(date) {
            editor.putString(KEY_PUSH_NOTI_DATE, date)
            editor.commit()
        }

    /**
     * isEntry true reads KEY_TODAY_READ_TIME, false reads KEY_TODAY_READ_TIME_EXIT, and 0 comes
     * back when nothing was saved.
     */
    fun getTodayReadTime(isEntry: Boolean): Long {
        return if (isEntry) {
            prefs.getLong(KEY_TODAY_READ_TIME, 0)
        } else {
            prefs.getLong(KEY_TODAY_READ_TIME_EXIT, 0)
        }
    }

    fun isSawOpenAlarmGuide(): Boolean = prefs.getBoolean("is_saw_open_alarm_guide", false)

    /**
     * This overload with a Boolean argument is the setter that the no-argument read above pairs
     * with.
     */
    fun isSawOpenAlarmGuide(saw: Boolean) {
        editor.putBoolean("is_saw_open_alarm_guide", saw)
        editor.commit()
    }

    val isShowPickupReviewPopup: Boolean
        get() = prefs.getBoolean(KEY_SHOW_PICKUP_REVIEW_POPUP, false)

    /**
     * Returns false until setTodayRead has stored true for the same isEntry side.
     */
    fun isTodayRead(isEntry: Boolean): Boolean {
        return if (isEntry) {
            prefs.getBoolean(KEY_TODAY_READ, false)
        } else {
            prefs.getBoolean(KEY_TODAY_READ_EXIT, false)
        }
    }

    /**
     * Uses the same isEntry-to-key mapping as getTodayReadTime, so a time saved with isEntry false
     * is read back only with isEntry false.
     */
    fun setToDayReadTime(isEntry: Boolean, time: Long) {
        if (isEntry) {
            editor.putLong(KEY_TODAY_READ_TIME, time)
        } else {
            editor.putLong(KEY_TODAY_READ_TIME_EXIT, time)
        }
        editor.commit()
    }

    fun setTodayRead(isEntry: Boolean, value: Boolean) {
        if (isEntry) {
            editor.putBoolean(KEY_TODAY_READ, value)
        } else {
            editor.putBoolean(KEY_TODAY_READ_EXIT, value)
        }
        editor.commit()
    }

    fun isShowPickupReviewPopup(value: Boolean) {
        editor.putBoolean(KEY_SHOW_PICKUP_REVIEW_POPUP, value)
        editor.commit()
    }
}
