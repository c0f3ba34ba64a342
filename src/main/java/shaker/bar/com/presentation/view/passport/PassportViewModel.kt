/*
 * Backs a passport registration screen. initialize loads the saved passport and a notice text in
 * two concurrent requests, and updatePassport posts the edited passport and then emits Proceed.
 * The view writes the name inputs and the number and calendar flags directly, and it toggles the
 * two policy flags; combined flows derive the form validity and the register button state from
 * these. The loading flag is set when each request starts and cleared on success or failure.
 * initialize should run first, because it resets the checks and seeds the form flags from the
 * stored passport.
 */
package shaker.bar.com.presentation.view.passport

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import account.dto.Passport
import androidx.lifecycle.viewModelScope
import app.api2.DepartureScheduleApi
import app.api2.UserApi
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import enums.DutyFreeShopNoticeType as DocumentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.util.remainingDays

@HiltViewModel
class PassportViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val telvaTroShopRepository: DepartureScheduleApi,
) : BaseViewModel() {

    /**
     * Starts as Loading until the fetch in initialize resolves. It then becomes Success or Idle,
     * and a failed fetch leaves it unchanged.
     */
    private val mutablePassportState: MutableStateFlow<Resource<Passport>> =
        MutableStateFlow(Resource.Loading)
    val passportState: StateFlow<Resource<Passport>> = mutablePassportState.asStateFlow()

    private val mutablePassportNoticeText: MutableStateFlow<String> = MutableStateFlow("")
    val passportNoticeText: StateFlow<String> = mutablePassportNoticeText.asStateFlow()

    private val mutableLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    private val mutablePrivacyPolicyChecked: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isPrivacyPolicyChecked: StateFlow<Boolean> = mutablePrivacyPolicyChecked.asStateFlow()

    private val mutableIdentifierPolicyChecked: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isIdentifierPolicyChecked: StateFlow<Boolean> = mutableIdentifierPolicyChecked.asStateFlow()

    /**
     * The view writes these public flows directly, and they feed isFormValid.
     */
    val enSurnameInputText = MutableStateFlow("")
    val enGivenNameInputText = MutableStateFlow("")
    val isValidatePassportNumber = MutableStateFlow(false)
    val isInputCalendar = MutableStateFlow(false)

    /**
     * All four conditions must hold. For example, a surname of "A" with an empty given name yields
     * false, whatever the other two flags are.
     */
    private val isFormValid: Flow<Boolean> = combine(
        enSurnameInputText,
        enGivenNameInputText,
        isValidatePassportNumber,
        isInputCalendar
    ) { enSurname, enGivenName, validatePassportNumber, inputCalendar ->
        enSurname.isNotEmpty() &&
                enGivenName.isNotEmpty() &&
                validatePassportNumber &&
                inputCalendar
    }

    val isAllChecked: Flow<Boolean> = combine(
        mutablePrivacyPolicyChecked,
        mutableIdentifierPolicyChecked
    ) { privacyPolicyChecked, identifierPolicyChecked ->
        privacyPolicyChecked && identifierPolicyChecked
    }

    /**
     * Unlike isAllChecked, this also requires the form to be valid, so ticking both policies alone
     * does not enable the button.
     */
    val isEnableRegisterButton: Flow<Boolean> = combine(
        mutablePrivacyPolicyChecked,
        mutableIdentifierPolicyChecked,
        isFormValid
    ) { privacyPolicyChecked, identifierPolicyChecked, formValid ->
        privacyPolicyChecked && identifierPolicyChecked && formValid
    }

    fun checkAllPolicy() {
        viewModelScope.launch {
            // Both flags are cleared only when both are already set. Any other mix, such as only
            // one being checked, sets both to true.
            if (
                mutablePrivacyPolicyChecked.value &&
                mutableIdentifierPolicyChecked.value
            ) {
                mutableIdentifierPolicyChecked.value = false
                mutablePrivacyPolicyChecked.value = false
            } else {
                mutableIdentifierPolicyChecked.value = true
                mutablePrivacyPolicyChecked.value = true
            }
        }
    }

    fun checkIdentifierPolicy(isChecked: Boolean) {
        // The negation is stored, so the view passes the current checked state to toggle it.
        // Passing true stores false.
        mutableIdentifierPolicyChecked.value = !isChecked
    }

    fun checkPrivacyPolicy(isChecked: Boolean) {
        mutablePrivacyPolicyChecked.value = !isChecked
    }

    fun initialize() {
        // Each call resets the checks and the loading flag. The two child launches run
        // concurrently, so the notice does not wait for the passport fetch.
        viewModelScope.launch {
            mutablePrivacyPolicyChecked.value = false
            mutableIdentifierPolicyChecked.value = false
            mutableLoading.value = false

            launch {
                accountRepository.getPassport()
                    .onStart { mutableLoading.value = true }
                    .success {
                        // A passport missing either its number or its expiration date is not
                        // shown, and the state becomes Idle instead.
                        if (it.passportNumber.isNotEmpty() && it.expirationDate.isNotEmpty()) {
                            // An expired passport keeps its data but drops the expiration date
                            val passportExpiration = if ((remainingDays(it.expirationDate) ?: 0) > 0) {
                                it.expirationDate
                            } else {
                                ""
                            }
                            val copiedPassport = it.copy(expirationDate = passportExpiration)
                            mutablePassportState.value = Resource.Success(copiedPassport)
                            isValidatePassportNumber.value = true
                            isInputCalendar.value = passportExpiration.isNotEmpty()
                        } else {
                            mutablePassportState.value = Resource.Idle
                        }
                        mutableLoading.value = false
                    }
                    .failure {
                        mutableLoading.value = false
                    }.collect()
            }
            launch {
                // A failure here is ignored, so the notice text keeps its previous value, which
                // starts as empty.
                telvaTroShopRepository.getTelvaTroShopNotice(DocumentType.PASSPORT.value)
                    .success {
                        mutablePassportNoticeText.value =
                            it.value
                    }
                    .failure().collect()
            }
        }
    }

    fun updatePassport(passport: Passport) {
        viewModelScope.launch {
            // The fields go out in the order number, surname, given name and expiration date,
            // followed by a fixed true.
            accountRepository.postPassport(
                passport.passportNumber,
                passport.surname,
                passport.givenName,
                passport.expirationDate,
                true
            )
                .onStart { mutableLoading.value = true }
                .success {
                    mutableLoading.value = false
                    // The shared flow has no replay, so Proceed is lost if nothing is collecting
                    // eventFlow when it is emitted.
                    mutableEvents.emit(Event.Proceed)
                }
                .failure {
                    mutableLoading.value = false
                }.collect()
        }
    }

    sealed class Event {
        object Proceed : Event()
    }

    private val mutableEvents: MutableSharedFlow<Event> = MutableSharedFlow()
    val eventFlow: SharedFlow<Event> = mutableEvents.asSharedFlow()
}
