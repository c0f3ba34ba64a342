package shaker.bar.com.presentation.view.product.detail

import vk.Banner

internal suspend fun ProductDetailNewViewModel.emitBanners(banners: List<Banner>) {
    // Emits the list as given to bannerFlow, including an empty one.
    bannerFlow.emit(banners)
}
