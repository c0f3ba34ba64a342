// Stand-in for the Hackle SDK, written from the app's calls.
package io.hackle.android

import java.util.UUID

object Hackle

/** The Hackle app: only the device id is used, a random id kept for the life of the process. */
class HackleApp internal constructor() {
    val deviceId: String = UUID.randomUUID().toString()
}

private val sharedApp by lazy { HackleApp() }

val Hackle.app: HackleApp
    get() = sharedApp
