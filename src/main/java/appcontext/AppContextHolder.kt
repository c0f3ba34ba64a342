package appcontext

import android.content.Context

/** Keeps the application context and the app's name for the loggers. */
object AppContextHolder {
    lateinit var context: Context
        private set
    var appName: String = ""
        private set

    fun init(context: Context, appName: String) {
        this.context = context.applicationContext
        this.appName = appName
    }
}
