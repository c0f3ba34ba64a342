/*
 * Holds immutable timeout settings, defaulting to 45 seconds initial, 5 seconds additional and 5
 * seconds idle, plus a monotonic time source.
 */
package app.timeout

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class TimeoutOptions(
    val initialTimeout: Duration = 45.toDuration(DurationUnit.SECONDS),
    val additionalTime: Duration = 5.toDuration(DurationUnit.SECONDS),
    val idleTimeout: Duration = 5.toDuration(DurationUnit.SECONDS),
    val timeSource: TimeSource = TimeSource.Monotonic
)
