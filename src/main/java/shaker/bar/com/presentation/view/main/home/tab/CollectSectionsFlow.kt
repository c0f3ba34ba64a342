/*
 * Loads sections from the product repository and, on success, hands them to LoadSectionsAndAppend,
 * which fills both the view model's list and this caller's list; collect() suspends until the
 * chain finishes.
 */
package shaker.bar.com.presentation.view.main.home.tab

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import app.section.Section

internal class CollectSectionsFlow(
    private val viewModel: HomeTabFragmentViewModel,
    private val sections: MutableList<Section>,
) {
    suspend operator fun CoroutineScope.invoke() {
        with(viewModel) {
            productRepository.getSections()
                .success(LoadSectionsAndAppend(viewModel, this@CollectSectionsFlow.sections)::invoke)
                .failure()
                .collect()
        }
    }
}
