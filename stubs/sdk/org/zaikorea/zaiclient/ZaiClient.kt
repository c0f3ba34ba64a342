// Stand-in for the ZAI client, written from the app's calls.
package org.zaikorea.zaiclient

import org.zaikorea.zaiclient.request.events.Event
import timber.log.Timber

/** The recommendation service is not reachable here: requests are logged instead of sent. */
class ZaiClient private constructor(private val accountId: String) {

    fun sendRequest(event: Event) {
        Timber.tag("ZaiClient").d("%s: %s", accountId, event)
    }

    class Builder(private val accountId: String, secret: String) {
        fun build(): ZaiClient = ZaiClient(accountId)
    }
}
