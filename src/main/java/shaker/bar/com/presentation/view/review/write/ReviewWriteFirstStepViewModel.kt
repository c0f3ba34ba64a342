/*
 * Drives the first step of writing a review for an order, where the user rates the service
 * experience as positive or negative, ticks review options and types feedback. On creation it
 * reads the order from the saved state, sets a pickup or shipping question title by service type,
 * fetches that type's option lists, and then restores a locally saved draft if it belongs to the
 * same order. Button, option and text handlers change the single ScreenState flow. The next-step
 * event is emitted on a one-shot flow, and saving writes the same fields back to the local
 * repository.
 */
package shaker.bar.com.presentation.view.review.write

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api2.ReviewApi
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.prefs.ReviewDataRepository
import app.order.Order
import shaker.bar.com.data.model.request.review.ServiceExperienceData
import shaker.bar.com.data.model.request.review.ServiceExperienceInput
import shaker.bar.com.domain.model.review.ReviewOptions
import shaker.bar.com.presentation.support.constant.ServiceType
import app.ui.appbar.ThumbnailUiModel

@HiltViewModel
class ReviewWriteFirstStepViewModel @Inject constructor(
    private val reviewRepository: ReviewApi,
    private val reviewLocalDataSource: ReviewDataRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Holds all UI state, replaced as a whole by copy in every update. The two button flags stay
     * null until a choice is made or restored. selectedReviewOptions holds option values picked
     * from whichever list reviewOptions currently shows.
     */
    data class ScreenState(
        val isLoading: Boolean = false,
        val thumbnailUiModel: ThumbnailUiModel? = null,
        val serviceType: ServiceType? = null,
        val serviceExperienceQuestionTitle: String = "",
        val isPositiveButtonSelected: Boolean? = null,
        val isNegativeButtonSelected: Boolean? = null,
        val feedBackTitleText: String = "",
        val feedBackText: String = "",
        val reviewOptions: List<ReviewOptions.Option>? = null,
        val selectedReviewOptions: Set<Int> = emptySet()
    )

    private val mutableOrder = MutableStateFlow<Order?>(null)
    val order: StateFlow<Order?> = mutableOrder.asStateFlow()

    private val mutableScreenState = MutableStateFlow(ScreenState())
    val screenState: StateFlow<ScreenState> = mutableScreenState.asStateFlow()

    /**
     * With no replay and no extra buffer, an emit reaches only collectors active at that moment;
     * if none is collecting, the event is dropped rather than queued.
     */
    private val mutableNavigateToProductReviewInput = MutableSharedFlow<ServiceExperienceInput>(replay = 0, extraBufferCapacity = 0)
    val navigateToProductReviewInput: SharedFlow<ServiceExperienceInput> = mutableNavigateToProductReviewInput.asSharedFlow()

    /**
     * Set only by the success block of the options request; until then both button handlers and
     * the draft restore read null option lists.
     */
    private var reviewDetail: ReviewOptions? = null

    init {
        // If the navigation argument is missing, nothing is loaded and the screen keeps its
        // default state.
        savedStateHandle.get<Order>("arg_order")?.let { order ->
            val serviceExperienceTitle: String
            val serviceType = ServiceType.getServiceTypeById(order.item.serviceType)
            mutableOrder.value = order
            when (serviceType) {
                ServiceType.Partner, ServiceType.Store,
                ServiceType.CU, ServiceType.CuBar, ServiceType.TelvaTroShop -> {
                    serviceExperienceTitle = "픽업 경험은 어떠셨나요?"
                }
                ServiceType.Shipment, ServiceType.GlobalShipment -> {
                    serviceExperienceTitle = "배송 경험은 어떠셨나요?"
                }
            }
            mutableScreenState.update {
                it.copy(
                    isLoading = false,
                    serviceType = serviceType,
                    serviceExperienceQuestionTitle = serviceExperienceTitle,
                    thumbnailUiModel = ThumbnailUiModel(
                        imageUrl = order.item.thumbnailImage,
                        status = order.item.statusText.takeIf { text -> text.isNotEmpty() },
                        groupPurchaseAchievementRateText = order.item.groupPurchaseAchievementRateText.takeIf { text -> text.isNotEmpty() },
                        timeSaleDeadlineText = order.item.timeSaleDeadline.takeIf { text -> text.isNotEmpty() },
                        vivinoScore = order.item.vivinoScore,
                        emblems = order.item.emblems
                    )
                )
            }
            // The options request starts only after the order is stored, because the draft restore
            // it triggers compares against mutableOrder.
            loadServiceExperience(serviceType)
        }
    }

    private fun loadServiceExperience(type: ServiceType) {
        viewModelScope.launch {
            reviewRepository.getReviewsOptionsServiceExperience(type.id)
                .onStart {
                    // Loading is raised when collection starts and is cleared by one of the
                    // updates in loadServiceExperienceData.
                    mutableScreenState.update { it.copy(isLoading = true) }
                }
                .success {
                    reviewDetail = it
                    // The draft is restored only after reviewDetail is set, so the restored choice
                    // can show its matching option list.
                    loadServiceExperienceData()
                }
                .collect()
        }
    }

    // Restores the locally saved service experience input when it belongs to the current order
    private fun loadServiceExperienceData() {
        viewModelScope.launch {
            val localData = reviewLocalDataSource.fetchServiceExperienceData()
            mutableOrder.value?.let { order ->
                if (order.id == localData.first) {
                    val isPositive = localData.second.isPositiveServiceExperience
                    if (isPositive != null) {
                        val reviewOptions: List<ReviewOptions.Option>?
                        val questionTitle: String
                        if (localData.second.isPositiveServiceExperience == true) {
                            questionTitle = "어떤 점이 만족스러우셨나요?"
                            reviewOptions = reviewDetail?.positiveOptions
                        } else {
                            questionTitle = "어떤 점이 아쉬우셨나요?"
                            reviewOptions = reviewDetail?.negativeOptions
                        }
                        mutableScreenState.update {
                            it.copy(
                                isLoading = false,
                                isPositiveButtonSelected = isPositive,
                                isNegativeButtonSelected = !isPositive,
                                feedBackTitleText = questionTitle,
                                feedBackText = localData.second.serviceExperienceDetails ?: "",
                                reviewOptions = reviewOptions,
                                selectedReviewOptions = localData.second.serviceExperienceOptions?.toSet() ?: setOf()
                            )
                        }
                    }
                    // Returning here skips the trailing update, because the restoring update has
                    // already cleared the loading flag.
                    return@launch
                }
            }
            // Reached when there is no current order or the saved draft belongs to another order;
            // only the loading flag changes.
            mutableScreenState.update { it.copy(isLoading = false) }
        }
    }

    fun onFeedbackTextChanged(text: String) {
        mutableScreenState.update { it.copy(feedBackText = text) }
    }

    fun onNegativeButtonClick() {

        // Tapping the already selected button keeps the current ticks. Switching sides clears them
        // because the values belong to the other option list.
        if (mutableScreenState.value.isNegativeButtonSelected == true) {
            return
        }

        mutableScreenState.update {
            it.copy(
                isPositiveButtonSelected = false,
                isNegativeButtonSelected = true,
                feedBackTitleText = "어떤 점이 아쉬우셨나요?",
                reviewOptions = reviewDetail?.negativeOptions,
                selectedReviewOptions = setOf()
            )
        }
    }

    fun onNextButtonClick() {
        viewModelScope.launch {

            // The positive flag is checked first. When neither button has been chosen, the result
            // is null and no event is emitted.
            val positiveServiceExperience = when {
                mutableScreenState.value.isPositiveButtonSelected == true -> {
                    true
                }

                mutableScreenState.value.isNegativeButtonSelected == true -> {
                    false
                }

                else -> null
            }

            positiveServiceExperience?.let {
                // Options are sent as a list built from the set, so each value appears once.
                mutableNavigateToProductReviewInput.emit(
                    ServiceExperienceInput(
                        isPositiveServiceExperience = positiveServiceExperience,
                        serviceExperienceOptions = mutableScreenState.value.selectedReviewOptions.toList(),
                        serviceExperienceDetails = mutableScreenState.value.feedBackText
                    )
                )
            }
        }
    }

    fun onPositiveButtonClick() {

        // The same guard as the negative button, so a repeated tap keeps the current selection.
        if (mutableScreenState.value.isPositiveButtonSelected == true) {
            return
        }

        mutableScreenState.update {
            it.copy(
                isPositiveButtonSelected = true,
                isNegativeButtonSelected = false,
                feedBackTitleText = "어떤 점이 만족스러우셨나요?",
                reviewOptions = reviewDetail?.positiveOptions,
                selectedReviewOptions = setOf()
            )
        }
    }

    /**
     * Toggles one value. For example, with {2, 5} selected, passing 5 gives {2}, and passing 3
     * gives {2, 3, 5}.
     */
    fun onReviewOptionChanged(optionValue: Int) {
        // The new set is built from a snapshot of the value and then written back, rather than
        // being computed inside update.
        val selectedReviewOptions = mutableScreenState.value.selectedReviewOptions
        val options = if (selectedReviewOptions.contains(optionValue)) {
            selectedReviewOptions.minus(optionValue)
        } else {
            selectedReviewOptions.plus(optionValue)
        }
        mutableScreenState.update { it.copy(selectedReviewOptions = options) }
    }

    /**
     * The draft is stored under the caller's orderId. loadServiceExperienceData restores it later
     * only when that id equals the current order's id.
     */
    fun onSaveServiceExperienceInput(orderId: Int) {
        viewModelScope.launch {
            val positiveServiceExperience = when {
                mutableScreenState.value.isPositiveButtonSelected == true -> {
                    true
                }

                mutableScreenState.value.isNegativeButtonSelected == true -> {
                    false
                }

                else -> null
            }

            // Nothing is saved until a button has been chosen, so an earlier draft for the order
            // is left as it was.
            positiveServiceExperience?.let {
                reviewLocalDataSource.updateServiceExperienceData(
                    orderId, ServiceExperienceData(
                        isPositiveServiceExperience = positiveServiceExperience,
                        serviceExperienceOptions = mutableScreenState.value.selectedReviewOptions.toList(),
                        serviceExperienceDetails = mutableScreenState.value.feedBackText
                    )
                )
            }
        }
    }
}
