package app.domain.splash

import app.api2.BannerApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.data.error.BannerPlacement
import app.promo.Banner
import app.ui.state.UiState
import app.util.onSuccess

/**
 * A kotlin use case class that loads Banner and ObleRia simultaneously and combines them in a list
 *
 * The exposed function [invoke] returns a flow that runs both loads concurrently, each adding
 * its results to a shared list, and then emits that list sorted by priority.
 */
class ObleRiaLoader constructor(
    private val bannerRepository: BannerApi,
    private val getObleRiaUseCase: PlacementAdsLoader
) {
    class PriorityComparator : Comparator<Banner> {
        override fun compare(o1: Banner, o2: Banner): Int {
            return compareValues(o1.priority, o2.priority)
        }
    }

    class NestBundleComparator(private val comparator: Comparator<Banner>) : Comparator<Banner> {
        override fun compare(o1: Banner, o2: Banner): Int {
            val result = comparator.compare(o1, o2)
            if (result == 0) {
                // on equal priority, banners carrying a ObleRia bundle come first
                return compareValues(o1.obleRiaBundle == null, o2.obleRiaBundle == null)
            }
            return result
        }

    }

    private fun CoroutineScope.fetchBannersAsync(
        list: MutableList<Banner>,
        pageType: BannerPlacement
    ) = async {
        bannerRepository.fetchBanners(pageType.value).onSuccess { data -> list.addAll(data) }
            .collect()
    }

    private fun CoroutineScope.loadObleRiaAsync(
        list: MutableList<Banner>,
        pageType: BannerPlacement
    ) = async {
        // ObleRia placement for the page; other pages have none
        val placement = when (pageType) {
            BannerPlacement.HOME -> 2

            BannerPlacement.HOME_MIDDLE -> 3
            else -> return@async
        }
        getObleRiaUseCase(placement).onSuccess { data ->
            data.forEach { ele ->
                val banner = Banner(
                    ele.adId,
                    ele.adName,
                    ele.image,
                    ele.imageLandingURL,
                    ele.priority
                )
                // The attached bundle is what the tie-breaker in NestBundleComparator checks.
                banner.obleRiaBundle = ele
                list.add(banner)
            }
        }.collect()
    }

    private fun sortByPriority(list: List<Banner>): List<Banner> {
        val comparator = PriorityComparator()
        val bannerComparator = NestBundleComparator(comparator)
        // Items arrive in whatever order the loads finish. sortedWith is stable, so items equal
        // under both comparators keep that arrival order.
        return list.sortedWith(bannerComparator)
    }

    /**
     * Cold flow: each collection reruns both loads and emits one SuccessState. Results the loads
     * do not report as success add nothing, so the list may be empty.
     */
    operator fun invoke(pageType: BannerPlacement): Flow<UiState<List<Banner>>> {
        return flow<UiState<List<Banner>>> {
            coroutineScope {
                val list = mutableListOf<Banner>()
                val jobs = mutableListOf<Deferred<Unit>>()
                jobs.add(fetchBannersAsync(list, pageType))
                jobs.add(loadObleRiaAsync(list, pageType))
                // Both loads must finish before sorting, since each adds to the same list. If
                // either throws, awaitAll rethrows, the scope cancels the other load and nothing
                // is emitted.
                awaitAll(*jobs.toTypedArray())
                emit(UiState.SuccessState(sortByPriority(list)))

            }
        }
    }
}
