package shaker.bar.com.presentation.view.main.home.tab

import app.domain.model.Resource
import app.promo.Banner

/**
 * Coroutine that handles top banner updates.
 *
 * - Updates UI based on the banner data state.
 */
internal class BannersCoroutine(private val fragment: HomeTabFragment) {

    suspend operator fun invoke(state: Resource<List<Banner>>) {
        // Only Success changes the adapter; Error, Loading and Idle leave it untouched, so earlier
        // banners stay shown.
        when (state) {
            is Resource.Success -> {
                fragment.adapter.setBanners(state.data)
            }

            is Resource.Error -> { /* ignore */
            }

            is Resource.Loading -> { /* ignore */
            }

            is Resource.Idle -> { /* ignore */
            }
        }
    }
}
