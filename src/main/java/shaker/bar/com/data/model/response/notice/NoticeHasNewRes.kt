/*
 * Decodes the has_new flag from JSON and maps it to NoticeHasNew.
 */
package shaker.bar.com.data.model.response.notice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.notice2.NoticeHasNew

@Serializable
data class NoticeHasNewRes(
    @SerialName("has_new") val isHasNew: Boolean = false
) {
    /**
     * An absent has_new key decodes as false, so the domain flag is false.
     */
    fun mapToDomain() = NoticeHasNew(noticeHasNew = this@NoticeHasNewRes.isHasNew)
}
