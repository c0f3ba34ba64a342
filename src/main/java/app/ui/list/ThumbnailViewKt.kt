/*
 * Extension that binds an Item to a ThumbnailView, leaving the view untouched when the item is
 * null.
 */
@file:JvmName("ThumbnailViewKt")

package app.ui.list

import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView

fun ThumbnailView.setItem(item: Item?) {
    item?.let { viewData -> setBindingData(viewData) }
}
