/*
 * Bottom-sheet form that collects a passport's English surname, given name, number and expiry date
 * plus two policy consents, and submits them through an activity-scoped PassportViewModel. setView
 * installs input filters, text watchers and focus checks that push typed names and a
 * number-validity flag into the view model. setViewClickListener wires the clear buttons, the date
 * picker, the consent toggles and the register button. setViewModelObserver attaches one
 * FlowCollector class per view-model flow, and each writes results back into the binding. The
 * year, month and day fields are shared by the date picker, the saved-passport loader and the
 * register button, with month kept zero-based as Calendar uses it.
 */
package shaker.bar.com.presentation.view.passport

import account.dto.Passport
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.setHtmlText
import app.data.error.DialogEvent
import app.domain.model.BaseBottomSheetDialog
import app.domain.model.Resource
import app.ui.binding.PassportRegisterBinding2
import app.util.FragmentKeyboard
import app.util.parseAsIndentLeadingSpanBuilder
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.R
import shaker.bar.com.presentation.dialog.WebViewDialog
import shaker.bar.com.presentation.view.payment.history.PaymentHistoryActivity
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

@SuppressLint("SetTextI18n")
class PassportFragment(
    private var detachListener: (() -> Unit)? = null
) : BaseBottomSheetDialog<PassportRegisterBinding2>(
    layoutResId = R.layout.dialog_bottom_sheet_passport,
    behaviorState = 3
) {

    /**
     * Scoped to the host activity, so the activity and any other fragment using its
     * ViewModelProvider share this instance, and it outlives this sheet being dismissed. Being
     * lazy, it is resolved on first use, which must happen while the fragment is attached or
     * requireActivity throws.
     */
    val passportViewModel: PassportViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PassportViewModel::class.java)
    }



    // calendar
    private val calendar = Calendar.getInstance()
        .apply { timeInMillis = System.currentTimeMillis() }
    /**
     * These start as today's date and are overwritten by the date picker or a loaded passport.
     * Month is zero-based (January is 0), so every formatDate call passes month + 1.
     */
    private var year = calendar.get(Calendar.YEAR)
    private var month = calendar.get(Calendar.MONTH)
    private var day = calendar.get(Calendar.DATE)
    /**
     * Set to true once a date has been picked or a saved passport has been loaded.
     */
    private var expireDaySelected = false


    // 여권번호 패턴
    private val passportNumberPatterns = listOf(
        "^[a-zA-Z]{1}[0-9]{8}$",
        "^[a-zA-Z]{2}[0-9]{7}$",
        "^[0-9]{7}$",
        "^[0-9]{9}$",
        "^[a-zA-Z]{1}[0-9]{3}[a-zA-Z]{1}[0-9]{4}$",
    )

    /**
     * Zero-pads to year-month-day with Locale.ROOT so the digits are not localized. It expects a
     * one-based month, e.g. (2030, 7, 5) gives 2030-07-05.
     */
    private fun formatDate(year: Int, month: Int, day: Int): String {
        return String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day)
    }

    /**
     * Makes the first occurrence of text inside tv's current text clickable, calling
     * onClickListener on tap. If text is not found, the view is left unchanged. It must run after
     * tv already holds its full text, because the spans are placed by index into that text.
     */
    private fun setPolicyLink(tv: TextView, text: String, onClickListener: () -> Unit) {
        val link = tv.text
            .indexOf(text)

        if (link < 0) return

        // Both spans cover the same range, e.g. a phrase found at index 4 with length 9 spans 4 to
        // 13, end exclusive.
        val string = SpannableString(tv.text)
            .apply {
                setSpan(
                    PrivacyLinkSpan(onClickListener),
                    link,
                    link + text.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    UnderlineSpan(),
                    link,
                    link + text.length,
                    0
                )
            }

        // Without LinkMovementMethod the ClickableSpan receives no taps.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = string
    }

    private fun setView() {
        // Any touch on the scroll view clears focus and hides the keyboard. Clearing focus also
        // fires the passport-number focus listener, so validation runs when the user touches
        // elsewhere. Returning false lets the scroll view still handle the touch itself.
        binding.nsv.setOnTouchListener { v, event ->
            requireDialog().currentFocus?.clearFocus()
            FragmentKeyboard.hideKeyboard(this@PassportFragment)
            false
        }

        // Each info text is rebuilt from its plain string by parseAsIndentLeadingSpanBuilder. Any
        // spans the layout had set are dropped by toString first.
        var spanStr = binding.tvCountryInfo.text.toString()
        binding.tvCountryInfo.text = parseAsIndentLeadingSpanBuilder(spanStr)

        spanStr = binding.tvEnNameInfo.text.toString()
        binding.tvEnNameInfo.text = parseAsIndentLeadingSpanBuilder(spanStr)

        spanStr = binding.tvPassportNumberInfo.text.toString()
        binding.tvPassportNumberInfo.text = parseAsIndentLeadingSpanBuilder(spanStr)

        // Consent indicators start unselected, and the consent collectors set them from the view
        // model afterwards.
        binding.cbAgreeAll.isSelected = false
        binding.btnPrivacyPolicyAgree.isSelected = false
        binding.btnIdentifierPolicyAgree.isSelected = false


        // Focus highlights the surrounding input layout through its selected state.
        binding.edtEnSurname.setOnFocusChangeListener { v, hasFocus ->
            binding.layoutInputEnSurname.isSelected = hasFocus
        }
        binding.edtEnGivenName.setOnFocusChangeListener { v, hasFocus ->
            binding.layoutInputEnGivenName.isSelected = hasFocus
        }
        binding.edtPassportNumber.setOnFocusChangeListener { v, hasFocus ->
            binding.layoutInputPassportNumber.isSelected = hasFocus

            // Validation runs only when the field loses focus, not while typing.
            if (!hasFocus) {
                // The number passes if it matches any pattern: one letter and 8 digits
                // (M12345678), two letters and 7 digits (AB1234567), 7 digits, 9 digits, or
                // letter, 3 digits, letter, 4 digits (M123A4567). The first match sets the flag
                // true and returns from the listener. The error state below is therefore shown
                // only when none match, including on an empty field.
                passportNumberPatterns.forEach { pattern ->
                    if (binding.edtPassportNumber.text.toString().matches(Regex(pattern))) {
                        passportViewModel.isValidatePassportNumber.value = true
                        return@setOnFocusChangeListener
                    }
                }

                // The error background and message stay until the next edit, when the passport
                // text watcher hides them.
                binding.layoutInputPassportNumber.setBackgroundResource(R.drawable.edit_text_background_error)
                binding.tvErrorPassportNumber.text = "올바른 여권 번호를 입력해주세요"
                binding.tvErrorPassportNumber.visibility = View.VISIBLE
                passportViewModel.isValidatePassportNumber.value = false
            }
        }

        // region Passport Filter
        val nameFilter = InputFilter { src, start, end, dest, dstart, dend ->
            val input = src.toString()
            // The filter sees only the inserted chunk (src), not the whole field. A chunk made
            // only of letters is replaced by its upper-case form, so typing kim inserts KIM. Any
            // chunk holding another character, such as a pasted name with a space, is rejected
            // whole by returning an empty string. Deletions arrive with an empty source and also
            // return empty, which keeps the deletion.
            val pattern = Pattern.compile("^[a-zA-Z]+\$")
            if ((input.isNotEmpty() && pattern.matcher(input).matches()))
                input.uppercase(Locale.ROOT)
            else
                ""
        }

        // The same filter instance serves both name fields; it keeps no state.
        binding.edtEnSurname.filters = arrayOf(nameFilter)
        binding.edtEnSurname.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Shows the clear button only when there is text and mirrors the text into the view
            // model. It switches between a smaller style for an empty field and a larger one for
            // typed text, and hides a shown error. This also runs when PassportStateCollector
            // calls setText, so loaded names reach the view model the same way typed ones do.
            override fun afterTextChanged(s: Editable?) {
                with(binding) {
                    btnEnFirstNameClear.isVisible = s?.isNotEmpty() ?: false
                    passportViewModel.enSurnameInputText.value = s.toString()

                    if (s == null || s.isEmpty()) {
                        TextViewCompat.setTextAppearance(binding.edtEnSurname, R.style.text_white_700_12sp)
                    } else {
                        TextViewCompat.setTextAppearance(binding.edtEnSurname, R.style.text_white_700_14sp)
                    }

                    // Any edit clears a shown surname error and restores the normal background.
                    if (tvErrorSurname.isVisible) {
                        layoutInputEnSurname.setBackgroundResource(R.drawable.edit_text_background)
                        tvErrorSurname.visibility = View.GONE
                    }

                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.edtEnGivenName.filters = arrayOf(nameFilter)
        binding.edtEnGivenName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Same steps as the surname watcher, applied to the given name with its own clear
            // button, style and error views.
            override fun afterTextChanged(s: Editable?) {
                with(binding) {
                    btnEnSecondNameClear.isVisible = s?.isNotEmpty() ?: false
                    passportViewModel.enGivenNameInputText.value = s.toString()

                    if (s == null || s.isEmpty()) {
                        TextViewCompat.setTextAppearance(binding.edtEnGivenName, R.style.text_white_700_12sp)
                    } else {
                        TextViewCompat.setTextAppearance(binding.edtEnGivenName, R.style.text_white_700_14sp)
                    }

                    if (tvErrorGivenName.isVisible) {
                        layoutInputEnGivenName.setBackgroundResource(R.drawable.edit_text_background)
                        tvErrorGivenName.visibility = View.GONE
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        val passportFilter = InputFilter { source, start, end, dest, dstart, dend ->
            val input = source.toString()
            // Like nameFilter but also allows digits: m1234 becomes M1234, while a chunk
            // containing a hyphen is dropped.
            val pattern = Pattern.compile("^[a-zA-Z0-9]+\$")
            if ((input.isNotEmpty() && pattern.matcher(input).matches()))
                input.uppercase(Locale.ROOT)
            else
                ""
        }

        // Filters run in order, so LengthFilter then cuts the upper-cased chunk from
        // passportFilter. This keeps the field at most 9 characters, the length of the longest
        // pattern.
        binding.edtPassportNumber.filters =
            arrayOf(passportFilter, InputFilter.LengthFilter(9))

        // The IME Done action hides the keyboard and clears focus, which triggers the focus-loss
        // validation above. Returning false leaves every other action to the default handling.
        binding.edtPassportNumber.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                FragmentKeyboard.hideKeyboard(this)
                textView.clearFocus()
                true
            } else {
                false
            }
        }

        binding.edtPassportNumber.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Unlike the name watchers, this one does not send the text to the view model. The
            // number is read from the field only when register is tapped, and its validity flag is
            // set on focus loss.
            override fun afterTextChanged(s: Editable?) {
                with(binding) {
                    btnPassportNumberClear.isVisible = s?.isNotEmpty() ?: false

                    if (s == null || s.isEmpty()) {
                        TextViewCompat.setTextAppearance(binding.edtPassportNumber, R.style.text_white_700_12sp)
                    } else {
                        TextViewCompat.setTextAppearance(binding.edtPassportNumber, R.style.text_white_700_14sp)
                    }

                    if (tvErrorPassportNumber.isVisible) {
                        layoutInputPassportNumber.setBackgroundResource(R.drawable.edit_text_background)
                        tvErrorPassportNumber.visibility = View.GONE
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // endregion

        setPolicyLink(binding.tvPrivacyPolicy, "개인정보 수집·이용") {
            // Each policy phrase opens its own terms dialog from a new WebViewDialog hosted on the
            // activity.
            val webViewDialog = WebViewDialog()
            webViewDialog.showTermsPrivacyUseDialog(requireActivity())
        }

        setPolicyLink(binding.tvIdentifierPolicy, "고유식별정보 수집·이용") {
            val webViewDialog = WebViewDialog()
            webViewDialog.showTermsUniqueIdentificationInfoUseDialog(requireActivity())
        }
    }

    private fun setViewClickListener() {
        // Clearing the text runs the matching watcher, which hides the clear button and updates
        // the view model.
        binding.btnEnFirstNameClear.setOnSingleClickListener {
            binding.edtEnSurname.text.clear()
        }

        binding.btnEnSecondNameClear.setOnSingleClickListener {
            binding.edtEnGivenName.text.clear()
        }

        binding.btnPassportNumberClear.setOnSingleClickListener {
            binding.edtPassportNumber.text.clear()
        }

        // The calendar icon and the date text open the same picker.
        binding.btnCalendar.setOnSingleClickListener {
            showDatePicker()
        }

        binding.tvExpireDay.setOnSingleClickListener {
            showDatePicker()
        }

        // Consent changes go through the view model. The indicators change only when the consent
        // collectors receive the new state.
        binding.layoutAgreeAll.setOnSingleClickListener {
            passportViewModel.checkAllPolicy()
        }

        binding.layoutPrivacyPolicyAgree.setOnSingleClickListener {
            // Passes the indicator's current selected state, which the collectors keep in step
            // with the view model, so the view model can derive the new value from it.
            passportViewModel.checkPrivacyPolicy(binding.btnPrivacyPolicyAgree.isSelected)
        }

        binding.layoutIdentifierPolicyAgree.setOnSingleClickListener {
            passportViewModel.checkIdentifierPolicy(binding.btnIdentifierPolicyAgree.isSelected)
        }

        // Builds the Passport from the current field texts and the stored date. If no date was
        // picked or loaded, year, month and day still hold today's date. A stored zero-based month
        // of 2 is sent as 03.
        binding.btnRegister.setOnSingleClickListener {
            val passport = Passport(
                passportNumber = binding.edtPassportNumber.text.toString(),
                surname = binding.edtEnSurname.text.toString(),
                givenName = binding.edtEnGivenName.text.toString(),
                expirationDate = formatDate(year, month + 1, day)
            )

            // Nothing is saved here. PassportDialogFragment is shown for confirmation, and only
            // its onRegister callback triggers the update.
            PassportDialogFragment(
                passport = passport,
                callback = RegisterDialogListener(
                    fragment = this@PassportFragment,
                    passport = passport
                )
            ).show(parentFragmentManager, "passportDialog")
        }
    }

    private fun setViewModelObserver() {
        // Each view-model flow gets its own repeatOnCreated collection with a dedicated
        // FlowCollector class that writes into this fragment's binding.
        repeatOnCreated(this) {
            passportViewModel.error
                .collect(PassportErrorCollector(this@PassportFragment))
        }

        repeatOnCreated(this) {
            passportViewModel.passportState
                .collect(PassportStateCollector(this@PassportFragment))
        }

        repeatOnCreated(this) {
            passportViewModel.passportNoticeText
                .collect(NoticeTextCollector(this@PassportFragment))
        }

        repeatOnCreated(this) {
            passportViewModel.isLoading
                .collect(LoadingCollector(this@PassportFragment))
        }

        repeatOnCreated(this) {
            passportViewModel.isAllChecked
                .collect(AgreeAllCollector(this@PassportFragment))
        }

        repeatOnCreated(this) {
            passportViewModel.isPrivacyPolicyChecked
                .collect(PrivacyCheckCollector(this@PassportFragment))
        }

        repeatOnCreated(this) {
            passportViewModel.isIdentifierPolicyChecked
                .collect(IdentifierCheckCollector(this@PassportFragment))
        }

        repeatOnCreated(this) {
            passportViewModel.isEnableRegisterButton
                .collect(RegisterEnabledCollector(this@PassportFragment))
        }

        repeatOnCreated(this) {
            passportViewModel.eventFlow.collect(PassportEventCollector(this@PassportFragment))
        }
    }

    /**
     * Opens the picker at the stored date and allows only tomorrow onward. The minimum is today
     * plus one day, so on the 10th the earliest pickable day is the 11th.
     */
    private fun showDatePicker() {
        val today = Calendar.getInstance()
        today.timeInMillis = System.currentTimeMillis()
        today.add(Calendar.DATE, 1)

        DatePickerDialog(
            requireContext(),
            { v, nYear, nMonth, nDate ->
                TextViewCompat.setTextAppearance(binding.tvExpireDay, R.style.text_white_700_14sp)

                // The fields are updated first, so the label, the register button's Passport and
                // the next picker opening all use the new date. Then any expiry error is cleared
                // and the view model is told a date was entered.
                year = nYear
                month = nMonth
                day = nDate
                binding.tvExpireDay.text = formatDate(year, month + 1, day)
                expireDaySelected = true

                binding.layoutExpireDayInput.setBackgroundResource(R.drawable.edit_text_background)
                binding.tvErrorExpireDay.visibility = View.GONE

                passportViewModel.isInputCalendar.value = true

            },
            year,
            month,
            day
        )
            .apply {
                datePicker.minDate = today.timeInMillis
                show()
            }
    }

    override fun onDetach() {
        super.onDetach()
        // Runs the optional callback after the base detach handling.
        detachListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setView runs first so its watchers are in place for text set later by the collectors.
        // initialize is called last, after the views, observers and click handlers all exist.
        setView()
        setViewModelObserver()
        setViewClickListener()

        passportViewModel.initialize()
    }

    /**
     * Its updateDrawState does not call super, so the default link color and underline are not
     * applied. The underline comes from the separate UnderlineSpan that setPolicyLink adds over
     * the same range.
     */
    class PrivacyLinkSpan(
        private val onClickListener: () -> Unit,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickListener()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Captures the Passport built when register was tapped. onRegister sends that snapshot to
     * updatePassport, and onCancel leaves the form untouched so the user can edit and try again.
     */
    class RegisterDialogListener(
        private val fragment: PassportFragment,
        private val passport: Passport
    ) : PassportDialogFragment.PassportCallback {
        override fun onRegister() {
            fragment.passportViewModel.updatePassport(passport)
        }

        override fun onCancel() {

        }
    }

    /**
     * Routes each error event to processError on the activity. A MovePaymentHistoryDialog event
     * adds an action that opens PaymentHistoryActivity and dismisses this sheet.
     */
    private class PassportErrorCollector(
        private val fragment: PassportFragment
    ) : FlowCollector<DialogEvent> {
        override suspend fun emit(value: DialogEvent) {
            when (value) {
                is DialogEvent.MovePaymentHistoryDialog -> {
                    fragment.requireActivity().processError(value, action = {
                        PaymentHistoryActivity.start(fragment.requireActivity())
                        fragment.dismiss()
                    })
                }

                else -> {
                    fragment.requireActivity().processError(value)
                }
            }
        }
    }

    private class PassportStateCollector(
        private val fragment: PassportFragment
    ) : FlowCollector<Resource<Passport>> {
        override suspend fun emit(value: Resource<Passport>) {
            // On Success, fills every field from the saved passport; other Resource states are
            // ignored.
            when (value) {
                is Resource.Success -> {
                    with(fragment.binding) {
                        edtEnSurname.setText(value.data.surname)
                        edtEnGivenName.setText(value.data.givenName)
                        edtPassportNumber.setText(value.data.passportNumber)
                        TextViewCompat.setTextAppearance(tvExpireDay, R.style.text_white_700_14sp)

                        // Expects year-month-day, e.g. 2030-07-15 gives year 2030, month 6
                        // (zero-based) and day 15. Any other part count leaves the stored date and
                        // label unchanged, though expireDaySelected is still set. A non-numeric
                        // part makes toInt throw NumberFormatException.
                        val date = value.data.expirationDate.split("-")
                        if (date.size == 3) {
                            fragment.year = date[0].toInt()
                            fragment.month = date[1].toInt() - 1
                            fragment.day = date[2].toInt()
                            tvExpireDay.text = fragment.formatDate(fragment.year, fragment.month + 1, fragment.day)
                        }

                        fragment.expireDaySelected = true
                    }
                }

                else -> {}
            }
        }
    }

    private class NoticeTextCollector(
        private val fragment: PassportFragment
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // The notice string is rendered as HTML through setHtmlText.
            fragment.binding.tvNotice.setHtmlText(value)
        }
    }

    private class LoadingCollector(
        private val fragment: PassportFragment
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
            fragment.binding.progress.visibility = if (value) View.VISIBLE else View.GONE
        }
    }

    private class AgreeAllCollector(
        private val fragment: PassportFragment
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Mirrors the view model's all-agreed state onto the agree-all indicator.
            fragment.binding.cbAgreeAll
                .isSelected = value
        }

    }

    private class PrivacyCheckCollector(
        private val fragment: PassportFragment
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Mirrors the privacy consent state, which the privacy toggle reads back as its input.
            fragment.binding.btnPrivacyPolicyAgree
                .isSelected = value
        }

    }

    private class IdentifierCheckCollector(
        private val fragment: PassportFragment
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Mirrors the identifier consent state, which the identifier toggle reads back as its
            // input.
            fragment.binding.btnIdentifierPolicyAgree
                .isSelected = value
        }
    }

    private class RegisterEnabledCollector(
        private val fragment: PassportFragment
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The register button's enabled state is set only from this flow.
            fragment.binding.btnRegister
                .isEnabled = value
        }
    }

    private class PassportEventCollector(
        private val fragment: PassportFragment
    ) : FlowCollector<PassportViewModel.Event> {
        override suspend fun emit(value: PassportViewModel.Event) {
            // Proceed is the success signal after updatePassport. It shows a confirmation toast
            // and then closes the sheet.
            when (value) {
                is PassportViewModel.Event.Proceed -> {
                    Toast.makeText(
                        fragment.requireContext(),
                        "여권 정보가 등록되었습니다.",
                        Toast.LENGTH_SHORT
                    ).show()

                    fragment.dismiss()
                }
            }
        }
    }
}
