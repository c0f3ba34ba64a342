/*
 * Wraps the given banner list in Resource.Success and emits it on the middle banners stream.
 */
package shaker.bar.com.presentation.view.main.home.tab

import app.promo.Banner
import app.domain.model.Resource

internal class EmitListState(private val viewModel: HomeTabFragmentViewModel) {
    suspend operator fun invoke(sections: List<Banner>) {
        viewModel._middleBanners.emit(Resource.Success(sections))
    }
}
