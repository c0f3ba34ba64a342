package shaker.bar.com.presentation.view.main.home.tab

import app.domain.model.Resource
import app.promo.Banner

/**
 * Coroutine that handles middle banner updates.
 *
 * - Updates UI based on the middle banner data state.
 */
internal class MiddleBannersCoroutine(private val fragment: HomeTabFragment) {

    suspend operator fun invoke(state: Resource<List<Banner>>) {
        // Only Success reaches the adapter, through addMiddleBanner; every other state leaves the
        // adapter untouched.
        when (state) {
            is Resource.Success -> fragment.adapter.addMiddleBanner(state.data)
            is Resource.Error -> { /* ignore */
            }

            is Resource.Loading -> { /* ignore */
            }

            is Resource.Idle -> { /* ignore */
            }
        }
    }
}
