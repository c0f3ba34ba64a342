/*
 * Decodes a tab entry from JSON, filling in defaults for absent keys, and converts it into the
 * domain Tab.
 */
package shaker.bar.com.data.model.response.tab

import app.tab.Tab
import kotlinx.serialization.SerialName
import shaker.bar.com.data.model.response.product.TagRes

@kotlinx.serialization.Serializable
data class TabRes(
    val id: Int = 0,
    val name: String = "",
    @SerialName("tab_type") val tabType: Int = 0,
    @SerialName("webview_url") val wewURL: String = "",
    @SerialName("section_id") val sectionId: Int? = null,
    val tag: TagRes? = null
) {
    /**
     * A null or absent section_id becomes -1 in the domain object, and a null tag stays null
     * instead of being mapped.
     */
    fun mapToDomain() = Tab(
        id,
        name,
        tabType,
        wewURL,
        sectionId ?: -1,
        tag?.mapToDomain()
    )
}
