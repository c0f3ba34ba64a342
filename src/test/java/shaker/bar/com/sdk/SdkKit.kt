package shaker.bar.com.sdk

import android.database.sqlite.SQLiteDatabase
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment

/** The events Mixpanel has queued on the phone (its own SQLite database), oldest first. */
internal fun mixpanelEvents(): List<JSONObject> {
    val path = RuntimeEnvironment.getApplication().getDatabasePath("mixpanel").path
    return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
        db.rawQuery("SELECT data FROM events ORDER BY _id", null).use { c -> generateSequence { if (c.moveToNext()) JSONObject(c.getString(0)) else null }.toList() }
    }
}
