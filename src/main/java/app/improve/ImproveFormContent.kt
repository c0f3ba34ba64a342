/*
 * Lays out the improvement form as a fixed vertical sequence of title, privacy text, content
 * field, phone field, privacy checkbox and consent notice, separated by spacers. The composable
 * holds no state: callers pass in the current values and error flags, and each field callback goes
 * through a small private helper that calls the view model. Changing the privacy checkbox also
 * re-runs phone validation, so the phone error can update without the phone field changing.
 */
package app.improve

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shaker.bar.com.presentation.ui.improve.ImproveViewModel

/**
 * Form body: shows the given values and forwards every edit to the view model.
 */
@Composable
internal fun ImproveFormContent(
    isContentError: Boolean,
    isPhoneError: Boolean,
    phoneErrorMessage: String,
    isPhoneEnabled: Boolean,
    isPrivacyError: Boolean,
    content: String,
    model: ImproveViewModel,
    phone: String,
    isPrivacyAgree: Boolean,
) {
    SectionTitle()
    Spacer(modifier = Modifier.height(16.dp))
    PrivacyAnnotatedText()
    Spacer(modifier = Modifier.height(24.dp))
    NormalTextField(
        value = content,
        onValueChange = { updateContent(model, it) },
        isError = isContentError
    )
    Spacer(modifier = Modifier.height(24.dp))
    // A focus change on the phone field re-runs phone validation; the focus value itself is not
    // passed to the model.
    PhoneNumberInputField(
        value = phone,
        onValueChange = { updatePhone(model, it) },
        onFocusChanged = { validatePhoneChange(model, it) },
        enabled = isPhoneEnabled,
        errorMessage = phoneErrorMessage,
        isError = isPhoneError
    )
    Spacer(modifier = Modifier.height(12.dp))
    PrivacyCheckbox(
        checked = isPrivacyAgree,
        onCheckedChange = { updatePrivacyAgree(model, it) },
        isError = isPrivacyError
    )
    Spacer(modifier = Modifier.height(12.dp))
    PrivacyConsentNotice()
}

private fun updateContent(model: ImproveViewModel, it: String) {
    model.onContentChange(it)
}

private fun updatePhone(model: ImproveViewModel, it: String) {
    model.onPhoneChange(it)
}

private fun validatePhoneChange(model: ImproveViewModel, focused: Boolean) {
    model.validatePhone()
}

private fun updatePrivacyAgree(model: ImproveViewModel, checked: Boolean) {
    model.onPrivacyAgreeChange(checked)
    // Runs after the consent change is forwarded, so toggling the checkbox also refreshes the
    // phone validation result.
    model.validatePhone()
}
