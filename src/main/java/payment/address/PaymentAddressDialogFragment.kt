/*
 * Full-screen, undimmed dialog for editing the payment page domain, which passes the chosen domain
 * to the positiveClick lambda given at construction. onAttach creates a KeyboardVisibilityObserver
 * when the host is an AppCompatActivity, and its callback keeps keyboardVisible current. A touch
 * on the root either hides the keyboard or closes the dialog, depending on that flag. The default
 * link writes the resource domain into the shared App.PAYMENT_DOMAIN, while the change button only
 * reports the typed value and does not write App.PAYMENT_DOMAIN itself.
 */
package payment.address

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.KeyboardVisibilityObserver
import app.ui.binding.AddressEditBinding
import app.util.hideKeyboard
import app.util.setOnSingleClickListener
import shaker.bar.com.App
import shaker.bar.com.R

class PaymentAddressDialogFragment(private val positiveClick: (domain: String) -> Unit = {}) :
    DialogFragment(), KeyboardVisibilityObserver.KeyboardStateListener {
    private lateinit var binding: AddressEditBinding
    private lateinit var keyboardObserver: KeyboardVisibilityObserver
    private var keyboardVisible = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.address_edit, container, false)
        // Returning false leaves the touch unconsumed after the keyboard is hidden or the dialog
        // is dismissed.
        binding.root.setOnTouchListener { v, event ->
            if (keyboardVisible) {
                requireContext().hideKeyboard(v)
            } else {
                dismiss()
            }
            false
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores after rotation has lost its callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onDestroy() {
        // This relies on onAttach having set the observer, which only happens when the host is an
        // AppCompatActivity.
        keyboardObserver.onDestroy()
        super.onDestroy()
    }

    override fun onKeyboardStateChanged(visible: Boolean) {
        keyboardVisible = visible
        if (!visible) {
            // When the keyboard closes, the address field gives up focus.
            binding.editAddress.clearFocus()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            keyboardObserver = KeyboardVisibilityObserver(context, this@PaymentAddressDialogFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // ColorDrawable(0) is fully transparent, so with dimming cleared the screen behind
            // stays visible around the layout.
            setBackgroundDrawable(ColorDrawable(0))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }

    private fun setView() {
        binding.run {
            tvChangeDefault.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            tvChangeDefault.setOnSingleClickListener {
                App.PAYMENT_DOMAIN = getString(R.string.shaker_payment_domain)
                editAddress.setText(App.PAYMENT_DOMAIN)
            }

            // The label falls back to the resource domain when App.PAYMENT_DOMAIN is empty, and it
            // is set only once, so pressing the default link does not refresh it.
            tvCurrentDomain.text = if (App.PAYMENT_DOMAIN.isNotEmpty()) {
                "현재 결제 페이지 주소 > ${App.PAYMENT_DOMAIN}"
            } else
                "현재 결제 페이지 주소 > ${getString(R.string.shaker_payment_domain)}"

            editAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    // The clear button is shown only while the field has text.
                    btnClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            })

            btnClear.setOnSingleClickListener { editAddress.setText("") }

            btnClose.setOnSingleClickListener { dismiss() }

            btnChange.setOnSingleClickListener {
                // An empty field submits the resource domain instead; for example, clearing the
                // field and pressing change passes getString(R.string.shaker_payment_domain) to
                // positiveClick before dismissing.
                val domain = editAddress.text.toString().ifEmpty { getString(R.string.shaker_payment_domain) }
                positiveClick(domain)
                dismiss()
            }
        }
    }
}
