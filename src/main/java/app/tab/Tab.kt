/*
 * Describes one tab with a type code taken from TabType, an optional web URL and tag, and a
 * section id that defaults to -1.
 */
package app.tab

import shaker.bar.com.domain.model.product.Tag

data class Tab(
    val id: Int = 0,
    val name: String = "\ud648",
    val tabType: Int = TabType.HOME.value,
    val webURL: String = "",
    val sectionId: Int = -1,
    val tag: Tag? = null
) {
    enum class TabType(val value: Int) {
        HOME(0), WEB_VIEW(1), SECTION_PRODUCT(2)
    }
}
