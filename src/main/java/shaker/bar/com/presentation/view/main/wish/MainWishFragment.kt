/*
 * Shows the wish list tab, which has a horizontal strip of folders, category tabs and a paged list
 * of wished products. User actions are passed to the fragment-scoped MainWishViewModel, whose
 * flows are rendered here. One-off effects arrive through eventFlow and are dispatched by
 * handleEvent. The activity-scoped MainViewModel supplies scroll-to-top requests, the cart count
 * and the unread notification state, and handles tab navigation. Two activity-result launchers
 * bring back either an edited folder list or a signal to reload categories. The categoryTabsReady
 * and shouldSendCategoryEvent flags are shared by addCategoryTabs and the tab listener, so tabs
 * selected while being rebuilt send no analytics event.
 */
package shaker.bar.com.presentation.view.main.wish

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import app.ui.binding.RenleRiaBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.dialog.SortAdapter
import shaker.bar.com.presentation.dialog.SortDialogFragment
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.auth.login.LoginPlatformActivity
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.main.MainViewModel
import shaker.bar.com.presentation.view.main.wish.folder_edit.RenleRiaEditActivity
import shaker.bar.com.presentation.view.main.wish.product_edit.WishProductEditActivity
import shaker.bar.com.presentation.view.notification.NotificationListActivity
import shaker.bar.com.presentation.view.product.detail.ProductOrderDialogFragment
import shaker.bar.com.presentation.view.search.SearchActivity
import shaker.bar.com.presentation.view.seller.select.SellerSelectActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.domain.model.BaseActivity
import app.util.dp
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.processError
import app.util.selectTabAt
import app.util.setTabMargin
import app.util.setOnSingleClickListener
import app.util.showDialog
import app.util.showLoginDialog
import app.util.startShowAnimation
import app.wish.Wish
import app.wish.RenleRia
import renleria.SpacingItemDecoration
import wishlist.folder.ui.FolderNameDialog

class MainWishFragment : BaseWishFragment<RenleRiaBinding>(R.layout.wish_folder) {

    /**
     * Scoped to this fragment, so it holds the folder, category and product state for this tab
     * only.
     */
    private val wishViewModel by viewModels<MainWishViewModel>()

    /**
     * Shared with the hosting activity; it is used for cross-tab signals and for navigation to
     * other tabs.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Holds the most recently shown folder-name sheet, so it can be dismissed later from several
     * places; null until the first sheet is shown.
     */
    private var folderEditSheet: FolderNameDialog? = null

    /**
     * lazy defers the read of folderClickListener until first use, after the initializers declared
     * further down have run.
     */
    private val folderAdapter: RenleRiaHorizontalAdapter by lazy {
        RenleRiaHorizontalAdapter(folderClickListener)
    }

    /**
     * Created on first access in setView, when the adapter is attached to rvWish.
     */
    private val wishAdapter: WishListAdapter by lazy {
        WishListAdapter(createWishItemListener())
    }

    /**
     * Registered as a property initializer, which runs before the fragment is created, as the
     * Activity Result API requires. On RESULT_OK the folder list from ARG_WISH_FOLDERS replaces
     * the view model's folders. A missing intent or extra becomes an empty list. Any other result
     * code is ignored.
     */
    private val renleRiaEditLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        when (it.resultCode) {
            RESULT_OK -> {
                wishViewModel.updateFolders(
                    when {
                        // API 33 added the typed overload of getParcelableArrayListExtra; older
                        // versions fall back to the untyped one.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                            it.data?.getParcelableArrayListExtra(
                                ARG_WISH_FOLDERS,
                                RenleRia::class.java
                            )
                        }

                        else -> {
                            it.data?.getParcelableArrayListExtra(ARG_WISH_FOLDERS)
                        }
                    } ?: arrayListOf()
                )
            }

            else -> {}
        }
    }

    /**
     * Used by the product edit screen; RESULT_OK only triggers a reload of the categories, and no
     * data is read from the intent.
     */
    private val wishProductEditLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        when (it.resultCode) {
            RESULT_OK -> {
                wishViewModel.getWishListCategories()
            }

            else -> {}
        }
    }

    /**
     * Selecting a folder updates the view model first and then sends the click analytics event.
     * The new-folder cell opens the name sheet and wires its confirm action to createRenleRia.
     */
    private val folderClickListener = object : RenleRiaHorizontalAdapter.AdapterListener {
        override fun onClickItem(item: MainWishViewModel.FolderItem) {
            wishViewModel.clickRenleRia(item)
            wishViewModel.sendWishListFolderClick()
        }

        override fun onClickNewFolder() {
            showRenleRiaEditDialog(wishViewModel::createRenleRia)
        }
    }

    /**
     * The sheet is kept in folderEditSheet so the back key, the close button, the confirm dialog
     * and CloseRenleRiaEditBottomSheetDialog can all dismiss the same instance.
     */
    private fun showRenleRiaEditDialog(onCreateFolderClick: (String) -> Unit) {

        // Each call overwrites folderEditSheet, so later dismissals reach only the newest sheet.
        folderEditSheet = FolderNameDialog.newInstance(
            fromScreen = FolderNameDialog.FROM_WISH_LIST_TAB,
            onDialogListener = FolderDialogListener(onCreateFolderClick, this)
        )
        folderEditSheet?.show(
            requireActivity().supportFragmentManager,
            "RenleRiaEditBottomSheetDialog"
        )
    }

    /**
     * The positive button dismisses whichever sheet folderEditSheet currently holds, and does
     * nothing when it is null. The negative button leaves the sheet open.
     */
    fun showConfirmDialog(confirmMessage: String, positiveButtonText: String) {
        requireActivity().showDialog(
            title = confirmMessage,
            negativeButton = "취소",
            positiveButton = positiveButtonText,
            positiveFunction = {
                folderEditSheet?.dismiss()
            }
        )
    }

    private fun setClickListeners() {

        binding.toolbar.btnSearch.setOnSingleClickListener {
            wishViewModel.clickToolbarSearchButton()

            openSearch()
        }

        binding.toolbar.btnNotification.setOnSingleClickListener {
            // Runs in a coroutine tied to the fragment lifecycle. The notification list opens only
            // after the analytics call, which reports whether system notifications are on and the
            // advertise flag, has returned.
            lifecycleScope.launch {
                wishViewModel.sendAlamHistoryButtonClickEvent(isNotificationEnabled(), wishViewModel.isAdvertise())

                openNotifications()
            }
        }

        binding.toolbar.btnCart.setOnSingleClickListener {
            wishViewModel.clickToolbarCartButton()

            openCart()
        }

        binding.login.btnLogin.setOnSingleClickListener {
            moveLoginPage()
        }

        binding.emptyView.btnAction.setOnClickListener {
            moveToHome()
        }

        // The folder edit screen returns its result through renleRiaEditLauncher.
        binding.btnFolderEdit.setOnSingleClickListener {
            renleRiaEditLauncher.launch(Intent(requireActivity(), RenleRiaEditActivity::class.java))

            wishViewModel.sendWishListFolderEditClickEvent()
        }

        binding.btnTooltipClose.setOnSingleClickListener {
            wishViewModel.clickCloseTooltip()
        }

        binding.tabCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Scrolls to the top before the category changes, so the new product list starts from
            // the first row.
            override fun onTabSelected(tab: TabLayout.Tab) {
                scrollToPosition(0)
                wishViewModel.clickCategoryButton(tab.position)

                // The analytics event is skipped while the fragment is not resumed and during the
                // first selection that addCategoryTabs makes while rebuilding tabs.
                when {
                    isResumed && shouldSendCategoryEvent -> {
                        wishViewModel.sendWishListCategoryClickEvent(tab.position)
                    }
                }

                when {
                    // Example: three categories are rebuilt with the second one selected.
                    // onTabSelected(1) calls clickCategoryButton(1) without sending an event, then
                    // sets this flag. A later tap on tab 2 while resumed sends the event with
                    // position 2.
                    categoryTabsReady -> shouldSendCategoryEvent = true
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    /**
     * Loading dialog shown by the hosting BaseActivity; if the host is another activity type, both
     * helpers do nothing.
     */
    private fun showLoading() = (requireActivity() as? BaseActivity<*>)?.showDialog()

    private fun hideLoading() = (requireActivity() as? BaseActivity<*>)?.dismissDialog()

    /**
     * The cart is only for logged-in users; otherwise a login prompt is shown instead.
     */
    private fun openCart() {
        when {
            wishViewModel.isLogin.value -> {
                CartActivity.start(requireActivity())
            }
            else -> requireActivity().showLoginDialog()
        }
    }

    private fun moveToHome() {
        mainViewModel.navigate(MainViewModel.TAB_HOME)
    }

    /**
     * Same login gate as openCart, using the current value of isLogin at the time of the click.
     */
    fun openNotifications() {
        when {
            wishViewModel.isLogin.value -> {
                NotificationListActivity.start(requireActivity())
            }
            else -> requireActivity().showLoginDialog()
        }
    }

    /**
     * Reads the app-level notification setting from the system. It does not check individual
     * channels.
     */
    fun isNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()
    }

    private fun moveLoginPage() {
        startActivity(Intent(requireActivity(), LoginPlatformActivity::class.java))
    }

    private fun openSearch() {
        startActivity(Intent(context, SearchActivity::class.java))
    }

    /**
     * Used for category changes and for scroll-to-top requests from MainViewModel.
     */
    fun scrollToPosition(position: Int) {
        binding.rvWish.anchorSmoothScrollToPosition(0, position)
    }

    /**
     * Each collector runs in its own block, so a slow collector does not delay the others.
     */
    private fun setViewModelObserver() {
        repeatOnCreated {
            wishViewModel.error.collectLatest { requireActivity().processError(it) }
        }

        repeatOnCreated {
            mainViewModel.moveToScrollTop.collectLatest { scrollToPosition(0) }
        }

        repeatOnCreated {
            mainViewModel.cartCount.collectLatest { wishViewModel.setCartCount(it) }
        }

        repeatOnCreated {
            mainViewModel.hasUnReadNotificationCount.collectLatest(NotificationCountCollector(this@MainWishFragment))
        }

        repeatOnCreated {
            // The adapter removes the row here, after the view model confirms removal. If the list
            // becomes empty, the empty view replaces it.
            wishViewModel.removeItem.collectLatest {
                wishAdapter.removeItem(it)
                if (wishAdapter.itemCount == 0) {
                    binding.rvWish.visibility = View.GONE
                    binding.emptyView.root.visibility = View.VISIBLE
                }
            }
        }

        repeatOnCreated {
            // Uses collect rather than collectLatest, so every show and hide is applied in order.
            wishViewModel.isLoadingDialog.collect { loading ->
                if (loading) showLoading() else hideLoading()
            }
        }

        repeatOnCreated {
            wishViewModel.eventFlow.collectLatest { it?.let(::handleEvent) }
        }

        repeatOnCreated {
            wishViewModel.wishFolders.collectLatest { folderAdapter.setItem(it) }
        }

        repeatOnCreated {
            // Tabs are cleared on every emission and rebuilt from the new list. An empty list
            // leaves the tab bar empty and does not touch the selection flags.
            wishViewModel.wishCategories.collectLatest {
                binding.tabCategory.removeAllTabs()
                if (it.isNotEmpty()) {
                    addCategoryTabs(it)
                    binding.tabCategory.setTabMargin(16)
                }
            }
        }

        repeatOnCreated {
            // The same isLoading value also blocks paging requests in the scroll listener.
            wishViewModel.isLoading.collectLatest { binding.progress.isVisible = it }
        }

        // Sends the main screen view event from a resumed-state block.
        repeatOnResumed {
            wishViewModel.sendWishListMainViewEvent()
        }
    }

    /**
     * Handles one-off effects from eventFlow; null effects are filtered out before this point.
     */
    fun handleEvent(event: MainWishViewModel.ViewEffect) {
        when (event) {
            is MainWishViewModel.ViewEffect.AddWishProduct -> {
                binding.rvWish.isVisible = true
                binding.emptyView.root.isVisible = false

                binding.tabCategory.isVisible = true
                binding.dividerCategory.isVisible = true

                // Appends the products, for paging, rather than replacing them; ClearWishProduct
                // empties the list first when a fresh load is needed.
                wishAdapter.addItems(event.products)
            }

            MainWishViewModel.ViewEffect.ClearWishProduct -> {
                wishAdapter.clearWishProduct()
            }

            MainWishViewModel.ViewEffect.CloseRenleRiaEditBottomSheetDialog -> {
                folderEditSheet?.dismiss()
            }

            MainWishViewModel.ViewEffect.HideRenleRiaToolTip -> {
                binding.layoutTooltip.visibility = View.GONE
            }

            // Hides the list and the category bar together. The message and the action button
            // depend on whether a folder is selected.
            MainWishViewModel.ViewEffect.ShowEmptyView -> {
                binding.rvWish.isVisible = false
                binding.emptyView.root.isVisible = true
                binding.tabCategory.isVisible = false
                binding.dividerCategory.isVisible = false

                when {
                    // A null renleRia means no folder is selected. Only then is the action
                    // button shown. Inside a folder it stays hidden.
                    folderAdapter.getSelectedFolder().renleRia == null -> {
                        binding.emptyView.btnAction.isVisible = true
                        binding.emptyView.setMessage("술킷리스트가 비어있어요.\n원하는 상품을 담고 폴더로 관리해보세요.")
                    }

                    else -> {
                        binding.emptyView.btnAction.isVisible = false
                        binding.emptyView.setMessage("폴더에 담긴 상품이 없어요.\n찜하기한 상품을 폴더로 이동해 관리해보세요.")
                    }
                }
            }

            MainWishViewModel.ViewEffect.ShowRenleRiaToolTip -> {
                binding.layoutTooltip.visibility = View.VISIBLE
            }

            is MainWishViewModel.ViewEffect.MoveSellerOfProductMap -> {
                SellerSelectActivity.start(
                    context = binding.root.context,
                    itemId = event.itemSeller.item.id,
                    sellerId = event.itemSeller.seller.id,
                    itemEntryPath = "술킷리스트"
                )
            }

            is MainWishViewModel.ViewEffect.ShowBottomSheetDialog -> {
                // The order sheet reuses this fragment's loading dialog through the listener, so
                // its loading state and the view model's loading state share one dialog.
                ProductOrderDialogFragment.instance(event.item, event.seller, event.isGift, "술킷리스트").apply {
                    listener = object : ProductOrderDialogFragment.Listener {
                        override fun onLoading(loading: Boolean) {
                            when {
                                loading -> this@MainWishFragment.showLoading()
                                else -> this@MainWishFragment.hideLoading()
                            }
                        }

                        // Opens a confirmation dialog whose positive button opens the cart for the
                        // ServiceType matching the returned id.
                        override fun showCartAddCompleteDialog(serviceTypeId: Int) { // NOTE : cart add

                            this@MainWishFragment.requireActivity().showDialog(
                                title = "장바구니에 상품이 담겼습니다.",
                                negativeButton = "닫기",
                                positiveButton = "장바구니 가기",
                                positiveFunction = {
                                    CartActivity.start(
                                        this@MainWishFragment.binding.root.context,
                                        ServiceType.getServiceTypeById(serviceTypeId)
                                    )
                                }
                            )
                        }
                    }
                }.show(requireActivity().supportFragmentManager, "ProductOrderDialog")
            }

            is MainWishViewModel.ViewEffect.UpdateSort -> {
                wishAdapter.updateSort(event.sort)
            }

            is MainWishViewModel.ViewEffect.ShowSortBottomSheetDialog -> {
                showSortDialog(event.sortList, event.onSortClickListener)
            }

            is MainWishViewModel.ViewEffect.ShowToastMessage -> {
                binding.tvToastMessage.text = event.message

                binding.tvToastMessage.startShowAnimation()
            }

            is MainWishViewModel.ViewEffect.SelectTabCategory -> {
                // The lookup uses equality against the current category list. If the item is
                // absent, the result is -1 and no tab is selected. Selecting a tab runs the tab
                // listener, so the list scrolls to the top and clickCategoryButton runs as if the
                // user had tapped it.
                val categoryIndex = wishViewModel.wishCategories.value.indexOf(event.categoryItem)

                if (categoryIndex != -1) {
                    binding.tabCategory.selectTabAt(categoryIndex)
                }
            }
        }
    }

    /**
     * The sort sheet calls the view model's callback directly, so this fragment does nothing
     * further with the chosen sort.
     */
    private fun showSortDialog(
        sortList: List<SortAdapter.Sort>,
        onSortClickListener: (sort: SortAdapter.Sort) -> Unit
    ) {
        SortDialogFragment.newInstance(
            itemList = sortList,
            sortDialogListener = onSortClickListener
        ).show(requireActivity().supportFragmentManager, "SortBottomSheetDialog")
    }

    /**
     * Set by addCategoryTabs once tabs exist; the tab listener then allows event sending after the
     * first selection.
     */
    private var categoryTabsReady = false

    /**
     * Reset to false on each rebuild, so the selection made while adding tabs sends no analytics
     * event.
     */
    private var shouldSendCategoryEvent = false

    fun addCategoryTabs(categoryItems: List<MainWishViewModel.CategoryItem>) {
        categoryTabsReady = true
        shouldSendCategoryEvent = false

        // Passing item.isSelected to addTab selects that tab as it is added, which runs
        // onTabSelected immediately while shouldSendCategoryEvent is still false.
        categoryItems.forEach { item ->
            binding.tabCategory.addTab(
                binding.tabCategory.newTab().setText(item.category.name),
                item.isSelected
            )
        }
    }

    /**
     * Opens the product detail screen for the item's own seller.
     */
    fun moveProductPage(item: Item) {
        ProductDetailWebViewActivity.start(
            context = binding.root.context,
            itemId = item.id,
            sellerId = item.sellerId,
            itemEntryPath = "술킷리스트"
        )
    }

    /**
     * setView attaches the adapters before the observers start feeding them data; click listeners
     * are set last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setView()
        setViewModelObserver()
        setClickListeners()

    }

    private fun setView() {
        with(binding) {
            // Binds the layout to the view lifecycle, so data-bound views stop updating after the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            vm = wishViewModel

            layoutAddress.tvCount.isVisible = false
            layoutAddress.tvCountLabel.isVisible = false

            rvWish.addItemDecoration(SpacingItemDecoration(0.dp, 16.dp, 0.dp, 1))

            rvWish.adapter = wishAdapter
            rvFolder.adapter = folderAdapter

            rvWish.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The cast requires rvWish to use a LinearLayoutManager.
                    val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                    val lastPosition = layoutManager.findLastVisibleItemPosition()

                    // Checked only when the scroll state changes. Example: with 20 items, a last
                    // visible index of 19 equals 20 - 1, so the next page loads. An empty list
                    // gives a position of -1, which the first check rejects.
                    if (lastPosition >= 0 && lastPosition == wishAdapter.getItemCount() - 1) {
                        // No request is made while a load is running or when nextCursor is null,
                        // which means there are no more pages.
                        if (!wishViewModel.isLoading.value && wishViewModel.nextCursor != null) {
                            wishViewModel.fetchWishList()
                        }
                    }
                }
            })
        }
    }

    /**
     * Asks for confirmation first. The row leaves the adapter only later, when the view model
     * emits on removeItem.
     */
    fun removeItem(wish: Wish) {
        requireActivity().showDialog(
            title = "이 상품을 술킷리스트에서\n삭제할까요?",
            negativeButton = "닫기",
            positiveButton = "삭제",
            positiveFunction = {
                wishViewModel.removeWish(wish)
            }
        )
    }

    private fun createWishItemListener() = object : WishListAdapter.WishListListener {

        override fun onItemClick(wish: Wish) {
            moveProductPage(wish.item)
        }

        override fun onItemRemove(wish: Wish) {
            removeItem(wish)
        }

        override fun onPaymentClick(wish: Wish) {
            // The view model decides what follows a buy click and answers with an order sheet or a
            // seller page through handleEvent.
            wishViewModel.clickBuyButton(wish.item)
        }

        override fun onSortClick() {
            wishViewModel.clickSortButton()
        }

        // Passes the selected folder's renleRia, which is null when no folder is selected, to the
        // edit screen. The screen reports back through wishProductEditLauncher.
        override fun onProductEditClick() {
            WishProductEditActivity.start(
                wishProductEditLauncher,
                requireContext(),
                folderAdapter.getSelectedFolder().renleRia
            )
            wishViewModel.sendWishListEditClickEvent()
        }
    }

    companion object {
        /**
         * Intent extra key that the folder edit screen's result is read from in
         * renleRiaEditLauncher.
         */
        const val ARG_WISH_FOLDERS = "arg_wish_folders"

        fun newInstance(): MainWishFragment {
            return MainWishFragment()
        }
    }

    override fun getTabTitle(): String = "술킷리스트 탭"
}
