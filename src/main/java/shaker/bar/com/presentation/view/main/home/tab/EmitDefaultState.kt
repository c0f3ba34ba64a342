/*
 * Pushes Loading onto the view model's middle banners stream; the receiver collector is not used.
 */
package shaker.bar.com.presentation.view.main.home.tab

import kotlinx.coroutines.flow.FlowCollector
import app.domain.model.Resource

internal class EmitDefaultState(private val viewModel: HomeTabFragmentViewModel) {
    suspend operator fun FlowCollector<*>.invoke() {
        viewModel._middleBanners.emit(Resource.Loading)
    }
}
