/*
 * A full-screen dialog for editing the payment page address: it shows the current
 * `App.PAYMENT_DOMAIN`, lets the user type a new one, and passes the result to the `positiveClick`
 * callback given at construction. A keyboard observer created in `onAttach` reports keyboard
 * changes to `onKeyboardStateChanged`, which records them in `keyboardOpen`. The root view's touch
 * listener reads that flag to decide whether a touch closes the keyboard or the dialog. `onResume`
 * makes the window transparent and screen-sized, so those background touches reach the root.
 */
package shaker.bar.com.presentation.view.limited

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil.inflate
import androidx.fragment.app.DialogFragment
import app.ui.binding.AddressEditBinding as ChangePaymentDomainBinding
import app.binding.KeyboardVisibilityObserver as KeyboardObserver
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.hideKeyboard
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class ChangePaymentDomainDialog(private val positiveClick: (address: String) -> Unit) :
    DialogFragment(),
    KeyboardObserver.KeyboardStateListener {

    private lateinit var binding: ChangePaymentDomainBinding
    private lateinit var keyboardObserver: KeyboardObserver
    private var keyboardOpen = false

    /**
     * Shows the clear button only while the field holds text; a null `Editable` counts as empty,
     * so the button is hidden.
     */
    private class ClearButtonWatcher(private val binding: ChangePaymentDomainBinding) :
        TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            binding.btnClear.visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            // The observer is only created when the host is an `AppCompatActivity`.
            keyboardObserver = KeyboardObserver(context, this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = inflate(
            layoutInflater,
            R.layout.dialog_change_payment_domain,
            container,
            false
        )
        // With the keyboard open, a touch only hides the keyboard; a second touch after it closes
        // dismisses the dialog. Returning false leaves the event unconsumed.
        binding.root.setOnTouchListener { v, _ ->
            if (keyboardOpen) {
                requireContext().hideKeyboard(v)
            } else {
                dismiss()
            }
            false
        }
        return binding.root
    }

    override fun onDestroy() {
        // Stops the keyboard observer before the fragment is torn down.
        keyboardObserver.onDestroy()
        super.onDestroy()
    }

    override fun onKeyboardStateChanged(isKeyboardOpen: Boolean) {
        // Keeps the flag current for the root touch listener.
        keyboardOpen = isKeyboardOpen
        if (!isKeyboardOpen) {
            // Dropping focus when the keyboard closes keeps the field from holding a cursor after
            // it hides.
            binding.editAddress.clearFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.let {
            val window = it.window ?: return
            // Without the full-size layout and no dimming, the root view would not cover the
            // screen and outside touches would not reach its listener.
            window.setLayout(MATCH_PARENT, MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView(binding)
    }

    private fun setView(binding: ChangePaymentDomainBinding) {
        binding.tvChangeDefault.apply {
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            setOnSingleClickListener {
                // Unlike the confirm button, this resets the shared `App.PAYMENT_DOMAIN` straight
                // away, then mirrors the default into the field.
                App.PAYMENT_DOMAIN = getString(R.string.evsano_payment_url)
                binding.editAddress.setText(App.PAYMENT_DOMAIN)
            }
        }

        // An empty domain falls back to the default URL resource, so the label never shows a blank
        // address.
        binding.tvCurrentDomain.text =
            if (App.PAYMENT_DOMAIN.isNotEmpty()) "현재 결제 페이지 주소 > ${App.PAYMENT_DOMAIN}"
            else "현재 결제 페이지 주소 > ${getString(R.string.evsano_payment_url)}"

        // 입력한 주소 삭제 버튼
        binding.editAddress.addTextChangedListener(ClearButtonWatcher(binding))
        binding.btnClear.setOnSingleClickListener {
            binding.editAddress.setText("")
        }

        // 다이얼로그 닫기 버튼
        binding.btnClose.setOnSingleClickListener {
            dismiss()
        }

        // 변경할 결제 페이지 주소 확인 버튼
        binding.btnChange.setOnSingleClickListener {
            // An empty field sends the default URL resource, not "". The dialog does not store the
            // value itself, so the caller decides what happens to it.
            positiveClick(
                binding.editAddress.text.toString().ifEmpty {
                    getString(R.string.evsano_payment_url)
                }
            )
            dismiss()
        }
    }
}
