// Stand-in for the Jalsano SDK's time helper, written from the app's calls.
package tech.jalsano.utils

import java.time.Instant
import java.time.temporal.ChronoUnit

object TimeUtils {
    /** Microseconds since the epoch. */
    @JvmStatic
    fun getTimestampMicros(): Long = ChronoUnit.MICROS.between(Instant.EPOCH, Instant.now())
}
