/*
 * Lets a user rate and review an ordered item, or edit an existing review, with text, up to five
 * photos and tasting-note keywords. The mode comes from intent extras: a missing or non-positive
 * review id means a new review built from the parcelled order, and otherwise the view model
 * fetches the review by id. onCreate wires views, listeners and flow collectors first, then loads
 * data, so every emission from the view model lands on views that are already bound. Photos come
 * from the camera or the system picker as path strings. On save, the view model is handed
 * resolvePhotoPaths, which turns URLs, content URIs and file paths into Files and re-encodes HEIC
 * files to JPEG.
 */
package shaker.bar.com.presentation.view.review.write

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RatingBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.PopupMenu
import androidx.compose.runtime.getValue
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ReviewWriteBinding
import app.order.Order
import app.binding.KeyboardVisibilityObserver
import app.review.list.InformationAdapter
import app.review.list.PhotoAdapter
import app.ui.list.PreviewItemDecoration
import app.ui.theme.EvsanoTheme
import app.ui.list.setItem
import app.util.asBoldClickable
import app.util.changePartialColor
import app.util.dp
import app.util.hideKeyboard
import app.util.parseAsIndentLeadingSpanBuilder
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.showCsDialog
import app.util.showDialog
import app.util.showShortToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import shaker.bar.com.R
import shaker.bar.com.data.model.request.review.ServiceExperienceInput
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.review.Review
import shaker.bar.com.domain.model.review.TastingNoteElement
import shaker.bar.com.presentation.dialog.ReviewPolicyDialog
import shaker.bar.com.presentation.view.main.MainActivity
import shaker.bar.com.presentation.view.review.list.ReviewListActivity
import shaker.bar.com.presentation.view.review.write.TastingNoteKeywordAddBottomSheet.KeywordType as TastingNoteType

/**
 * Passes the layout resource to ReviewWriteActivityBase and listens for keyboard visibility
 * changes so the bottom button bar can be hidden while the keyboard is open.
 */
class ReviewWriteActivity :
    ReviewWriteActivityBase(
        R.layout.activity_review_write
    ),
    KeyboardVisibilityObserver.KeyboardStateListener {

    /**
     * Exposes the base class binding as a ReviewWriteBinding. It is internal so that other classes
     * in the module, such as the animator listener and the information handler, can reach the
     * views.
     */
    internal val viewBinding: ReviewWriteBinding get() = binding

    companion object {

        /**
         * Matched in onRequestPermissionsResult so that a camera grant can resume launchCamera.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 101

        private const val ARG_ORDER = "arg_order"
        /**
         * Result extra key: finishWithResult adds the order id under this key when a new review is
         * saved.
         */
        private const val ARG_ORDER_ID = "order_id"
        /**
         * Result extra key: finishWithResult stores the edited review under this key as a JSON
         * string.
         */
        private const val ARG_REVIEW = "arg_review"
        /**
         * A positive value under this key switches the screen into edit mode (see isNewReview).
         */
        private const val ARG_REVIEW_ID = "arg_review_id"
        private const val ARG_ITEM_ID = "arg_item_id"
        private const val ARG_SERVICE_EXPERIENCE_INPUT = "arg_service_experience_input"
        private const val ARG_IS_MORE_WRITE_REVIEW = "arg_is_more_write_review"
        private const val ARG_MORE_WRITE_REVIEW_TITLE = "arg_more_write_review_title"

        /**
         * Returns the intent instead of starting it. No review id is added, so the screen opens in
         * new-review mode. The more-write flag makes back show the discard dialog and makes the
         * toolbar use reviewWriteTitle.
         */
        fun createReviewMoreWriteIntent(context: Context, order: Order, reviewWriteTitle: String): Intent {
            return Intent(context, ReviewWriteActivity::class.java).apply {
                putExtra(ARG_ORDER, order)
                putExtra(ARG_ITEM_ID, order.item.id)
                putExtra(ARG_IS_MORE_WRITE_REVIEW, true)
                putExtra(ARG_MORE_WRITE_REVIEW_TITLE, reviewWriteTitle)
            }
        }

        /**
         * Launches through the caller's result launcher so that the caller receives the order id
         * once the review is saved.
         */
        fun startReviewCreateActivity(
            context: Context,
            startForResult: ActivityResultLauncher<Intent>,
            order: Order,
            serviceExperienceInput: ServiceExperienceInput
        ) {
            // A non-Activity context makes this a silent no-op.
            if (context !is Activity) return
            startForResult.launch(
                Intent(context, ReviewWriteActivity::class.java).apply {
                    putExtra(ARG_ORDER, order)
                    putExtra(ARG_ITEM_ID, order.item.id)
                    putExtra(ARG_SERVICE_EXPERIENCE_INPUT, serviceExperienceInput)
                }
            )
        }

        /**
         * Only the review id and item id are sent; no order is sent, because edit mode loads
         * everything through viewModel.fetchReview.
         */
        fun startReviewModifyActivity(context: Context, reviewId: Int, itemId: Int) {
            if (context !is Activity) return
            context.startActivity(
                Intent(context, ReviewWriteActivity::class.java).apply {
                    putExtra(ARG_REVIEW_ID, reviewId)
                    putExtra(ARG_ITEM_ID, itemId)
                }
            )
        }
    }

    /**
     * Built lazily on first access, and the factory then reads the lazy intent-backed fields. The
     * first access therefore has to happen after the intent is available, which onCreate
     * guarantees.
     */
    private val viewModel: ReviewWriteViewModel by viewModels {
        ReviewWriteViewModel.Factory(
            assistedFactory = assistedFactory,
            reviewId = itemId,
            writeMode = isNewReview,
            serviceExperienceInput = serviceExperienceInput
        )
    }
    /**
     * Read by the viewModels factory, so it must be set before viewModel is first touched.
     */
    @Inject
    lateinit var assistedFactory: ReviewWriteViewModel.AssistedFactory

    /**
     * Created in onCreate and released in onDestroy. It reports changes through
     * onKeyboardStateChanged.
     */
    private lateinit var keyboardObserver: KeyboardVisibilityObserver
    /**
     * Absolute path of the file handed to the camera as EXTRA_OUTPUT. Only the most recent launch
     * is remembered, and onCameraResult reads it back.
     */
    private var pendingPhotoPath: String? = null

    /**
     * Lazily built adapter for the information ViewPager2. It is internal so that code outside
     * this class can submit pages to it.
     */
    internal val informationAdapter by lazy { InformationAdapter() }

    /**
     * Bridges adapter events: onMenu opens the camera/library popup, updatePhotoFilePath pushes
     * the adapter's current path list to the view model, and showLimitedToast warns once the
     * five-photo cap is hit.
     */
    private val photoAdapter by lazy {
        PhotoAdapter(object : PhotoAdapter.Listener {
            override fun onMenu(view: View) {
                showPhotoMenu(view)
            }

            override fun onRemove(path: String) {
                photoPaths.remove(path)
            }

            override fun updatePhotoFilePath(paths: List<String>) {
                viewModel.updatePhotoFilePaths(paths)
            }

            override fun showLimitedToast() {
                showShortToast("사진은 최대 5장까지만 올릴 수 있습니다.")
            }
        })
    }

    private val photoPaths = mutableListOf<String>()

    /**
     * Defaults to 0 when the extra is missing.
     */
    private val itemId by lazy { intent.getIntExtra(ARG_ITEM_ID, 0) }

    private val reviewId by lazy { intent.getIntExtra(ARG_REVIEW_ID, 0) }

    /**
     * True when the review id extra is absent (default 0) or non-positive. For example,
     * startReviewModifyActivity with id 42 gives false, while both create paths never set it and
     * so give true.
     */
    internal val isNewReview by lazy { intent.getIntExtra(ARG_REVIEW_ID, 0) <= 0 }

    /**
     * Defaults to false, so only createReviewMoreWriteIntent turns on the discard dialog and the
     * custom title.
     */
    private val isMoreWriteReview by lazy { intent.getBooleanExtra(ARG_IS_MORE_WRITE_REVIEW, false) }

    /**
     * Uses the typed getParcelableExtra on API 33 and above and the deprecated call with a safe
     * cast below that. The result is null when absent, as in the modify and more-write intents.
     */
    private val serviceExperienceInput by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ARG_SERVICE_EXPERIENCE_INPUT, ServiceExperienceInput::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(ARG_SERVICE_EXPERIENCE_INPUT) as? ServiceExperienceInput
        }
    }

    /**
     * Posts the indicator update to the main looper, so the redraw runs as a later message instead
     * of inside the pager's own selection callback.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            Handler(Looper.getMainLooper()).post {
                updateIndicator(position)
            }
        }
    }

    /**
     * Launchers must be registered before the activity starts, so they are field initializers.
     * maxItems is read from photoAdapter.remainCount() once, right here, which also forces the
     * lazy photoAdapter to be created at construction.
     */
    private val photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(
                maxItems = photoAdapter.remainCount()
            )
        ) { uris ->
            onPhotosPicked(uris)
        }

    /**
     * The result's data is not used. The photo is already written to the file at pendingPhotoPath.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCameraResult(result)
        }

    override fun getPageType2(): String = "리뷰 작성 페이지"

    /**
     * Any move gesture while a view has focus hides the keyboard and clears focus. The event is
     * still passed to super, so scrolling and child touches keep working.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_MOVE) {
            currentFocus?.let { currentView ->
                hideKeyboard()
                currentView.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Order matters here: new-review state is put into the view model first, then views, listeners
     * and collectors are set up, and loadReviewData runs last so its results reach ready
     * collectors.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes this activity both as host and as KeyboardStateListener.
        keyboardObserver = KeyboardVisibilityObserver(this, this)
        // Only new reviews need the order id and category up front; edit mode gets its data from
        // fetchReview.
        if (isNewReview) {
            viewModel.orderId = getOrder().id
            viewModel.setTastingNoteShowValue(getOrder().item.category)
            viewModel.startReviewContentObserve()
        }
        setView()
        setupClickListeners()
        observeViewModel()
        registerTastingNoteResultListener()
        loadReviewData()

    }

    /**
     * Cleanup runs before super.onDestroy while the binding is still reachable.
     */
    override fun onDestroy() {
        // Deletes every file in the app's external pictures directory. That covers camera captures
        // and bitmaps saved from URLs, since both are created there by createImageFile.
        deleteTempImages()
        viewBinding.vpInformation.unregisterOnPageChangeCallback(pageChangeListener)
        keyboardObserver.onDestroy()
        super.onDestroy()
    }

    /**
     * The button bar is hidden at once when the keyboard opens, but shown again only 200 ms after
     * it closes.
     */
    override fun onKeyboardStateChanged(isKeyboardOpen: Boolean) {
        if (isKeyboardOpen) {
            viewBinding.layoutButton.isVisible = false
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                showButtonDelayed()
            }, 200)
        }

    }

    /**
     * Only the camera request code is handled here; every other code falls through to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {

            // A single non-granted entry counts as a denial.
            val denied = grantResults.any { it != PackageManager.PERMISSION_GRANTED }

            if (denied) {
                showCameraPermissionDialog()
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            } else {
                // launchCamera checks the permission again before it builds the capture intent.
                launchCamera()
            }
            return
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Returns early when external storage is unavailable (null) or the directory does not exist.
     * Only the directory's direct files are deleted.
     */
    private fun deleteTempImages() {
        val picturePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?.takeIf { it.exists() }
            ?: return
        picturePath.listFiles()?.forEach { file -> file.delete() }
    }

    /**
     * The positive button sends the user to this app's system settings page so the camera
     * permission can be granted there.
     */
    private fun showCameraPermissionDialog() {
        showDialog(
            title = "리뷰 사진을 촬영하기 위해 카메라 권한을 허용해주세요.",
            negativeButton = "닫기",
            positiveButton = "설정 열기",
            positiveFunction = {
                openSettingsFromDialog()
            }
        )
    }

    private fun openSettingsFromDialog() {
        openAppSettings()
    }

    /**
     * The package URI points ACTION_APPLICATION_DETAILS_SETTINGS at this app's own detail screen.
     */
    private fun openAppSettings() {
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        settingsIntent.data = Uri.parse("package:$packageName")
        startActivity(settingsIntent)
    }

    /**
     * There are three exits before launch: no permission requests it and returns, and
     * onRequestPermissionsResult calls back in on grant; a device with no camera app returns
     * silently; an IOException shows the support dialog.
     */
    private fun launchCamera() {
        val cameraPermission = Manifest.permission.CAMERA
        if (ContextCompat.checkSelfPermission(this, cameraPermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(cameraPermission),
                CAMERA_PERMISSION_REQUEST_CODE
            )
            // Returning here keeps the capture from starting before the user has answered the
            // permission prompt.
            return
        }

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).also {
            // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE. The
            // non-local return then leaves launchCamera entirely.
            if (it.resolveActivity(packageManager) == null) {
                return
            }
        }
        var photoFile: File? = null
        try {
            photoFile = createImageFile()
            // This must match the authority of a FileProvider declared for the app, or
            // getUriForFile will fail.
            val authority = "shaker.bar.com.fileProvider"
            val photoUri = FileProvider.getUriForFile(this, authority, photoFile)
            // Recorded before launching so that onCameraResult can find the file the camera writes
            // to.
            pendingPhotoPath = photoFile.absolutePath
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            cameraLauncher.launch(cameraIntent)
        } catch (ex: IOException) {
            showCsDialog()
        }
    }

    private fun createImageFile(): File {
        // The millisecond timestamp keeps quick successive captures from sharing a name, giving
        // names of the form JPEG_<yyyyMMdd_HHmmssSSS>.jpg. This function only builds the File
        // object; nothing is written yet.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + ".jpg"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File(storageDir, imageFileName)
    }

    /**
     * Re-parses the extra on every call. A missing extra, or one of the wrong type, yields a
     * default Order(), so callers never see null.
     */
    private fun getOrder(): Order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableExtra(ARG_ORDER, Order::class.java)
    } else {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<Parcelable>(ARG_ORDER) as? Order
    } ?: Order()

    /**
     * New reviews bind the order's item right away. Edits wait for fetchReview, whose result
     * arrives through the review collector in observeViewModel.
     */
    private fun loadReviewData() {
        if (isNewReview) {
            bindItem(getOrder().item)
        } else {
            viewModel.fetchReview(reviewId)
        }
    }

    private fun onPhotosPicked(uris: List<Uri>) {
        addPhotoUris(uris)
    }

    /**
     * Both the toolbar back button and the system back press go through handleBack, so the
     * draft-saving and discard rules apply the same way to each.
     */
    private fun setupClickListeners() {
        viewBinding.toolbar.btnBack.setOnSingleClickListener {
            handleBack()
        }
        viewBinding.toolbar.btnPolicy.setOnSingleClickListener {
            showReviewPolicy()
        }
        viewBinding.btnRegister.run {
            // Starts disabled. Only the rating collector and onRatingSmallChanged enable it, once
            // the rating is above zero.
            isEnabled = false
            setOnSingleClickListener {
                onRegisterClick(it)
            }
        }
        viewBinding.layoutTooltip.setOnSingleClickListener {
            onTooltipClick(it)
        }

        // Registered with enabled = true, so it takes over the default back behaviour for as long
        // as this activity is alive.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            }
        )
    }

    /**
     * The bottom sheet must publish its result under this exact request key. The listener is tied
     * to this activity's lifecycle.
     */
    private fun registerTastingNoteResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "TastingNoteKeywordAddBottomSheetDialog_RequestKey",
            this
        ) { requestKey, bundle ->
            onTastingNoteKeywordResult(requestKey, bundle)
        }
    }

    /**
     * Reads the keyword type and the keyword list from the bundle keys the bottom sheet writes.
     */
    private fun onTastingNoteKeywordResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "TastingNoteKeywordAddBottomSheetDialog_RequestKey" -> {
                val type = BundleCompat.getSerializable(bundle, "bundle_key_type", TastingNoteType::class.java)
                val keywords = BundleCompat.getParcelableArrayList(
                    bundle,
                    "bundle_key_keywords",
                    TastingNoteElement::class.java
                )
                // A null or unknown type is ignored. A null keyword list is passed on as an empty
                // list, which replaces that category's selection with nothing.
                when (type) {
                    TastingNoteType.AROMA -> viewModel.updateAromaSelectedKeywords(keywords ?: emptyList())
                    TastingNoteType.TASTE -> viewModel.updateTasteSelectedKeywords(keywords ?: emptyList())
                    TastingNoteType.FINISH -> viewModel.updateFinishSelectedKeywords(keywords ?: emptyList())
                    else -> Unit
                }
            }
        }
    }

    private fun showButtonDelayed() {
        viewBinding.layoutButton.isVisible = true
    }

    /**
     * Fills both the large and the compact thumbnail and name, because runEntranceAnimation
     * switches from the large pair to the compact one.
     */
    internal fun bindItem(item: Item) {
        viewBinding.viewThumbBig.setItem(item)
        viewBinding.viewThumbSmall.setItem(item)
        viewBinding.tvItemNameBig.text = item.name
        viewBinding.tvItemNameSmall.text = item.name
    }

    private fun showReviewPolicy() {
        val dialog = ReviewPolicyDialog()
        dialog.showReviewPolicyDialog(this)
    }

    /**
     * A draft is saved only when some rating exists (non-null). The more-write flow then asks for
     * confirmation; every other flow finishes immediately.
     */
    private fun handleBack() {
        viewModel.reviewRating.value?.let {
            viewModel.saveReviewDetailInputForm()
        }
        if (isMoreWriteReview) showDiscardDialog() else finish()
    }

    /**
     * Only the negative button carries an action here: "stop" finishes the screen, and the
     * positive button is left to showDialog's own handling.
     */
    private fun showDiscardDialog() {
        showDialog(
            title = "리뷰 작성을 그만할까요?",
            description = "소중한 리뷰를 작성해주시면 더 나은 한잔마켓을 만드는 데 큰 도움이 됩니다.",
            negativeButton = "그만하기",
            positiveButton = "계속 작성하기",
            negativeFunction = ::finishFromDialog
        )
    }

    private fun finishFromDialog() {
        finish()
    }

    /**
     * The progress spinner is shown here and hidden again by the isSaveSuccess or error collector.
     */
    private fun onRegisterClick(@Suppress("unused") view: View) {
        viewBinding.progress.isVisible = true
        if (isNewReview) saveNewReview() else updateExistingReview()
    }

    /**
     * Passes resolvePhotoPaths as a function so the view model can turn the stored path strings
     * into upload files when it saves.
     */
    private fun saveNewReview() {
        viewModel.saveReview(getOrder().seller.serviceType, getOrder().id, ::resolvePhotoPaths)
    }

    private fun updateExistingReview() {
        // updateReview runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before it completes.
        lifecycleScope.launch {
            viewModel.updateReview(reviewId, ::resolvePhotoPaths)
        }
    }

    private fun finishAfterRegistration(review: Review) {
        finishWithResult(review)
    }

    private fun finishAfterModification(review: Review) {
        finishWithResult(review)
    }

    /**
     * Reuses the launching intent as the result data and then finishes.
     */
    private fun finishWithResult(review: Review) {
        if (isNewReview) {
            // New reviews return only the order id, so the launcher of startReviewCreateActivity
            // can tell which order was reviewed.
            intent
                .apply { putExtra(ARG_ORDER_ID, getOrder().id) }
                .also { setResult(Activity.RESULT_OK, it) }
        } else {
            // Edits return the whole review serialized with kotlinx.serialization, so Review has
            // to stay serializable.
            intent
                .apply { putExtra(ARG_REVIEW, Json.encodeToString(review)) }
                .also { setResult(Activity.RESULT_OK, it) }
        }
        finish()
    }

    /**
     * "My review list" navigates away; "OK" sets the result and finishes.
     */
    internal fun showRegisterSuccessDialog(review: Review) {
        showDialog(
            title = "리뷰가 정상적으로 등록되었습니다.",
            negativeButton = "내 리뷰 목록",
            positiveButton = "확인",
            negativeFunction = ::goToMyReviewList,
            positiveFunction = { finishAfterRegistration(review) }
        )
    }

    private fun goToMyReviewList() {
        navigateToMyReviews()
    }

    /**
     * Brings back the main screen on its my-page tab, then opens the user's review list on top of
     * it. This method does not call finish itself.
     */
    private fun navigateToMyReviews() {
        MainActivity.returnToMain(this, MainActivity.ARG_TAB_MYPAGE)
        ReviewListActivity.startMyReviewActivity(this, viewModel.userId)
    }

    /**
     * Only a confirm button is offered, and it sets the result and finishes.
     */
    internal fun showModifySuccessDialog(review: Review) {
        showDialog(
            title = "리뷰가 정상적으로 수정되었습니다.",
            positiveButton = "확인",
            positiveFunction = { finishAfterModification(review) }
        )
    }

    private fun onTooltipClick(@Suppress("unused") view: View) {
        viewModel.saveExpandableTooltip()
    }

    /**
     * A cancelled or failed capture is ignored. The file reserved for it is left for
     * deleteTempImages.
     */
    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Null means no capture was set up, so nothing is added.
            val path = pendingPhotoPath ?: return
            photoAdapter.addItems(listOf(path))
        }
    }

    // 이미지 최적화 로직 (임시파일로 jpeg 변환)
    private fun toJpegIfHeic(file: File): File {

        // Non-HEIC files pass through untouched. When conversion fails, the original file is
        // returned so the photo is not lost.
        if (!isHeicFile(file)) return file

        val compressedFile = compressAndRotateImage(file) ?: return file

        return compressedFile
    }
    // (URL 이미지 다운로드 → Bitmap)
    private suspend fun decodeUrlToBitmap(url: String): Bitmap =
        withContext(Dispatchers.IO) {
            // Runs on Dispatchers.IO. Network or stream exceptions are not caught here; they
            // propagate to resolvePhotoPaths and its caller.
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        }

    // Bitmap을 JPEG 형태의 File로 저장
    private fun saveBitmapToFile(bitmap: Bitmap): File {
        // The file goes into the external pictures directory, so deleteTempImages removes it in
        // onDestroy.
        val imageFile = createImageFile()
        FileOutputStream(imageFile).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
        return imageFile
    }
    /**
     * Decodes the whole image, re-encodes it as JPEG at quality 100 into cacheDir under the
     * source's file name, and copies the EXIF orientation tag across. Both IOException and
     * NullPointerException, such as a decode that returns null, show a toast and return null.
     */
    private fun compressAndRotateImage(source: File): File? {
        return try {
            // 원본 Bitmap 로드
            val originalBitmap = BitmapFactory.decodeFile(source.absolutePath)

            // EXIF 정보에서 방향 값 읽기
            val exifInterface = ExifInterface(source.absolutePath)
            // Read before re-encoding, because Bitmap.compress writes no EXIF data, so the tag
            // would otherwise be lost.
            val orientation = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION)

            // Bitmap을 JPEG로 변환
            val outputStream = ByteArrayOutputStream()

            // Quality 100 keeps detail. The point is a format change, not a smaller file.
            originalBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                outputStream
            )

            val compressedData = outputStream.toByteArray()

            // 임시 JPEG 파일 생성
            val tempFile = File(cacheDir, source.name)

            // The bytes are written in one block and the stream is closed before ExifInterface
            // reopens the same file.
            FileOutputStream(tempFile).apply {
                write(compressedData)
                flush()
                close()
            }

            // 회전 정보 복원
            if (orientation != null) {
                // The pixels stay as decoded, and the copied orientation tag lets viewers apply
                // the same rotation as the original.
                val tempExifInterface = ExifInterface(tempFile.absolutePath)
                tempExifInterface.setAttribute(
                    ExifInterface.TAG_ORIENTATION,
                    orientation
                )
                tempExifInterface.saveAttributes()
            }

            tempFile

        } catch (e: IOException) {
            showShortToast("사진을 변경 혹은 제거 후 다시 시도해주세요.\n해당 문제가 지속적으로 발생 시 문의 바랍니다.")
            null
        } catch (e: NullPointerException) {
            showShortToast("사진을 변경 혹은 제거 후 다시 시도해주세요.\n해당 문제가 지속적으로 발생 시 문의 바랍니다.")
            null
        }
    }

    /**
     * Substring match on the name, so only the exact forms .heic and .HEIC count. For example,
     * photo.Heic is not treated as HEIC.
     */
    private fun isHeicFile(file: File): Boolean =
        file.name.contains(".heic") || file.name.contains(".HEIC")

    private fun copyUriToTempFile(context: Context, uri: Uri): File? {
        return try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            val tempFile = File.createTempFile("temp_image", ".jpg", context.cacheDir)
            FileOutputStream(tempFile).use { output ->
                inputStream?.use { input -> input.copyTo(output) }
            }
            tempFile
        } catch (e: Exception) {
            showShortToast("사진을 변경 혹은 제거 후 다시 시도해주세요.\n해당 문제가 지속적으로 발생 시 문의 바랍니다.")
            null
        }
    }


    /**
     * Paths that cannot be resolved are dropped by mapNotNull, and the rest keep their order. For
     * example, [https URL, content URI, missing path] becomes two files, then HEIC conversion runs
     * on each.
     */
    internal suspend fun resolvePhotoPaths(photoPath: List<String>): List<File> {
        val resolvedFiles = photoPath.mapNotNull { path ->
            resolvePhotoPath(path, viewModelContext)
        }

        // HEIC인 경우에만 jpeg 형태로 변환
        return resolvedFiles.map { file ->
            toJpegIfHeic(file)
        }
    }

    /**
     * Checks run in this order: http(s) URL downloads and re-saves, content URI copies into cache,
     * an existing local path is used as is, and anything else yields null.
     */
    private suspend fun resolvePhotoPath(path: String, context: Context): File? {
        return when {
            // URL 이미지 (http / https)
            isHttpUrl(path) -> {
                // Images already uploaded, such as those loaded by bindReview, arrive as URLs and
                // are downloaded again so they can be sent as files.
                val bitmap = decodeUrlToBitmap(path)
                saveBitmapToFile(bitmap)
            }

            // content uri
            isContentUri(path) -> {
                // Each call creates a new temp file in cacheDir, named temp_image with a unique
                // suffix and a .jpg extension.
                copyUriToTempFile(context, path.toUri())
            }

            // 실제 로컬 파일 경로
            isFilePath(path) -> File(path).takeIf { it.exists() }
            // 그 외
            else -> null
        }
    }

    /**
     * The root view's context belongs to this activity.
     */
    private val viewModelContext: Context
        get() = viewBinding.root.context


    private fun isHttpUrl(path: String): Boolean =
        path.startsWith("https://") || path.startsWith("http://")

    private fun isContentUri(path: String): Boolean =
        path.startsWith("content://")

    /**
     * Already true only for existing files, so the takeIf in resolvePhotoPath checks the same
     * thing a second time.
     */
    private fun isFilePath(path: String): Boolean =
        File(path).exists()
    // 이미지 최적화 로직 END

    private fun updateIndicator(position: Int) {
        // The dots are rebuilt only when their count differs from the number of pages. After that,
        // each dot just gets its background swapped. For example, with 3 pages and position 1, dot
        // 1 gets the selected drawable and dots 0 and 2 the other.
        val size = viewModel.reviewItemInformation.value.size
        if (viewBinding.layoutInformationIndicator.childCount != size) {
            viewBinding.layoutInformationIndicator.removeAllViews()
            repeat(size) { i ->
                View(viewBinding.root.context).apply {
                    layoutParams = LinearLayoutCompat.LayoutParams(8.dp, 8.dp).also {
                        it.leftMargin = if(i>0)8.dp else 0
                    }
                }.also {
                    viewBinding.layoutInformationIndicator.addView(it)
                }
            }
        }
        viewBinding.layoutInformationIndicator.children.forEachIndexed { index, view ->
            view.setBackgroundResource(if (index == position) R.drawable.bg_round100_blk90_8dp else R.drawable.bg_round100_blk10_8dp)
        }
    }

    /**
     * Each page is shifted by -(2·width + margin)·position so the neighbouring pages pull inward
     * and show as previews. With 38dp and 16dp the offset is 92dp, so the page at position 1 is
     * drawn 92dp further left.
     */
    private fun setupInformationPager(width: Int, margin: Int) {
        val offsetPx = width + margin + width
        viewBinding.vpInformation.apply {
            registerOnPageChangeCallback(pageChangeListener)
            addItemDecoration(PreviewItemDecoration(width, margin))
            setPageTransformer { page, position ->
                page.translationX = -offsetPx * position
            }
        }
    }

    /**
     * setting rbSmall.rating also fires onRatingSmallChanged, because RatingBar reports
     * programmatic changes too. That pushes the rating to the view model and enables the register
     * button.
     */
    internal fun bindReview(review: Review) {
        viewBinding.rbSmall.rating = review.rate.toFloat()
        viewBinding.editContent.setText(review.text)
        viewBinding.tvContentCount.text = "${review.text.length} / 1000"
        viewBinding.tvContentCount.isVisible = review.text.length >= 900
        photoAdapter.setItem(review.reviewImages.map { it.url })
    }

    /**
     * animatedValue is an Int because the animator was built with ofInt. Assigning layoutParams
     * back triggers a new layout at the square size.
     */
    private fun updateThumbnailSize(binding: ReviewWriteBinding, animation: ValueAnimator) {
        val size = animation.animatedValue as Int
        binding.viewThumbBig.layoutParams.apply {
            width = size
            height = size
        }.also(binding.viewThumbBig::setLayoutParams)
    }

    /**
     * Reads positions and sizes from the current layout, so it has to run after the views are laid
     * out. The large thumbnail slides and shrinks onto the compact one, the names crossfade, the
     * large rating bar scales onto the small one, and the sections fade up 20dp in a stagger.
     */
    private fun runEntranceAnimation() {
        val offsetPx = 20.dp.toFloat()
        viewBinding.apply {
            // The thumbnail's X runs from its current x to the compact thumbnail's start margin.
            val targetTranslationX = viewBinding.viewThumbBig.x
            val startTranslationX = viewBinding.viewThumbSmall.run {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart?.toFloat() ?: 0f
            }
            // Cancels the thumbnail's current y and adds the compact thumbnail's top margin. For
            // example, y = 300 px with a 16 px margin gives -284 px. A missing MarginLayoutParams
            // counts as 0.
            val startTranslationY = -1f * viewBinding.viewThumbBig.y + (viewBinding.viewThumbSmall.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.let { it ?: 0 }
            val startWidth = viewBinding.viewThumbBig.width
            val targetWidth = viewBinding.viewThumbSmall.width

            // Width goes from the large size to the compact size, and updateThumbnailSize applies
            // it as a square on each frame.
            val thumbnailSizeAnimator = ValueAnimator.ofInt(startWidth, targetWidth).apply {
                addUpdateListener { updateThumbnailSize(viewBinding, it) }
            }
            AnimatorSet().apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                playTogether(
                    ObjectAnimator.ofFloat(viewBinding.viewThumbBig, View.TRANSLATION_X, targetTranslationX, startTranslationX),
                    ObjectAnimator.ofFloat(viewBinding.viewThumbBig, View.TRANSLATION_Y, startTranslationY),
                    thumbnailSizeAnimator
                )
                addListener(ReviewWriteActivityAnimatorListener(viewBinding))
            }.start()
            // Clearing the thumbnail's END constraint leaves it anchored by its remaining
            // constraints while it shrinks and moves.
            val constraintSet = ConstraintSet()
            val parent = viewBinding.layoutAlternative
            constraintSet.clone(parent)
            constraintSet.clear(viewBinding.viewThumbBig.id, ConstraintSet.END)
            constraintSet.applyTo(parent)
            AnimatorSet().apply {
                startDelay = 200
                duration = 200
                playTogether(
                    ObjectAnimator.ofFloat(viewBinding.layoutItemNameBig, View.ALPHA, 0f),
                    ObjectAnimator.ofFloat(viewBinding.layoutItemNameSmall, View.ALPHA, 1f)
                )
                addListener(object: AnimatorListenerAdapter(){
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        viewBinding.layoutItemNameBig.visibility = View.GONE
                    }
                })
            }.start()
            // The scale factors are dimension ratios. For example, a small width of 120 against a
            // large width of 240 gives scaleX 0.5.
            val bigRatingBarWidth = resources.getDimension(R.dimen.rating_bar_big_width)
            val bigRatingBarHeight = resources.getDimension(R.dimen.rating_bar_big_height)
            val smallRatingBarWidth = resources.getDimension(R.dimen.rating_bar_small_width)
            val smallRatingBarHeight = resources.getDimension(R.dimen.rating_bar_small_height)

            // Moves the large bar onto the small bar's y, 3dp higher. When the animation ends, the
            // large bar is hidden and the small one shown, so only the small bar's listener stays
            // live.
            val rattingBarTranslationY = -1f * viewBinding.rbBig.y + viewBinding.rbSmall.y - 3.dp
            AnimatorSet().apply {
                startDelay = 200
                duration = 400
                playTogether(
                    ObjectAnimator.ofFloat(viewBinding.rbBig, View.SCALE_X, smallRatingBarWidth / bigRatingBarWidth),
                    ObjectAnimator.ofFloat(viewBinding.rbBig, View.SCALE_Y, smallRatingBarHeight / bigRatingBarHeight),
                    ObjectAnimator.ofFloat(viewBinding.rbBig, View.TRANSLATION_Y, rattingBarTranslationY)
                )
                addListener(object: AnimatorListenerAdapter(){
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        viewBinding.rbBig.isVisible = false
                        viewBinding.rbSmall.isVisible = true
                    }
                })
            }.start()
            // From here on each section fades to full opacity while rising from 20dp below,
            // starting 400–500 ms after the thumbnail animation begins.
            AnimatorSet().apply {
                startDelay = 400
                duration = 500
                playTogether(
                    ObjectAnimator.ofFloat(viewBinding.dividerRatingBar, View.ALPHA, 1f),
                    ObjectAnimator.ofFloat(viewBinding.dividerRatingBar, View.TRANSLATION_Y, offsetPx, 0f),
                )
            }.start()
            AnimatorSet().apply {
                startDelay = 400
                duration = 500
                playTogether(
                    ObjectAnimator.ofFloat(viewBinding.composeTastingNote, View.ALPHA, 1f),
                    ObjectAnimator.ofFloat(viewBinding.composeTastingNote, View.TRANSLATION_Y, offsetPx, 0f),
                )
            }.start()
            AnimatorSet().apply {
                startDelay = 500
                duration = 500
                playTogether(
                    ObjectAnimator.ofFloat(viewBinding.dividerTastingNote, View.ALPHA, 1f),
                    ObjectAnimator.ofFloat(viewBinding.dividerTastingNote, View.TRANSLATION_Y, offsetPx, 0f),
                )
            }.start()
            AnimatorSet().apply {
                startDelay = 500
                duration = 500
                playTogether(
                    ObjectAnimator.ofFloat(viewBinding.layoutTooltip, View.ALPHA, 1f),
                    ObjectAnimator.ofFloat(viewBinding.layoutTooltip, View.TRANSLATION_Y, offsetPx, 0f),
                )
            }.start()
            AnimatorSet().apply {
                startDelay = 500
                duration = 500
                playTogether(
                    ObjectAnimator.ofFloat(viewBinding.layoutTooltip, View.ALPHA, 1f),
                    ObjectAnimator.ofFloat(viewBinding.layoutTooltip, View.TRANSLATION_Y, offsetPx, 0f),
                )
            }.start()
            AnimatorSet().apply {
                startDelay = 500
                duration = 500
                playTogether(
                    ObjectAnimator.ofFloat(viewBinding.layoutContent, View.ALPHA, 1f),
                    ObjectAnimator.ofFloat(viewBinding.layoutContent, View.TRANSLATION_Y, offsetPx, 0f),
                )
            }.start()
            AnimatorSet().apply {
                startDelay = 500
                duration = 500
                playTogether(
                    ObjectAnimator.ofFloat(viewBinding.layoutInformation, View.ALPHA, 1f),
                    ObjectAnimator.ofFloat(viewBinding.layoutInformation, View.TRANSLATION_Y, offsetPx, 0f),
                )
            }.start()
            AnimatorSet().apply {
                startDelay = 500
                duration = 500
                playTogether(
                    ObjectAnimator.ofFloat(viewBinding.layoutPhoto, View.ALPHA, 1f),
                    ObjectAnimator.ofFloat(viewBinding.layoutPhoto, View.TRANSLATION_Y, offsetPx, 0f),
                )
            }.start()
            AnimatorSet().apply {
                startDelay = 500
                duration = 500
                playTogether(
                    ObjectAnimator.ofFloat(viewBinding.layoutCaution, View.ALPHA, 1f),
                    ObjectAnimator.ofFloat(viewBinding.layoutCaution, View.TRANSLATION_Y, offsetPx, 0f),
                )
                // The click-blocking overlay goes away only when this last staggered animation
                // ends, so input stays blocked until the layout settles at about 1 s.
                addListener(object: AnimatorListenerAdapter(){
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        viewClickBlock.visibility = View.GONE
                    }
                })
            }.start()
            // Fades the button bar in from zero.
            AnimatorSet().apply {
                startDelay = 200
                duration = 200
                playTogether(
                    ObjectAnimator.ofFloat(viewBinding.layoutButton, View.ALPHA, 0f, 1f),
                )
            }.start()
        }
    }

    /**
     * Sends the recommendations for the given type, all tasting-note elements and the current
     * selection to the bottom sheet. The when over the enum is exhaustive, so a new type needs its
     * own branch here. The tag combines type and round, for example "AROMA_2", and the chosen
     * keywords come back through registerTastingNoteResultListener.
     */
    private fun navigateToKeywordBottomSheet(
        type: TastingNoteType,
        roundId: Int,
        savedTastingNotes: List<TastingNoteElement>,
        supportFragmentManager: FragmentManager,
    ) {
        val recommendations = when (type) {
            TastingNoteType.AROMA -> viewModel.aromaRecommendationsKeywords.value
            TastingNoteType.TASTE -> viewModel.tasteRecommendationsKeywords.value
            TastingNoteType.FINISH -> viewModel.finishRecommendationsKeywords.value
        }
        // The lists are copied into ArrayLists because newInstance takes ArrayList arguments.
        TastingNoteKeywordAddBottomSheet.newInstance(
            ArrayList(recommendations),
            ArrayList(viewModel.tastingNoteElements.value),
            ArrayList(savedTastingNotes),
            type,
        ).show(supportFragmentManager, "${type.name}_$roundId")
    }

    /**
     * Each flow is collected as Compose state bound to the lifecycle. A recomposition then passes
     * fresh lists, including the selection the add callbacks send to the bottom sheet.
     */
    internal fun setupTastingNoteCompose() {
        viewBinding.composeTastingNote.setContent {
            // 상태 구독
            val aromaKeywords by viewModel.aromaSelectedKeywords.collectAsStateWithLifecycle()
            // Each category is collected separately, so a change in one category does not reset
            // the others.
            val tasteKeywords by viewModel.tasteSelectedKeywords.collectAsStateWithLifecycle()
            val finishKeywords by viewModel.finishSelectedKeywords.collectAsStateWithLifecycle()
            val wineTaste by viewModel.selectedWineTaste.collectAsStateWithLifecycle()
            val recommendationWineTaste by viewModel.recommendationWineTaste.collectAsStateWithLifecycle()
            val isTastingNoteExpanded by viewModel.isTastingNoteExpanded.collectAsStateWithLifecycle()

            // Wraps the section in the app theme so the composable picks up the shared styling.
            EvsanoTheme {
                TastingNoteSection(
                    aromaKeywords = aromaKeywords,
                    tasteKeywords = tasteKeywords,
                    finishKeywords = finishKeywords,
                    selectedWineTaste = wineTaste,
                    recommendationWineTaste = recommendationWineTaste,
                    isExpanded = isTastingNoteExpanded,
                    onClickExpand = { viewModel.clickTastingNoteExpandButton() },
                    onClickAddRoundAroma = {
                        navigateToKeywordBottomSheet(
                            type = TastingNoteType.AROMA,
                            roundId = it,
                            savedTastingNotes = aromaKeywords,
                            supportFragmentManager = supportFragmentManager
                        )
                    },
                    onClickDeleteRoundAroma = {
                        viewModel.removeAromaSelectedKeyword(it)
                    },
                    onClickAddRoundTaste = {
                        navigateToKeywordBottomSheet(
                            type = TastingNoteType.TASTE,
                            roundId = it,
                            savedTastingNotes = tasteKeywords,
                            supportFragmentManager = supportFragmentManager
                        )
                    },
                    onClickDeleteRoundTaste = {
                        viewModel.removeTasteSelectedKeyword(it)
                    },
                    onClickAddRoundFinish = {
                        navigateToKeywordBottomSheet(
                            type = TastingNoteType.FINISH,
                            roundId = it,
                            savedTastingNotes = finishKeywords,
                            supportFragmentManager = supportFragmentManager
                        )
                    },
                    onClickDeleteRoundFinish = {
                        viewModel.removeFinishSelectedKeyword(it)
                    }
                )
            }
        }
    }
    /**
     * Fires on every change, programmatic ones included, and each call restarts the entrance
     * animation. Converting with toInt truncates, so 3.5 becomes 3.
     */
    private fun onRatingBigChanged(@Suppress("unused") ratingBar: RatingBar, rating: Float, @Suppress("unused") fromUser: Boolean) {
        viewModel.updateReviewRating(rating.toInt())
        runEntranceAnimation()
    }

    /**
     * Enables the register button for any rating above 0, the same rule the rating collector
     * applies.
     */
    private fun onRatingSmallChanged(@Suppress("unused") ratingBar: RatingBar, rating: Float, @Suppress("unused") fromUser: Boolean) {
        viewModel.updateReviewRating(rating.toInt())
        viewBinding.btnRegister.isEnabled = rating > 0f
    }

    /**
     * Copies the text field's focus onto the scroll container's activated state so its appearance
     * can follow focus.
     */
    private fun onContentFocusChanged(@Suppress("unused") view: View, focused: Boolean) {
        viewBinding.nsvContentContainer.isActivated = focused
    }

    /**
     * The menu's items are handled by onPhotoMenuItemClick.
     */
    private fun showPhotoMenu(view: View) {
        PopupMenu(this, view).apply {
            menuInflater.inflate(R.menu.avatar_menu, menu)
            setOnMenuItemClickListener(::onPhotoMenuItemClick)
            show()
        }
    }

    /**
     * Camera goes through the permission-checked launchCamera, and the library opens the picker
     * limited to images. Returning false for any other item leaves it unhandled.
     */
    private fun onPhotoMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.photoBtn -> {
                launchCamera()
                return true
            }
            R.id.libraryBtn -> {
                photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                return true
            }
            else -> return false
        }

    }

    private fun addPhotoUris(uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            photoAdapter.addItems(uris.map { it.toString() })
        }
    }

    /**
     * Each flow is collected with collectLatest, so a new emission cancels the previous handler's
     * work.
     */
    private fun observeViewModel() {
        repeatOnCreated {
            viewModel.error.collectLatest {
                viewBinding.progress.isVisible = false
                showCsDialog()
            }
        }
        repeatOnCreated {
            viewModel.isLoading.collectLatest {
                viewBinding.progress.isVisible = it
            }
        }
        repeatOnCreated {
            viewModel.reviewRating.collectLatest {
                // A null rating counts as 0, which keeps the button disabled.
                viewBinding.btnRegister.isEnabled = (it ?: 0) > 0
            }
        }
        repeatOnCreated {
            viewModel.isWritingReview.collectLatest {
                // The view model decides when the compact writing layout should animate in, in
                // addition to the large rating bar's own trigger.
                if (it) runEntranceAnimation()
            }
        }
        repeatOnCreated {
            viewModel.review.collectLatest { review ->
                review?.let {
                    bindItem(it.item)
                    bindReview(it)
                }
            }
        }
        repeatOnCreated {
            viewModel.isSaveSuccess.collectLatest { review ->
                viewBinding.progress.isVisible = false
                // Which success dialog opens depends on the mode. Both dialogs lead to
                // finishWithResult.
                if (isNewReview) showRegisterSuccessDialog(review) else showModifySuccessDialog(review)
            }
        }
        repeatOnCreated {
            // A new handler is built for each emission and invoked with the current information
            // list.
            viewModel.reviewItemInformation.collectLatest { ReviewWriteActivityInformationHandler(this@ReviewWriteActivity)(it) }
        }
        repeatOnCreated {
            viewModel.showReviewExpandableTooltip.collectLatest {
                viewBinding.layoutTooltip.isVisible = it
            }
        }
        // Unlike the other blocks, this one is passed to repeatOnResumed rather than
        // repeatOnCreated.
        repeatOnResumed {
            viewModel.sendReviewWriteViewEvent()
        }
        repeatOnCreated {
            viewModel.isShowTastingNote.collectLatest {
                viewBinding.composeTastingNote.isVisible = it
            }
        }
    }

    /**
     * Sets the data-binding variables, the toolbar title, the rating listeners, the pager and the
     * photo list, the text watcher and the guide texts, and finally mounts the tasting-note
     * Compose content.
     */
    private fun setView() {
        viewBinding.apply {
            // A lifecycle owner is required for observable values referenced in the layout to
            // update the views.
            lifecycleOwner = this@ReviewWriteActivity
            viewModel = this@ReviewWriteActivity.viewModel
            isNewReview = this@ReviewWriteActivity.isNewReview
            toolbar.apply {
                // The title depends on the mode: a new more-write review uses the passed title
                // (null if absent), another new review uses the step-two title, and an edit uses
                // the edit title.
                setTitle(
                    if (this@ReviewWriteActivity.isNewReview) {
                        if (isMoreWriteReview) intent.getStringExtra(ARG_MORE_WRITE_REVIEW_TITLE) else "리뷰 작성(2/2)"
                    } else {
                        "리뷰 수정"
                    }
                )
            }
            rbBig.setOnRatingBarChangeListener(this@ReviewWriteActivity::onRatingBigChanged)
            rbSmall.setOnRatingBarChangeListener(this@ReviewWriteActivity::onRatingSmallChanged)
            vpInformation.adapter = informationAdapter
            // Uses 38dp for the preview width and 16dp for the margin, which gives the 92dp page
            // offset.
            setupInformationPager(38.dp, 16.dp)
            rvPhoto.adapter = photoAdapter
            editContent.apply {
                setOnFocusChangeListener(this@ReviewWriteActivity::onContentFocusChanged)
                // Mirrors bindReview's counter rule while the user types.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        viewBinding.tvContentCount.text = "${s.toString().length} / 1000"
                        // The counter appears only from 900 characters on. For example, 899
                        // characters keeps it hidden, while 900 shows "900 / 1000".
                        viewBinding.tvContentCount.isVisible = s.toString().length >= 900
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            }
            viewBinding.tvContentInputDesc.changePartialColor(
                target = "맛, 향, 상품의 특징, 함께 먹은 음식",
                color = ContextCompat.getColor(root.context, R.color.blak70)
            )
            tvReviewGuide01.text = parseAsIndentLeadingSpanBuilder(R.string.review_write_provide_guide1)
            tvReviewGuide02.run {
                // LinkMovementMethod is needed for the clickable span in this text to receive
                // taps, and that span opens the review policy dialog.
                movementMethod = LinkMovementMethod.getInstance()
                text = parseAsIndentLeadingSpanBuilder(R.string.review_write_provide_guide2)
                    .asBoldClickable("리뷰 운영정책 보기", false, true) { showReviewPolicy() }
            }
            setupTastingNoteCompose()
        }
    }
}
