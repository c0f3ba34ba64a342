package shaker.bar.com.presentation.view.main.wish.product_edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FolderProductBinding
import app.util.compatColor
import app.util.compatDrawable
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showDialog
import app.util.startShowAnimation
import app.wish.RenleRia
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import wishlist.folder.ui.FolderListDialog

/**
 * 위시 상품 편집 화면 Activity 담당
 *  - 사전에 설정된 폴더 유형에 따라, 해당 폴더에 속한 상품 목록을 표시하고 관리합니다.
 */
@AndroidEntryPoint
class WishProductEditActivity :
    BaseProductEditActivity<FolderProductBinding>(R.layout.folder_product) {

    /**
     * ViewModel 인스턴스 생성
     * Hilt에 의해 주입된 Factory를 통해 ViewModel 생성
     */
    private val viewModel: WishProductEditViewModel by viewModels { createViewModelFactory() }

    /**
     * RecyclerView Adapter 지연 초기화
     * 최초 사용 시 생성
     */
    private val adapter: WishProductEditAdapter by lazy { createAdapter() }

    /**
     * ViewModel 생성 시 사용하는 Factory 인스턴스
     */
    @Inject
    lateinit var assistFactory: WishProductEditViewModel.AssistedFactory

    /**
     * 폴더 선택 BottomSheet Dialog 인스턴스
     * 폴더 이동 기능 사용 시 참조
     */
    private var folderListDialog: FolderListDialog? = null

    /**
     * Adapter 생성
     * @return WishProductEditAdapter 인스턴스
     */
    private fun createAdapter(): WishProductEditAdapter {
        return WishProductEditAdapter { onProductChecked(it) }
    }

    /**
     * 상품 체크 상태 변경 처리
     * @param wishProduct 상태가 변경된 상품
     */
    private fun onProductChecked(wishProduct: WishProductEditViewModel.WishProduct) {
        viewModel.clickProductCheckBox(wishProduct)
    }

    /**
     * ViewModel에서 발생한 이벤트 처리
     * @param event 처리할 이벤트 객체
     */
    private fun handleEvent(event: WishProductEditViewModel.ViewEvent) {
        when (event) {
            is WishProductEditViewModel.ViewEvent.ShowDeleteDialog -> {
                showDeleteDialog(event.title, event.message, event.onDeleteClick)
            }

            is WishProductEditViewModel.ViewEvent.ShowRenleRiaSelectBottomSheetDialog -> {
                showFolderSelectDialog(event.folders, event.onFolderSelect)
            }

            WishProductEditViewModel.ViewEvent.CloseRenleRiaSelectBottomSheetDialog -> {
                folderListDialog?.dismiss()
            }

            is WishProductEditViewModel.ViewEvent.ShowToastMessage -> {
                binding.tvToastMessage.text = event.message
                binding.tvToastMessage.startShowAnimation()
            }

            WishProductEditViewModel.ViewEvent.ProductListChanged -> {
                // This marks the result so the launcher passed to start can refresh its list. Once
                // set, it stays RESULT_OK even if the user leaves with the back button. Without
                // any change, the result remains the Android default RESULT_CANCELED.
                setResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * ViewModel의 상태 Flow들을 관찰
     * UI 업데이트 처리
     */
    private fun observeState() {
        // Each flow is collected in its own block because collecting one flow suspends that
        // coroutine. A later flow in the same block would not be reached while the earlier one
        // keeps emitting.
        repeatOnCreated {
            viewModel.error.collectLatest { error -> processError(error) }
        }

        repeatOnCreated {
            viewModel.isInitialized.collectLatest { isInitialized ->
                binding.layoutLoadingScreen.visibility = if (isInitialized) View.GONE else View.VISIBLE
            }
        }

        repeatOnCreated {
            viewModel.isLoading.collectLatest { isLoading ->
                binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }

        repeatOnCreated {
            viewModel.checkedCountText.collectLatest { checkedCount ->
                binding.tvCount.text = checkedCount
            }
        }

        repeatOnCreated {
            viewModel.wishProducts.collectLatest { wishProducts ->
                binding.layoutHeader.visibility = if (wishProducts.isNotEmpty()) View.VISIBLE else View.GONE
                binding.dividerHeader.visibility = if (wishProducts.isNotEmpty()) View.VISIBLE else View.GONE
                binding.rvProduct.visibility = if (wishProducts.isNotEmpty()) View.VISIBLE else View.GONE
                binding.layoutEmpty.visibility = if (wishProducts.isEmpty()) View.VISIBLE else View.GONE
                adapter.submitList(wishProducts)
            }
        }

        repeatOnCreated {
            viewModel.isAllChecked.collectLatest { isAllChecked ->
                binding.btnTotalCheckBox.setImageResource(
                    if (isAllChecked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
                )
            }
        }

        repeatOnCreated {
            // Delete and move always share one enabled state, and their colours and backgrounds
            // follow it.
            viewModel.isEnabledButton.collectLatest { isEnabled ->
                binding.btnFolderDelete.isEnabled = isEnabled
                binding.btnFolderMove.isEnabled = isEnabled

                binding.btnFolderDelete.setTextColor(
                    if (isEnabled) compatColor(R.color.red) else compatColor(R.color.gc_gray7)
                )

                binding.btnFolderDelete.background =
                    if (isEnabled) compatDrawable(R.drawable.custom_ripple_white_to_red)
                    else compatDrawable(R.drawable.bg_r4_fill_white_stroke_gray1)

                binding.btnFolderMove.background =
                    if (isEnabled) compatDrawable(R.drawable.custom_ripple_white_to_black)
                    else compatDrawable(R.drawable.bg_r4_fill_white_stroke_gray1)
            }
        }

        repeatOnCreated {
            // collectLatest cancels an unfinished handler when a newer event arrives. handleEvent
            // does not suspend, so every event is fully handled.
            viewModel.eventFlow.collectLatest { event ->
                handleEvent(event)
            }
        }
    }

    /**
     * UI 클릭 리스너 설정
     * 버튼 클릭 시 ViewModel의 해당 메서드 호출
     */
    private fun setupClickListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener { finish() }
        binding.btnTotalCheckBox.setOnSingleClickListener { viewModel.clickTotalCheckBox() }
        binding.btnFolderDelete.setOnSingleClickListener { viewModel.clickFolderDeleteButton() }
        binding.btnFolderMove.setOnSingleClickListener { viewModel.clickFolderMoveButton() }
    }

    /**
     * 상품 삭제 확인 Dialog 표시
     * @param title 다이얼로그 제목
     * @param message 다이얼로그 메시지
     * @param onDeleteClick 삭제 확인 시 실행할 콜백
     */
    private fun showDeleteDialog(title: String, message: String, onDeleteClick: () -> Unit) {
        showDialog(
            title = title,
            description = message,
            negativeButton = "닫기",
            positiveButton = "삭제",
            positiveFunction = onDeleteClick
        )
    }

    /**
     * 폴더 선택 BottomSheet Dialog 표시
     * @param folders 선택 가능한 폴더 목록
     * @param onFolderSelect 폴더 선택 시 실행할 콜백
     */
    private fun showFolderSelectDialog(folders: ArrayList<RenleRia>, onFolderSelect: (RenleRia?) -> Unit) {
        FolderListDialog.newInstance(
            showAddNewFolder = false,
            folders,
            object : FolderListDialog.FolderSelectListener {
                override fun onFolderClick(folder: RenleRia?) {
                    onFolderSelect(folder)
                }

                // The add-folder button is hidden by showAddFolderButton = false, so this callback
                // does nothing.
                override fun onAddNewFolderClick() {}
            }
        ).also {
            // The reference is kept so that CloseFolderSelectDialog can dismiss the dialog. Each
            // call replaces it, so only the most recently shown dialog is dismissed.
            folderListDialog = it
            folderListDialog?.show(supportFragmentManager, "renleRiaSelectBottomSheetDialog")
        }
    }

    /**
     * ViewModel 생성을 위한 Factory 반환
     * Intent Extra에서 전달된 RenleRia 객체를 사용
     * @return WishProductEditViewModel.ViewModelFactory 인스턴스
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // On API 33 and above the type-safe overload is used. Older versions use the deprecated
        // call with a safe cast. In both cases a missing extra gives null, which the toolbar title
        // treats as "전체 상품 편집".
        val currentFolder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("ARG_WISH_FOLDER", RenleRia::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("ARG_WISH_FOLDER") as? RenleRia
        }
        return WishProductEditViewModel.Factory(assistFactory, currentFolder)
    }

    /**
     * 초기 1회 UI 설정
     * 툴바, RecyclerView, 스크롤 리스너 설정
     */
    private fun setView() {
        // 툴바 타이틀
        binding.toolbar.setTitle(
            viewModel.currentFolder?.let { "${it.name} 상품 편집" } ?: "전체 상품 편집"
        )

        // Adapter Setup
        binding.rvProduct.adapter = adapter

        // Paging Support
        binding.rvProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // This cast throws if rvProduct is given a layout manager other than
                // LinearLayoutManager.
                val layoutManager = rv.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val currentSize = adapter.itemCount
                val lastIndex = currentSize - 1

                // Paging triggers only when the last item is visible, no request is running and
                // nextCursor still points to another page. The ">= 0" check skips NO_POSITION
                // (-1), which is returned while the list is empty. With 20 items, position 19
                // being visible starts the next load. The isLoading check keeps repeated
                // onScrolled calls from sending duplicate requests.
                if (lastVisibleItemPosition >= 0 && lastVisibleItemPosition == lastIndex && !viewModel.isLoading.value && viewModel.nextCursor != null) {
                    viewModel.getWishProducts()
                }
            }
        })
    }

    /**
     * 툴바 타이틀 (여기서는 사용하지 않음)
     * @return null
     */
    override fun getToolbarTitle(): String? {
        // Returns null because setView sets the toolbar title directly from the current folder.
        return null
    }

    /**
     * Activity 생성 시 호출
     * 모든 설정 메서드 호출
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setView reads viewModel, and its factory needs the injected assistFactory, so the
        // ViewModel must not be touched before super.onCreate.
        setView()
        observeState()
        setupClickListeners()
    }

    /**
     * Activity 소멸 시 호출
     * 폴더 선택 dialog 초기화
     */
    override fun onDestroy() {
        // The dialog reference is released so that the destroyed Activity no longer holds it.
        folderListDialog = null
        super.onDestroy()
    }

    companion object {
        /**
         * 상품 편집 Activity 시작 메서드
         * @param launch ActivityResultLauncher 인스턴스
         * @param context 호출하는 Context
         * @param renleRia 편집할 상품이 속한 폴더 (null 가능)
         */
        fun start(
            launch: ActivityResultLauncher<Intent>,
            context: Context,
            renleRia: RenleRia?
        ) {
            val intent = Intent(context, WishProductEditActivity::class.java).apply {
                // A null folder is stored as a null extra and read back as null, meaning all
                // products.
                putExtra("ARG_WISH_FOLDER", renleRia)
            }
            launch.launch(intent)
        }
    }
}
