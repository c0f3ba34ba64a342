/*
 * Emits the section title and its items, and shows the divider only when the item list is not
 * empty.
 */
package shaker.bar.com.presentation.view.product.detail

import app.section.Section as ProductSection

internal suspend fun ProductDetailNewViewModel.emitRelationProducts(section: ProductSection) {
    _relationProductTitle.emit(section.title)
    _relateProducts.emit(section.items)
    _isShowContentRelationProductDivider.emit(section.items.isNotEmpty())
}
