/*
 * Backs the home tab screen, exposing banners, menu shortcuts, paged sections, location, the
 * selected switch type and one-shot notices as flows for the UI. init starts the user, tooltip,
 * location and switch-type loaders, and fetch() resets the paging counters before launching
 * banner, shortcut and section loads. Sections are paged in two steps: getSections fills
 * sectionList with every section, then fetchSections or loadNextPage fetch contents for the next
 * pageSize slice starting at sectionIndex. sectionList, sectionIndex, pageId, loadedCount and
 * isLoading are shared by these methods, so only fetch() should reset them. The banner tracking
 * methods look banners up by position in the current Success value.
 */
package shaker.bar.com.presentation.view.main.home.tab

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.promo.Banner
import app.domain.splash.ObleRiaLoader
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import analytics2.ZaiTracker
import app.data.error.BannerPlacement
import shaker.bar.com.presentation.support.constant.SwitchType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.api2.AppPreferenceDataSource
import app.api2.GiftApi
import app.api2.ItemService
import app.api2.LocationApi
import app.api2.ShortcutApi
import app.api2.UserApi
import app.section.Section
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.constant.ServiceType
import app.model.MenuShortcut
import analytics3.BannerAdapter
import app.binding.EventBus
import model.Event
import analytics.PreferencesManager
import analytics.TrackEventUseCase

@HiltViewModel
class HomeTabFragmentViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val locationRepository: LocationApi,
    private val shortCutRepository: ShortcutApi,
    internal val productRepository: ItemService,
    private val dataStoreUseCase: PreferencesManager,
    private val dataStoreRepository: AppPreferenceDataSource,
    internal val giftRepository: GiftApi,
    private val trackEventUseCase: TrackEventUseCase,
    private val getBannerUseCase: ObleRiaLoader,
) : BaseViewModel() {

    /**
     * Offset in sectionList of the first section whose contents are not yet loaded; both paging
     * methods advance it and fetch() sets it back to 0.
     */
    private var sectionIndex: Int = 0
    /**
     * Page number carried by each tracking event; fetchSections post-increments it, so the first
     * event after fetch() carries 1.
     */
    private var pageId: Int = 1
    /**
     * fetchSections lowers this by the number of loaded sections whose id or shopId is 0, and
     * loadNextPage raises it by one per slice it loads.
     */
    private var loadedCount: Int = 0
    /**
     * Upper bound on how many sections one slice takes from sectionList.
     */
    private var pageSize: Int = 5

    /**
     * Makes fetch() a no-op while loadSections runs; fetchSections also sets it to false when it
     * returns, whatever its argument.
     */
    var isLoading = false
    /**
     * Becomes true only after fetchUser succeeds in loadUser, and fetchRelatedSections does
     * nothing until then.
     */
    internal var relatedSectionEnabled = false

    var isScrollTop: Boolean = true
    var scrollState: Int = -1

    /**
     * Flipped by onClickSwitch and forced back to false once selectSwitchType has stored a choice.
     */
    private val _expandableSwitch = MutableStateFlow(false)
    val isExpandableSwitch = _expandableSwitch.asStateFlow()

    /**
     * Mirrors the stored switch type through observeSwitchType, and its enumType is passed to
     * every product request.
     */
    private val _switchType = MutableStateFlow(SwitchType.ALL)
    var switchType = _switchType.asStateFlow()

    /**
     * Starts true until loadSwitchTooltip replaces it with the stored flag; setSwitchTooltip
     * stores the change and emits false.
     */
    private val _showSwitchTooltip = MutableStateFlow(true)
    val isShowSwitchTooltip = _showSwitchTooltip.asStateFlow()

    /**
     * Each value is (pageId, section ids, section titles) for one fetchSections page, in orderId
     * order; with no replay, values emitted while nothing collects are dropped.
     */
    private val _trackingEvent = MutableSharedFlow<Triple<Int, List<Int>, List<String>>>()
    val trackingEvent = _trackingEvent.asSharedFlow()

    /**
     * Receives at most one HomeEvent per loadSections run, and like the other replay-free flows it
     * loses events emitted with no collector.
     */
    private val _snackBarShow = MutableSharedFlow<HomeEvent>()
    val isSnackBarShow = _snackBarShow.asSharedFlow()

    internal val _location = MutableStateFlow<Location?>(null)
    val location = _location.asStateFlow()

    /**
     * Reset to Loading each time fetchTopBanners starts collecting and set to Success when the
     * banner request succeeds.
     */
    private val _topBanners = MutableStateFlow<Resource<List<Banner>>>(Resource.Loading)
    val topBanners = _topBanners.asStateFlow()

    internal val _middleBanners = MutableStateFlow<Resource<List<Banner>>>(Resource.Loading)
    val middleBanners = _middleBanners.asStateFlow()

    internal val _menuShortcuts = MutableSharedFlow<List<MenuShortcut>>()
    val menuShortcuts = _menuShortcuts.asSharedFlow()

    /**
     * Gets the first page of sections once per loadSections run.
     */
    private val _sections = MutableSharedFlow<List<Section>>()
    val sections = _sections.asSharedFlow()

    internal val _relatedSection = MutableSharedFlow<Section?>()
    val relatedSection = _relatedSection.asSharedFlow()

    /**
     * Every section returned by getSections, in server order; the paging methods read slices of it
     * by sectionIndex, and fetch() clears it.
     */
    internal var sectionList = mutableListOf<Section>()

    /**
     * Stays null until observeSwitchTypeState has been called and switchType has emitted.
     */
    val switchTypeState = MutableStateFlow<SwitchType?>(null)

    /**
     * Written only by loadBanners, apart from topBanners.
     */
    val topBannersState = MutableStateFlow<Resource<List<Banner>>?>(null)

    /**
     * Each call only launches a coroutine, so these four loaders run concurrently and their launch
     * order does not decide which finishes first.
     */
    init {
        loadUser()
        loadSwitchTooltip()
        observeLocation()
        observeSwitchType()
    }

    private fun collapseSwitch() {
        _expandableSwitch.value = false
    }

    private fun expandSwitch() {
        _expandableSwitch.value = true
    }

    // Loads the home sections, then shows a gift or location notice when needed.
    private fun loadSections() {
        // Sets isLoading so that fetch() calls arriving before the sections are emitted are
        // ignored.
        viewModelScope.launch {
            isLoading = true

            // This local list shadows the property; it collects only the first page, while the
            // qualified this@ reference fills the full property list.
            val sectionList = mutableListOf<Section>()

            val sectionJobs = listOf(
                async {
                    // On success, the full list is stored before fetchSections runs, because
                    // fetchSections slices the property from sectionIndex, which fetch() has just
                    // set to 0.
                    productRepository.getSections(switchType.value.enumType)
                        .success {
                            this@HomeTabFragmentViewModel.sectionList.addAll(it)
                            sectionList.addAll(fetchSections())
                        }.collect()
                }
            )

            // Waits for the sections so that the notice check and the _sections emit below see the
            // first page.
            sectionJobs.forEach { it.await() }

            // Mutable holders that CollectGiftShippingInfo writes into; if it leaves them
            // untouched, hasFriend stays false and the name becomes an empty string through
            // orEmpty.
            val hasFriend = Ref.BooleanRef()
            val friendRealName = Ref.ObjectRef<String?>()

            // isGift is set only after getGiftShippingInfoRequired returns, so the gift notice takes
            // priority. The location notice is considered only when isGift is still false.
            async { with(CollectGiftShippingInfo(this@HomeTabFragmentViewModel, hasFriend, friendRealName)) { invoke() } }.await()
            val isGift = hasFriend.element
            val friendName = friendRealName.element.orEmpty()

            if (isGift) {
                _snackBarShow.emit(HomeEvent.Gift(friendName))
            } else {
                val value = location.value
                // A null location shows no notice; a known location with zero sellers shows the
                // location notice.
                if (value != null && value.sellerCount == 0) {
                    _snackBarShow.emit(HomeEvent.Location)
                }
            }

            // The first page is emitted after any notice, and isLoading is cleared only after that
            // emit returns.
            _sections.emit(sectionList)
            isLoading = false
        }
    }

    private fun loadSwitchTooltip() {
        viewModelScope.launch {
            _showSwitchTooltip.emit(dataStoreUseCase.isShowSwitchTooltip())
        }
    }

    private fun observeLocation() {
        viewModelScope.launch {
            // Each new location from the repository replaces the stored value.
            locationRepository.fetchLocationFlow().collectLatest {
                _location.emit(it)
            }
        }
    }

    private fun observeSwitchType() {
        viewModelScope.launch {
            // stateIn starts with ALL, which equals the current value, so the StateFlow does not
            // report a change until the store emits a different type.
            dataStoreRepository.fetchSwitchType()
                .stateIn(viewModelScope, SharingStarted.Lazily, SwitchType.ALL)
                .collect { _switchType.emit(it) }
        }
    }

    private fun loadShortcuts() {
        viewModelScope.launch {
            // Only a successful result reaches _menuShortcuts, so a failure leaves the last
            // emitted shortcuts unchanged.
            shortCutRepository.getShortcuts()
                .success { _menuShortcuts.emit(it) }.failure().collect()
        }
    }

    private fun loadUser() {
        viewModelScope.launch {
            // The fetched user is not kept here; success only enables related sections, whereas
            // refreshUser passes the user to updateUser.
            accountRepository.getUserId().let { userId ->
                accountRepository.fetchUser(userId)
                    .success { relatedSectionEnabled = true }
                    .collect()
            }
        }
    }

    suspend fun isAdvertise() = accountRepository.isAdvertise()

    suspend fun userId(): Int = accountRepository.getUserId()

    fun onClickSwitch() {
        if (isExpandableSwitch.value) {
            collapseSwitch()
        } else {
            expandSwitch()
        }
    }

    fun postEventBus() {
        viewModelScope.launch {
            EventBus.post(Event.CollapseBottomBar)
        }
    }

    /**
     * The choice reaches switchType only through the stored value that observeSwitchType collects,
     * and the switch collapses only after the write returns.
     */
    fun selectSwitchType(type: SwitchType) {
        viewModelScope.launch {
            dataStoreRepository.setSwitchType(type)
            collapseSwitch()
        }
    }

    fun sendHomeFloatingSwitchClickEvent(type: String) {
        trackEventUseCase.homeFloatingSwitchClickEvent(type)
    }

    fun sendHomeSectionItemClickEvent(item: Item, section: Section) {
        trackEventUseCase.homeSectionItemClickEvent(item, section.id, section.title)
    }

    fun sendHomeSectionMoreClickEvent(sectionId: Int, sectionTitle: String) {
        trackEventUseCase.homeSectionMoreClickEvent(sectionId, sectionTitle)
    }

    fun sendHomeSectionScrollViewEvent(
        pageId: Int,
        sectionId: List<Int>,
        sectionTitle: List<String>
    ) {
        trackEventUseCase.homeSectionScrollViewEvent(pageId, sectionId, sectionTitle)
    }

    fun sendHomeServiceShortcutClickEvent(serviceType: ServiceType) {
        trackEventUseCase.homeServiceShortcutClickEvent(serviceType)
    }

    fun sendHomeShortcutClickEvent(shortcut: MenuShortcut) {
        trackEventUseCase.homeShortcutClickEvent(shortcut.id, shortcut.name)
    }

    /**
     * Nothing happens unless middle banners are in Success and the position exists, since
     * getOrNull returns null for an out-of-range index; the last tracker argument tells whether
     * the banner carries obleRiaBundle.
     */
    fun sendMiddleBannerClickEvent(position: Int) {
        if (middleBanners.value is Resource.Success<List<Banner>>) {
            (middleBanners.value as Resource.Success<List<Banner>>).data.getOrNull(position)?.let {
                trackEventUseCase.bannerClickEvent(
                    it.id,
                    it.name,
                    BannerAdapter.BannerType.HomeMiddle.type,
                    it.obleRiaBundle != null
                )
                if (it.obleRiaBundle != null) {
                    // A banner with obleRiaBundle also forwards the click to its customAd, passing
                    // the bundle's imageMediaSpecId.
                    it.obleRiaBundle!!.customAd.performClick(
                        it.obleRiaBundle!!.imageMediaSpecId
                    )
                }
            }
        }
    }

    /**
     * A partial view is tracked like a full view, and banners with obleRiaBundle record an
     * impression on customAd, which the ?. call skips when it is null.
     */
    fun sendMiddleBannerPartViewEvent(position: Int) {
        if (middleBanners.value is Resource.Success<List<Banner>>) {
            (middleBanners.value as Resource.Success<List<Banner>>).data.getOrNull(position)?.let {
                trackEventUseCase.bannerPartViewEvent(
                    it.id,
                    it.name,
                    BannerAdapter.BannerType.HomeMiddle.type,
                    it.obleRiaBundle != null
                )
                if (it.obleRiaBundle != null) {
                    it.obleRiaBundle!!.customAd?.recordImpression()
                }
            }
        }
    }

    /**
     * Tracks a full view of the middle banner at this position, under the same Success and bounds
     * checks as the click handler.
     */
    fun sendMiddleBannerViewEvent(position: Int) {
        if (middleBanners.value is Resource.Success<List<Banner>>) {
            (middleBanners.value as Resource.Success<List<Banner>>).data.getOrNull(position)?.let {
                trackEventUseCase.bannerViewEvent(
                    it.id,
                    it.name,
                    BannerAdapter.BannerType.HomeMiddle.type,
                    it.obleRiaBundle != null
                )
                if (it.obleRiaBundle != null) {
                    it.obleRiaBundle!!.customAd?.recordImpression()

                }
            }
        }
    }

    /**
     * Same as the middle-banner click handler, but reads topBanners and reports the Home banner
     * type.
     */
    fun sendTopBannerClickEvent(position: Int) {
        if (topBanners.value is Resource.Success<List<Banner>>) {
            (topBanners.value as Resource.Success<List<Banner>>).data.getOrNull(position)?.let {
                trackEventUseCase.bannerClickEvent(
                    it.id,
                    it.name,
                    BannerAdapter.BannerType.Home.type,
                    it.obleRiaBundle != null
                )
                if (it.obleRiaBundle != null) {
                    it.obleRiaBundle!!.customAd.performClick(
                        it.obleRiaBundle!!.imageMediaSpecId
                    )
                }
            }
        }
    }

    /**
     * Top-banner partial view; it tracks the banner and records an ad impression like the
     * middle-banner version.
     */
    fun sendTopBannerPartViewEvent(position: Int) {
        if (topBanners.value is Resource.Success<List<Banner>>) {
            (topBanners.value as Resource.Success<List<Banner>>).data.getOrNull(position)?.let {
                trackEventUseCase.bannerPartViewEvent(
                    it.id,
                    it.name,
                    BannerAdapter.BannerType.Home.type,
                    it.obleRiaBundle != null
                )
                if (it.obleRiaBundle != null) {
                    it.obleRiaBundle!!.customAd?.recordImpression()
                }
            }
        }
    }

    /**
     * Top-banner full view, handled like the middle-banner view but with the Home banner type.
     */
    fun sendTopBannerViewEvent(position: Int) {
        if (topBanners.value is Resource.Success<List<Banner>>) {
            (topBanners.value as Resource.Success<List<Banner>>).data.getOrNull(position)?.let {
                trackEventUseCase.bannerViewEvent(
                    it.id,
                    it.name,
                    BannerAdapter.BannerType.Home.type,
                    it.obleRiaBundle != null
                )
                if (it.obleRiaBundle != null) {
                    it.obleRiaBundle!!.customAd?.recordImpression()
                }
            }
        }
    }

    fun setSwitchTooltip() {
        viewModelScope.launch {
            // Returns early once the tooltip is hidden, so the store is written at most once per
            // hidden state.
            if (!isShowSwitchTooltip.value) {
                return@launch
            }
            dataStoreUseCase.setShowSwitchTooltip()
            _showSwitchTooltip.emit(false)
        }
    }

    /**
     * A call made while loadSections is running is dropped entirely; banners and shortcuts are not
     * refreshed either.
     */
    fun fetch() {
        if (!isLoading) {
            sectionList.clear()
            loadedCount = 0
            sectionIndex = 0
            pageId = 1

            fetchTopBanners()
            fetchMiddleBanners()
            loadShortcuts()
            loadSections()
        }
    }

    fun fetchMiddleBanners() {
        viewModelScope.launch {
            // onStart puts the state back to Loading before every refetch, so the UI sees Loading
            // again on refresh.
            getBannerUseCase.invoke(BannerPlacement.HOME_MIDDLE).onStart {
                _middleBanners.emit(Resource.Loading)
            }.success {
                _middleBanners.emit(Resource.Success(it))
            }.collect()
        }
    }

    fun fetchRelatedSections() {
        // Both conditions must hold, and the ZaiTracker flag is cleared before the request, so
        // later calls return early until that flag reports true again.
        if (ZaiTracker.isSectionUpdatable() && relatedSectionEnabled) {
            ZaiTracker.setSectionUpdatable(false)

            viewModelScope.launch {
                productRepository.getRelatedSectionDetail(1, switchType = switchType.value.enumType)
                    .success(EmitSecondItem(this@HomeTabFragmentViewModel)::invoke)
                    .collect()
            }
        }
    }

    // Loads the next page of sections and reports their ids and titles for tracking.
    suspend fun fetchSections(isLoading: Boolean = false): List<Section> {
        val fetchMoreSectionList = mutableListOf<Section>()
        // Once every section has been consumed, returns an empty list without emitting a tracking
        // event or touching isLoading.
        if (sectionIndex >= sectionList.size) {
            return fetchMoreSectionList.sortedBy { it.orderId }
        }
        var isSuccess = true
        if (isLoading) this.isLoading = true

        coroutineScope {
            // The slice size is the smaller of pageSize and the remaining count: with 12 sections,
            // index 0 gives 5, and index 10 gives 2.
            val loadMoreSectionCount =
                if (sectionList.size - sectionIndex > pageSize) {
                    pageSize
                } else {
                    sectionList.size - sectionIndex
                }

            sectionList.subList(sectionIndex, sectionIndex + loadMoreSectionCount)
                .map {
                    async {
                        // If the items request throws, the section is still added, with an empty
                        // item list.
                        val items = try {
                            productRepository.getSectionItems(
                                it.id,
                                0,
                                switchType.value.enumType,
                                null
                            ).items
                        } catch (e: Exception) {
                            isSuccess = false
                            listOf()
                        }
                        // The asyncs add to one shared list in completion order, which is why
                        // every use below sorts by orderId; orderId is copied onto the new object
                        // after copy.
                        fetchMoreSectionList.add(
                            it.copy(items = items).also { section -> section.orderId = it.orderId }
                        )
                    }
                }
                .awaitAll()

            // Multiplying by -1 subtracts, so two loaded sections with id or shopId 0 lower
            // loadedCount by 2.
            loadedCount += fetchMoreSectionList.filter { it.id == 0 || it.shopId == 0 }
                .size * -1

            // Each async adds exactly one section, so this advances by the slice size, e.g. from
            // 10 to 12.
            sectionIndex += fetchMoreSectionList.size
        }

        // pageId++ sends the current number and then increments it; the emit suspends until active
        // collectors take the value.
        _trackingEvent.emit(
            Triple(
                pageId++,
                fetchMoreSectionList.sortedBy { it.orderId }.map { it.id },
                fetchMoreSectionList.sortedBy { it.orderId }.map { it.title })
        )

        this.isLoading = false

        return fetchMoreSectionList.sortedBy { it.orderId }
    }

    fun fetchTopBanners() {
        viewModelScope.launch {
            getBannerUseCase.invoke(BannerPlacement.HOME).onStart {
                _topBanners.emit(Resource.Loading)
            }.success {
                _topBanners.emit(Resource.Success(it))
            }.collect()
        }
    }

    /**
     * Each call starts another collector and returns its Job, so repeated calls duplicate
     * emissions into switchTypeState.
     */
    fun observeSwitchTypeState() = viewModelScope.launch {
        switchType.collect { switchTypeState.emit(it) }
    }

    /**
     * onStart wraps the whole chain, so Loading reaches topBannersState before any Success even
     * though onStart is written after success.
     */
    fun loadBanners() = viewModelScope.launch {
        getBannerUseCase.invoke(BannerPlacement.HOME).success { banners: List<Banner> ->
            topBannersState.emit(Resource.Success(banners))
        }.onStart {
            topBannersState.emit(Resource.Loading)
        }.collect()
    }

    /**
     * Fetches the current user again and passes the result to updateUser.
     */
    fun refreshUser() = viewModelScope.launch {
        accountRepository.fetchUser(accountRepository.getUserId()).success { user ->
            accountRepository.updateUser(user)
        }.collect()
    }

    /**
     * Each call resumes from sectionIndex, so calls must not overlap, and sectionList must stay
     * unchanged between calls for the offsets to stay valid.
     */
    suspend fun loadNextPage(): List<Section> {
        val loadedSections = mutableListOf<Section>()
        var hasMore = true
        coroutineScope {
            // Deferreds accumulate across slices, so the await loop also re-awaits earlier ones,
            // which are already complete and return at once.
            val jobs = ArrayList<Deferred<Unit>>()
            // Keeps loading pages until a full page of non-empty sections is collected or all sections are consumed
            while (hasMore) {
                val size = pageSize
                // With pageSize 5 and sectionIndex 10, this slices sectionList from 10 up to 15,
                // capped at total.
                val start = sectionIndex
                val total = sectionList.size
                val nextItems = sectionList.subList(start, (start + size).coerceAtMost(total))
                // index is the position within this slice, so orderId starts again at 0 for every
                // slice the loop loads.
                nextItems.forEachIndexed { index, section ->
                    jobs.add(
                        if (section.isRelatedProductSection) {
                            async {
                                // A related-product section is replaced by the second component of
                                // the related-detail result, and like regular sections it is kept
                                // only when it has items.
                                productRepository.getRelatedSectionDetail(1, switchType = switchType.value.enumType).success { (_, related) ->
                                    if (related.items.isNotEmpty()) loadedSections.add(related.apply { orderId = index })
                                }.collect()
                            }
                        } else {
                            async {
                                productRepository.getSectionDetail(section.id, switchType.value.enumType).success { detail: Section ->
                                    if (detail.items.isNotEmpty()) loadedSections.add(detail.apply { orderId = index })
                                }.collect()
                            }
                        }
                    )
                }
                jobs.forEach { it.await() }
                // Counted once per slice, however many sections in it had items.
                loadedCount++
                sectionIndex += nextItems.size
                // With pageSize 5, a slice giving 3 non-empty sections at sectionIndex 5 of 12
                // loops again, and the results add up across slices; at sectionIndex equal to
                // total the slice is empty and the loop ends.
                hasMore = loadedSections.size < size && sectionIndex < total
            }
        }
        return loadedSections
    }

    /**
     * Location is emitted when the current location has zero sellers, and Gift when gift shipping
     * info marks a friend, with friendName possibly empty.
     */
    sealed class HomeEvent {
        data object Location : HomeEvent()
        data class Gift(val friendName: String) : HomeEvent()
    }
}
