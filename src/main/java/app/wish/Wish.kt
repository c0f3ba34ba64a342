/*
 * Pairs an Item with a wish id, plus a folder id and a folder name that may each be null.
 */
package app.wish

import shaker.bar.com.domain.model.product.Item

public data class Wish(
    public val id: Int,
    public val folderId: Int?,
    public val folderName: String?,
    public val item: Item,
)
