package shaker.bar.com.presentation.view.product.detail

import app.section.Section as ProductSection

internal suspend fun ProductDetailNewViewModel.emitRelationProducts(section: ProductSection) {
    relationTitle.emit(section.title)
    relationItems.emit(section.items)
    // The related block shows only when items exist; a title alone keeps it hidden.
    isRelationVisible.emit(section.items.isNotEmpty())
}
