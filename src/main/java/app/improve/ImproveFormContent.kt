package app.improve

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Spacer

import E.d_2

import X.b2_2

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import f1.i_2

import shaker.bar.com.presentation.ui.improve.ImproveViewModel

import vc.n_2

/**
 * Form body that reads the given state holders on each composition and forwards every edit to the
 * view model.
 */
internal class ImproveFormContent(
    private val contentError: b2_2<Boolean>,
    private val phoneEnabled: b2_2<Boolean>,
    private val phoneErrorMessage: b2_2<String>,
    private val phoneError: b2_2<Boolean>,
    private val privacyError: b2_2<Boolean>,
    private val content: b2_2<String>,
    private val model: ImproveViewModel,
    private val phone: b2_2<String>,
    private val privacyAgree: b2_2<Boolean>,
) : n_2 {
    /**
     * Suppressed because the lint rule expects Unit-returning composables to be capitalised, but
     * an operator must be named invoke.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(scope: d_2) {
        SectionTitle()
        Spacer(modifier = Modifier.height(i_2(16f)))
        PrivacyAnnotatedText()
        Spacer(modifier = Modifier.height(i_2(24f)))
        NormalTextField(
            value = content.value,
            onValueChange = { updateContent(model, it) },
            isError = contentError.value
        )
        Spacer(modifier = Modifier.height(i_2(24f)))
        // Toggling the phone checkbox re-runs phone validation; the checked value itself is not
        // passed to the model.
        PhoneNumberInputField(
            inputText = phone.value,
            onTextChange = { updatePhone(model, it) },
            isChecked = { validatePhoneChange(model, it) },
            isCheckboxEnabled = phoneEnabled.value,
            errorMessage = phoneErrorMessage.value,
            isError = phoneError.value
        )
        Spacer(modifier = Modifier.height(i_2(12f)))
        PrivacyCheckbox(
            checked = privacyAgree.value,
            onCheckedChange = { updatePrivacyAgree(model, it) },
            isError = privacyError.value
        )
        Spacer(modifier = Modifier.height(i_2(12f)))
        PrivacyConsentNotice()
    }

    private fun updateContent(model: ImproveViewModel, it: String) {
        model.onContentChange(it)
    }

    private fun updatePhone(model: ImproveViewModel, it: String) {
        model.onPhoneChange(it)
    }

    private fun validatePhoneChange(model: ImproveViewModel, checked: Boolean) {
        model.validatePhone()
    }

    /**
     * Phone validation runs after the consent change has been forwarded, so it is checked against
     * the updated agreement.
     */
    private fun updatePrivacyAgree(model: ImproveViewModel, checked: Boolean) {
        model.onPrivacyAgreeChange(checked)
        model.validatePhone()
    }
}
