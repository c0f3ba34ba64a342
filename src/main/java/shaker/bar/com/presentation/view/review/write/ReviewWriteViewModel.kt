/*
 * Holds the state of a screen for writing or editing a review: star rating, free text, photo
 * paths, tasting-note keywords in three groups (aroma, taste, finish) and four wine-taste levels.
 * On construction it starts parallel coroutines that load the user id, item information,
 * recommended wine taste, the keyword catalogue and the tooltip state. The screen pushes edits
 * through the update and remove methods into private MutableStateFlows and reads them back through
 * read-only views. A draft can be stored locally under orderId and restored later. saveReview
 * posts a new review and updateReview patches an existing one; both go through buildReviewRequest,
 * which turns the inputs into JSON and multipart request parts.
 */
package shaker.bar.com.presentation.view.review.write

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import app.review.ReviewItemInformation
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.prefs.ReviewDataRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.api2.AppPreferenceDataSource
import app.api2.ItemService
import app.api2.ReviewApi
import app.api2.UserApi
import shaker.bar.com.data.model.request.review.ReviewDetailData
import shaker.bar.com.data.model.request.review.ReviewDetailInput
import shaker.bar.com.data.model.request.review.ReviewInputForm
import shaker.bar.com.data.model.request.review.ReviewReq
import shaker.bar.com.data.model.request.review.ReviewTastingNoteReq
import shaker.bar.com.data.model.request.review.ServiceExperienceInput
import shaker.bar.com.domain.model.review.Review
import shaker.bar.com.domain.model.review.ReviewOptions
import shaker.bar.com.domain.model.review.TastingNote
import shaker.bar.com.domain.model.review.TastingNoteElement
import shaker.bar.com.domain.model.review.WineTaste
import shaker.bar.com.presentation.support.constant.ServiceType

/**
 * reviewId, writeMode and serviceExperienceInput are supplied at runtime through AssistedFactory,
 * and the other dependencies are injected. The constructor reviewId is used only by the init
 * loaders; fetchReview, saveReview and updateReview take their own reviewId argument, which
 * shadows it.
 */
class ReviewWriteViewModel @AssistedInject constructor(
    private val accountRepository: UserApi,
    private val reviewRepository: ReviewApi,
    internal val trackEventUseCase: TrackEventUseCase,
    private val productRepository: ItemService,
    private val localDataSource: ReviewDataRepository,
    private val dataStoreRepository: AppPreferenceDataSource,
    @Assisted private val reviewId: Int,
    @Assisted internal val writeMode: Boolean,
    @Assisted private val serviceExperienceInput: ServiceExperienceInput?,
) : BaseViewModel() {
    /**
     * Stays 0 until the loadUserId coroutine has finished, so a read made right after construction
     * can still see 0.
     */
    var userId: Int = 0
    /**
     * Set only by loadServiceExperienceOptions, and it is assigned before _review so that
     * collectors reacting to the new review find the options already present.
     */
    internal var reviewOptions: ReviewOptions? = null

    internal val _review = MutableStateFlow<Review?>(null)
    val review = _review.asStateFlow()


    /**
     * A SharedFlow with no replay, so only collectors that are active at the moment of emission
     * see the loading changes; a late subscriber gets no current value.
     */
    internal val _loading = MutableSharedFlow<Boolean>()
    val isLoading = _loading.asSharedFlow()
    private suspend fun showLoading() = _loading.emit(true)
    private suspend fun hideLoading() = _loading.emit(false)
    /**
     * Emits the server's Review after a successful post. With no replay, the screen must already
     * be collecting, or the event is dropped.
     */
    internal val _saveSuccess = MutableSharedFlow<Review>()
    val isSaveSuccess = _saveSuccess.asSharedFlow()


    /**
     * Null means no rating chosen yet; saveReview and updateReview return without sending anything
     * while it is null.
     */
    internal val _reviewRating = MutableStateFlow<Int?>(null)
    val reviewRating = _reviewRating.asStateFlow()

    internal val _reviewItemInformation = MutableStateFlow<List<ReviewItemInformation>>(emptyList())
    val reviewItemInformation = _reviewItemInformation.asStateFlow()

    internal val _aromaRecommendationsKeywords: MutableStateFlow<List<TastingNoteElement>> =
        MutableStateFlow(listOf())
    val aromaRecommendationsKeywords = _aromaRecommendationsKeywords.asStateFlow()
    internal val _tasteRecommendationsKeywords: MutableStateFlow<List<TastingNoteElement>> =
        MutableStateFlow(listOf())
    val tasteRecommendationsKeywords = _tasteRecommendationsKeywords.asStateFlow()
    internal val _finishRecommendationsKeywords: MutableStateFlow<List<TastingNoteElement>> =
        MutableStateFlow(listOf())
    val finishRecommendationsKeywords = _finishRecommendationsKeywords.asStateFlow()

    internal val _aromaSelectedKeywords: MutableStateFlow<List<TastingNoteElement>> =
        MutableStateFlow(listOf())
    val aromaSelectedKeywords = _aromaSelectedKeywords.asStateFlow()
    internal val _tasteSelectedKeywords: MutableStateFlow<List<TastingNoteElement>> =
        MutableStateFlow(listOf())
    val tasteSelectedKeywords = _tasteSelectedKeywords.asStateFlow()
    internal val _finishSelectedKeywords: MutableStateFlow<List<TastingNoteElement>> =
        MutableStateFlow(listOf())
    val finishSelectedKeywords = _finishSelectedKeywords.asStateFlow()

    /**
     * The full keyword catalogue. toTastingNoteElements resolves names against it, so lookups made
     * before loadTastingNoteElements completes find nothing.
     */
    internal val allTastingNotesKeywords: MutableStateFlow<MutableList<TastingNoteElement>> =
        MutableStateFlow(mutableListOf())
    val tastingNoteElements = allTastingNotesKeywords.asStateFlow()

    internal val _recommendationWineTaste = MutableStateFlow<WineTaste?>(null)
    val recommendationWineTaste = _recommendationWineTaste.asStateFlow()
    /**
     * Starts with a default WineTaste. A field left null means the level is not chosen, and
     * saveReview sends no wine taste while all four fields are null.
     */
    internal val _selectedWineTaste = MutableStateFlow(WineTaste())
    val selectedWineTaste = _selectedWineTaste.asStateFlow()

    internal val _tastingNoteExpanded = MutableStateFlow(false)
    val isTastingNoteExpanded = _tastingNoteExpanded.asStateFlow()


    private val _showReviewExpandableTooltip = MutableStateFlow(false)
    val showReviewExpandableTooltip = _showReviewExpandableTooltip.asStateFlow()


    private val _writingReview = MutableStateFlow(false)
    val isWritingReview = _writingReview.asStateFlow()

    private val _showTastingNote = MutableStateFlow(false)
    val isShowTastingNote = _showTastingNote.asStateFlow()

    /**
     * Key for the local draft. It defaults to -1, so the screen has to set it before
     * startReviewContentObserve or saveReviewDetailInputForm, or the draft is matched and stored
     * under -1.
     */
    var orderId: Int = -1
    /**
     * Public and mutable so the text input can write to it directly; its value is read when the
     * review is sent and when a draft is saved.
     */
    val reviewContent = MutableStateFlow<String>("")

    /**
     * Written only through updatePhotoFilePaths and turned into files by the transformFile
     * callback when the request is built.
     */
    private val photoFilePaths = MutableStateFlow<List<String>>(emptyList())

    /**
     * Each loader launches its own coroutine, so they run concurrently and may complete in any
     * order.
     */
    init {
        checkExpandableTooltip()
        loadUserId()
        loadReviewItemInformation()
        loadWineTaste()
        loadTastingNoteElements()
    }

    private fun loadReviewItemInformation() {
        viewModelScope.launch {
            // On failure the item information stays an empty list; nothing in this class retries
            // the call.
            reviewRepository.getReviewsItemInformation(reviewId).success {
                _reviewItemInformation.value = it
            }.failure().collect()
        }
    }

    // The tooltip is shown again once seven days have passed since it was last saved
    private fun checkExpandableTooltip() {
        // Reads the last saved timestamp in epoch milliseconds, with 0 meaning it was never saved.
        viewModelScope.launch {
            val date = dataStoreRepository.getReviewExpandableLastShowDate()
            if (date == 0L) {
                _showReviewExpandableTooltip.value = true
            }
            // With date 0 the difference equals the whole current epoch time, far above seven
            // days, so the final assignment also yields true and the earlier branch's value
            // stands.
            val current = System.currentTimeMillis() - date
            // Example: a date saved 6.9 days ago gives diffDays 6 because toDays truncates, so the
            // tooltip stays hidden until a full 7 days have passed.
            val diffDays = TimeUnit.MILLISECONDS.toDays(current)
            _showReviewExpandableTooltip.value = diffDays >= 7
        }
    }

    private fun loadTastingNoteElements() {
        viewModelScope.launch {
            // The result is copied into a MutableList; on failure the catalogue stays empty, and
            // toTastingNoteElements then matches no names.
            productRepository.getItemTastingNoteElements().success {
                allTastingNotesKeywords.value = it.toMutableList()
            }.failure().collect()
        }
    }

    private fun loadWineTaste() {
        viewModelScope.launch {
            // Loads the recommended taste levels for the constructor's reviewId; the value stays
            // null on failure.
            productRepository.getItemWineTaste(reviewId).success {
                _recommendationWineTaste.value = it
            }.failure().collect()
        }
    }

    /**
     * Decides whether the tasting-note section should start expanded: true when any wine-taste
     * level is above 0 or any keyword group is non-empty. Example: tannin 2 with the other levels
     * null gives true; an empty aroma list, a null taste and an empty finish list with no wine
     * taste give false.
     */
    internal fun isTastingNoteSelected(tastingNote: TastingNote?, wineTaste: WineTaste?): Boolean {
        if (tastingNote == null && wineTaste == null) {
            return false
        }
        if (wineTaste != null && ((wineTaste.body ?: 0) > 0 || (wineTaste.tannin ?: 0) > 0 || (wineTaste.sweetness ?: 0) > 0 || (wineTaste.acidity ?: 0) > 0)) {
            return true
        }
        if (tastingNote != null && (tastingNote.aroma.isNullOrEmpty()
                .not() || tastingNote.taste.isNullOrEmpty()
                .not() || tastingNote.finish.isNullOrEmpty().not())
        ) {
            return true
        }
        return false
    }

    /**
     * Maps keyword names to catalogue elements by exact name. Names with no match are dropped, so
     * ["a", "x"] with only "a" in the catalogue gives one element; a null list gives an empty
     * list.
     */
    internal fun toTastingNoteElements(tastingWords: List<String>?) =
        tastingWords?.let { arr -> arr.mapNotNull { name -> allTastingNotesKeywords.value.find { it.name == name } } }
            ?: listOf()

    /**
     * Runs inside the caller's coroutine. The review is published only when the options call
     * succeeds; no failure handler is attached here.
     */
    internal suspend fun loadServiceExperienceOptions(review: Review, serviceType: ServiceType) {
        reviewRepository.getReviewsOptionsServiceExperience(serviceType.id).success {
            reviewOptions = it
            _review.value = review
        }.collect()
    }

    fun fetchReview(reviewId: Int) {
        viewModelScope.launch {
            // Loading is shown when collection starts and hidden on both success and failure.
            reviewRepository.getReview(reviewId).onStart { showLoading() }.success { review ->
                _review.value = review
                _reviewRating.value = review.rate
                // Shows the tasting-note section only for the two category names compared in
                // setTastingNoteShowValue.
                setTastingNoteShowValue(review.item.category)
                // Server values replace only the groups that are present; a null group keeps
                // whatever selection was already held.
                review.reviewWineTaste?.let { _selectedWineTaste.value = it }
                review.reviewTastingNote?.let {
                    it.aroma?.let { aroma -> _aromaSelectedKeywords.value = aroma }
                    it.taste?.let { taste -> _tasteSelectedKeywords.value = taste }
                    it.finish?.let { finish -> _finishSelectedKeywords.value = finish }
                }
                // The expanded state follows the server review, not the current selections, so a
                // group left null is not counted here even if a selection already exists.
                _tastingNoteExpanded.value = isTastingNoteSelected(review.reviewTastingNote, review.reviewWineTaste)
                hideLoading()
            }.failure { hideLoading() }.collect()
        }
    }

    fun saveReview(
        reviewId: Int,
        orderId: Int,
        transformFile: suspend (List<String>) -> List<File?>,
    ) {
        viewModelScope.launch {
            // A missing rating ends the coroutine before loading is shown, so nothing is sent and
            // no event is emitted.
            val reviewRatingValue = this@ReviewWriteViewModel.reviewRating.value ?: return@launch
            // A tasting note is sent only when at least one of the three groups has a keyword;
            // otherwise the request carries no tasting-note part.
            val reviewTastingNote = if (aromaSelectedKeywords.value.isEmpty() && tasteSelectedKeywords.value.isEmpty() && finishSelectedKeywords.value.isEmpty()) {
                null
            } else {
                TastingNote(
                    aroma = aromaSelectedKeywords.value,
                    taste = tasteSelectedKeywords.value,
                    finish = finishSelectedKeywords.value
                )
            }
            // The update methods store levels of 0 or below as null, so a wine taste whose four
            // levels are all cleared is sent as no wine taste at all.
            val reviewWineTaste = selectedWineTaste.value.let {
                if (it.body == null && it.tannin == null && it.sweetness == null && it.acidity == null) {
                    null
                } else {
                    it
                }
            }
            val reviewContent = this@ReviewWriteViewModel.reviewContent.value
            // Uses the serviceExperienceInput passed in at construction. On success the result is
            // emitted on _saveSuccess and loading is not hidden here; only failure hides it.
            reviewRepository.postReview(
                reviewId,
                orderId,
                buildReviewRequest(
                    ReviewInputForm(
                        serviceExperienceInput = serviceExperienceInput,
                        reviewDetailInput = ReviewDetailInput(
                            reviewScore = reviewRatingValue,
                            reviewText = reviewContent,
                            reviewTastingNote = reviewTastingNote,
                            reviewWineTaste = reviewWineTaste,
                            reviewPhotoPaths = photoFilePaths.value
                        )
                    ),
                    transformFile
                )
            ).onStart { showLoading() }.success {
                _saveSuccess.emit(it)
            }.failure { hideLoading() }.collect()
        }
    }


    fun updateReview(
        reviewId: Int,
        transformFile: suspend (List<String>) -> List<File?>,
    ) {
        viewModelScope.launch {
            // Unlike saveReview, the service-experience part is rebuilt from the currently loaded
            // review, with a missing positive flag taken as false. Without a loaded review the
            // update is skipped.
            val serviceExperienceInput = review.value?.let {
                ServiceExperienceInput(
                    isPositiveServiceExperience = it.isPositiveServiceExperience
                        ?: false,
                    serviceExperienceOptions = it.serviceExperienceOptions,
                    serviceExperienceDetails = it.serviceExperienceDetails
                )
            } ?: return@launch
            val reviewRatingValue = this@ReviewWriteViewModel.reviewRating.value ?: return@launch
            val reviewTastingNote = if (aromaSelectedKeywords.value.isEmpty() && tasteSelectedKeywords.value.isEmpty() && finishSelectedKeywords.value.isEmpty()) {
                null
            } else {
                TastingNote(
                    aroma = aromaSelectedKeywords.value,
                    taste = tasteSelectedKeywords.value,
                    finish = finishSelectedKeywords.value
                )
            }
            val reviewWineTaste = selectedWineTaste.value.let {
                if (it.body == null && it.tannin == null && it.sweetness == null && it.acidity == null) {
                    null
                } else {
                    it
                }
            }
            val reviewContent = this@ReviewWriteViewModel.reviewContent.value
            // PATCH carries no orderId. The success result is handed to ReviewSubmitCoroutine, and
            // loading is hidden here only on failure.
            reviewRepository.patchReview(
                reviewId,
                buildReviewRequest(
                    ReviewInputForm(
                        serviceExperienceInput = serviceExperienceInput,
                        reviewDetailInput = ReviewDetailInput(
                            reviewScore = reviewRatingValue,
                            reviewText = reviewContent,
                            reviewTastingNote = reviewTastingNote,
                            reviewWineTaste = reviewWineTaste,
                            reviewPhotoPaths = photoFilePaths.value
                        )
                    ),
                    transformFile
                )
            ).onStart { showLoading() }.success { ReviewSubmitCoroutine(this@ReviewWriteViewModel)(it) }
                .failure { hideLoading() }.collect()
        }
    }

    fun setTastingNoteShowValue(categoryName: String) {
        // update replaces the flag with the result of comparing categoryName with the two fixed
        // category names; any other category hides the tasting note.
        _showTastingNote.update { "위스키" == categoryName || "와인" == categoryName }
    }

    fun sendReviewWriteViewEvent() {
        // One of two fixed labels is sent, depending on writeMode.
        val param = if (writeMode) "작성" else "수정"
        trackEventUseCase.reviewWriteViewEvent(param)
    }

    fun sendReviewWriteTastingKeywordClickEvent(categoryName: String) {
        trackEventUseCase.reviewWriteTastingKeywordClickEvent(categoryName)
    }

    fun removeAromaSelectedKeyword(keyword: TastingNoteElement) {
        // Removes only the first element equal to the keyword, working on a copy so the flow gets
        // a new list instance and collectors are notified.
        _aromaSelectedKeywords.update {
            val items = it.toMutableList()
            items.remove(keyword)
            items
        }
    }

    fun removeTasteSelectedKeyword(keyword: TastingNoteElement) {
        _tasteSelectedKeywords.update {
            val items = it.toMutableList()
            items.remove(keyword)
            items
        }
    }

    fun removeFinishSelectedKeyword(keyword: TastingNoteElement) {
        _finishSelectedKeywords.update {
            val items = it.toMutableList()
            items.remove(keyword)
            items
        }
    }

    fun updateAromaSelectedKeywords(aromaKeywords: List<TastingNoteElement>) {
        // Replaces the whole aroma selection with the given list rather than merging it.
        _aromaSelectedKeywords.update { aromaKeywords }
    }

    fun updateTasteSelectedKeywords(tasteKeywords: List<TastingNoteElement>) {
        _tasteSelectedKeywords.update { tasteKeywords }
    }

    fun updateFinishSelectedKeywords(finishKeywords: List<TastingNoteElement>) {
        _finishSelectedKeywords.update { finishKeywords }
    }

    fun updateSelectedWineTasteBody(body: Int) {
        // A level of 0 or below clears body to null, so it counts as unselected when the request
        // is built.
        _selectedWineTaste.update {
            it.copy(
                body = if (body > 0) body else null
            )
        }
    }

    fun updateSelectedWineTasteTannin(tannin: Int) {
        _selectedWineTaste.update {
            it.copy(
                tannin = if (tannin > 0) tannin else null
            )
        }
    }

    fun updateSelectedWineTasteSweetness(sweetness: Int) {
        _selectedWineTaste.update {
            it.copy(
                sweetness = if (sweetness > 0) sweetness else null
            )
        }
    }

    fun updateSelectedWineTasteAcidity(acidity: Int) {
        _selectedWineTaste.update {
            it.copy(
                acidity = if (acidity > 0) acidity else null
            )
        }
    }

    fun updateReviewRating(rating: Int) {
        // No range check; any Int is stored as given.
        _reviewRating.update { rating }
    }

    fun updatePhotoFilePaths(paths: List<String>) {
        photoFilePaths.update { paths }
    }

    fun startReviewContentObserve() {
        viewModelScope.launch {
            // The stored draft is a pair of an order id and the detail data. It is restored only
            // when that order id equals the current orderId, so a draft from another order is
            // ignored.
            val reviewDetailData = localDataSource.fetchReviewDetailData()
            if (orderId != reviewDetailData.first)
                return@launch
            val review = reviewDetailData.second
            // Nothing is restored when the draft has no score, even if it holds text or keywords.
            review.reviewScore?.let { score ->
                _reviewRating.update { score }
                // Marks the screen as being in the middle of writing only for a score above 0.
                _writingReview.update { score > 0 }
                review.reviewWineTaste?.let { wineTaste ->
                    _selectedWineTaste.update { wineTaste }
                }
                review.reviewTastingNote?.let { tastingNote ->
                    tastingNote.aroma?.let { aroma ->
                        _aromaSelectedKeywords.update { aroma }
                    }
                    tastingNote.taste?.let { taste ->
                        _tasteSelectedKeywords.update { taste }
                    }
                    tastingNote.finish?.let { finish ->
                        _finishSelectedKeywords.update { finish }
                    }
                }
                review.reviewText?.let { text ->
                    reviewContent.update { text }
                }
                // Expanded when the restored draft has any wine-taste level above 0 or any
                // non-empty keyword group, using the same rule as fetchReview.
                _tastingNoteExpanded.update {
                    isTastingNoteSelected(tastingNote = review.reviewTastingNote, wineTaste = review.reviewWineTaste)
                }
            }
        }
    }

    fun saveReviewDetailInputForm() {
        viewModelScope.launch {
            // The tasting note is always wrapped here, even with all three groups empty, and the
            // wine taste is stored as is; startReviewContentObserve reads this back.
            val reviewDetailData = ReviewDetailData(
                reviewScore = reviewRating.value,
                reviewText = reviewContent.value,
                reviewTastingNote = TastingNote(
                    aroma = aromaSelectedKeywords.value,
                    taste = tasteSelectedKeywords.value,
                    finish = finishSelectedKeywords.value
                ),
                reviewWineTaste = selectedWineTaste.value
            )
            // Overwrites any draft stored for this orderId.
            localDataSource.updateReviewDetailData(orderId, reviewDetailData)
        }
    }

    fun clickTastingNoteExpandButton() {
        // The toggle happens before the check below, so the check sees the new expanded value.
        _tastingNoteExpanded.update { it.not() }
        trackEventUseCase.reviewWriteTastingReviewClickEvent()
        // The tooltip date is saved only when the section is being opened while the tooltip is
        // visible; closing the section does not record it.
        if (_tastingNoteExpanded.value && _showReviewExpandableTooltip.value) {
            saveExpandableTooltip()
        }
    }

    fun saveExpandableTooltip() {
        viewModelScope.launch {
            // Saving the date and then hiding the tooltip restarts the seven-day period checked by
            // checkExpandableTooltip.
            dataStoreRepository.saveReviewExpandableTooltipLastShowDate()
            _showReviewExpandableTooltip.value = false
        }
    }

    private fun loadUserId() {
        viewModelScope.launch {
            userId = accountRepository.getUserId()
        }
    }

    private suspend fun buildReviewRequest(
        reviewInputForm: ReviewInputForm,
        transformFile: suspend (List<String>) -> List<File?>,
    ): ReviewReq {
        val serviceExperienceInput = reviewInputForm.serviceExperienceInput
        val reviewDetailInput = reviewInputForm.reviewDetailInput
        // The text is trimmed and sent as its own part labelled application/json, so surrounding
        // whitespace never reaches the server.
        val reviewContent = reviewDetailInput.reviewText.trim().toRequestBody("application/json".toMediaType())
        // Blank details become null and are left out; non-blank details are sent untrimmed.
        val serviceExperienceDetails = serviceExperienceInput?.serviceExperienceDetails?.let { details ->
            if (details.trim().isNotEmpty()) {
                details.toRequestBody("application/json".toMediaType())
            } else {
                null
            }
        }
        val requestBodyReviewTastingNote = reviewDetailInput.reviewTastingNote
        // encodeDefaults makes properties that still hold their default values appear in the JSON
        // instead of being omitted.
        val jsonPrototype = Json {
            encodeDefaults = true
            prettyPrint = true
            ignoreUnknownKeys = true
        }
        val tastingNoteRequestBody =
            requestBodyReviewTastingNote?.run {
                // Only element ids are sent. Example: aroma elements with ids 3 and 7 become [3,
                // 7], and a null group becomes an empty list.
                val extractedAroma = aroma?.map { it.id } ?: listOf()
                val extractedTaste = taste?.map { it.id } ?: listOf()
                val extractedFinish = finish?.map { it.id } ?: listOf()
                jsonPrototype.encodeToString<ReviewTastingNoteReq>(
                    ReviewTastingNoteReq(
                        extractedAroma, extractedTaste, extractedFinish
                    )
                ).toRequestBody("application/json".toMediaType())
            }

        val wineTasteRequestBody =
            reviewDetailInput.reviewWineTaste?.let {
                // The WineTaste is serialized whole, so with encodeDefaults any null level is
                // written out too.
                val body = jsonPrototype.encodeToString<WineTaste>(it)
                body.toRequestBody("application/json".toMediaType())
            }
        // transformFile turns the stored paths into files; an empty result leaves images null, so
        // the request has no image parts.
        val photoParts =
            transformFile(reviewDetailInput.reviewPhotoPaths).takeIf { it.isNotEmpty() }?.let { it.toImageParts() }
        // An empty service-experience options list is sent as null, just like a missing
        // service-experience input.
        return ReviewReq(
            rate = reviewDetailInput.reviewScore,
            text = reviewContent,
            isPositiveServiceExperience = serviceExperienceInput?.isPositiveServiceExperience,
            serviceExperienceDetails = serviceExperienceDetails,
            serviceExperienceOptions = serviceExperienceInput?.serviceExperienceOptions?.takeIf { it.isNotEmpty() },
            reviewTastingNote = tastingNoteRequestBody,
            reviewWineTaste = wineTasteRequestBody,
            images = photoParts
        )
    }

    // Missing files are sent as empty text parts so the image positions are kept
    private fun List<File?>.toImageParts(): List<MultipartBody.Part> {
        // Every part uses the form field name "images", so the server receives them as one
        // repeated field in list order.
        return map { file ->
            if (file == null) {
                val requestBody = "".toRequestBody("text/plain".toMediaTypeOrNull())
                MultipartBody.Part.createFormData(
                    "images", "", requestBody
                )
            } else {
                val imageBody: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                val imageName = file.name
                MultipartBody.Part.createFormData(
                    "images", imageName, imageBody
                )
            }
        }
    }

    /**
     * Dagger fills the injected constructor parameters, and create supplies the three runtime
     * values.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(reviewId: Int, writeMode: Boolean, serviceExperienceInput: ServiceExperienceInput?): ReviewWriteViewModel
    }

    /**
     * Carries the runtime values into ViewModelProvider, so the ViewModel can be built through the
     * standard provider and keep its state across configuration changes.
     */
    class Factory(
        private val assistedFactory: AssistedFactory,
        private val reviewId: Int,
        private val writeMode: Boolean,
        private val serviceExperienceInput: ServiceExperienceInput?,
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds the ViewModel only when this class can be assigned to the requested type; any
            // other request throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(ReviewWriteViewModel::class.java)) {
                return assistedFactory.create(reviewId, writeMode, serviceExperienceInput) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
