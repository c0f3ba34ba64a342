package util

import java.time.Duration
import java.time.OffsetDateTime
import java.time.LocalDateTime
import java.time.ZoneId

/** How long ago an ISO-8601 time was: 방금 전, N분 전, N시간 전 or N일 전; text that does not parse is returned as it is. */
fun timeAgo(date: String): String {
    val then = runCatching { OffsetDateTime.parse(date).toInstant() }
        .recoverCatching { LocalDateTime.parse(date).atZone(ZoneId.systemDefault()).toInstant() }
        .getOrNull() ?: return date
    val minutes = Duration.between(then, java.time.Instant.now()).toMinutes()
    return when {
        minutes < 1 -> "방금 전"
        minutes < 60 -> "${minutes}분 전"
        minutes < 60 * 24 -> "${minutes / 60}시간 전"
        else -> "${minutes / (60 * 24)}일 전"
    }
}
