// Stand-in for the user-acquisition SDK, which no registry serves: initialize only keeps its settings.
package sdk

import android.content.Context

object UaSdk {
    var apiKey: String = ""
        private set

    fun initialize(context: Context, apiKey: String, qaLogKey: String, uid: String) {
        this.apiKey = apiKey
    }
}
