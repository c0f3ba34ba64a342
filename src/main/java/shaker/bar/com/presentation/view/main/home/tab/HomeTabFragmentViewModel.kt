package shaker.bar.com.presentation.view.main.home.tab

import androidx.lifecycle.viewModelScope
import app.binding.EventBus
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import model.Event
import app.data.error.SwitchType
import app.promo.Banner
import repository.AccountRepository
import repository.ProductRepository
import app.domain.model.Resource
import app.section.Section
import shaker.bar.com.domain.model.user.User

class HomeTabFragmentViewModel(
    private val productRepository : ProductRepository,
    private val accountRepository : AccountRepository ,
    private val switchRepository: SwitchRepository,
    private val promoRepository : PromoRepository

) : ViewModel(){
    val switchType : StateFlow<SwitchType> get() = switchRepository.switchTypeFlow
    private var sectionIndex = 0
    private var loadedCount = 0
    private var pageSize = 3

    val switchTypeState = MutableStateFlow<SwitchType?>(null)

    var sectionList = mutableListOf<Section>()

    val topBannersState = MutableStateFlow<Resource<List<Banner>>?>(null)

    fun observeSwitchType() = viewModelScope.launch {
        switchType.collect { switchTypeState.emit(it) }
    }

    fun loadBanners() = viewModelScope.launch {
        // The slug is read once, so a later switch change does not reload banners by itself.
        success(promoRepository.getBannerContent(switchType.value.slug)) { banners: List<Banner> ->
            topBannersState.emit(Resource.Success(banners))
        }.onStart {
            topBannersState.emit(Resource.Loading)
        }.collect()
    }

    fun refreshUser() = viewModelScope.launch {
        success(accountRepository.fetchUser()) { user: User ->
            accountRepository.updateUser(user)
        }.collect()
    }

    fun collapseBottomBar() = viewModelScope.launch {
        EventBus.post(Event.CollapseBottomBar)
    }

    /**
     * Each call resumes from loadedCount, so calls must not overlap, and sectionList must stay
     * unchanged between calls for the offsets to stay valid.
     */
    suspend fun loadNextPage(): List<Section> {
        val loadedSections = mutableListOf<Section>()
        var hasMore = true
        coroutineScope {
            val jobs = ArrayList<Deferred<Unit>>()
            // Keeps loading pages until a full page of non-empty sections is collected or all sections are consumed
            while (hasMore) {
                val size = pageSize
                // With pageSize 3 and loadedCount 2, this slices sectionList from 6 up to 9,
                // capped at total.
                val start = loadedCount * size
                val total = sectionList.size
                val nextItems = sectionList.subList(start, (start + size).coerceAtMost(total))
                // index is relative to this slice, so orderId restarts at 0 on every page.
                nextItems.forEachIndexed { index, section ->
                    jobs.add(
                        if (section.isRelatedProductSection) {
                            async {
                                success(productRepository.getRelatedSectionDetail(1, enumType = switchType.value.enumType)) { related: Section ->
                                    if (related.items.isNotEmpty()) loadedSections.add(related.apply { orderId = index })
                                }.collect()
                            }
                        } else {
                            async {
                                success(productRepository.getSectionDetail(section.id, switchType.value.enumType)) { detail: Section ->
                                    if (detail.items.isNotEmpty()) loadedSections.add(detail.apply { orderId = index })
                                }.collect()
                            }
                        }
                    )
                }
                // Wait for all requests first, so the hasMore check counts this page's results.
                jobs.forEach { it.await() }
                loadedCount++
                sectionIndex += nextItems.size
                // Empty sections are dropped, so another page is fetched until pageSize non-empty
                // sections arrive or the list runs out.
                hasMore = loadedSections.size < size && sectionIndex < total
            }
        }
        // Items follow completion order, so orderId keeps the slot; the result may hold fewer than
        // pageSize sections.
        return loadedSections
    }
}
