package ads.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One ad request as stored in the action_log table (columns as ActionLogDaoImpl binds them). */
@Entity(tableName = "action_log")
data class ActionLog(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "ad_request") @get:JvmName("getAdRequest") val url: String? = null,
    @ColumnInfo(name = "ad_response") val adResponse: String? = null,
    @ColumnInfo(name = "placement_code") val placementCode: String? = null,
    @ColumnInfo(name = "timeout_value") @get:JvmName("getTimeoutValue") val timeout: Int? = null,
    @ColumnInfo(name = "request_url") val requestUrl: String? = null,
    val state: SendState = SendState.NOT_SENT
)
