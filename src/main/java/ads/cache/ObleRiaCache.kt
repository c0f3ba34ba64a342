package ads.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One cached ad file (image, or video when contentType is 1), keyed by its URL; videoQuality is the cached video's quality index. */
@Entity(tableName = "obleria_cache")
data class ObleRiaCache(
    @PrimaryKey val fileUrl: String,
    var accessCount: Int = 0,
    var lastAccessTime: Long = 0,
    var lastBatchTime: Long = 0,
    var fileSize: Long = 0,
    var videoQuality: Int? = null,
    var isCached: Boolean = false,
    val contentType: Int = 0
)
