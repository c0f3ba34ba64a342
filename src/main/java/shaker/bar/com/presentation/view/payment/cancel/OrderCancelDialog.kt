/*
 * Confirms an order cancellation in a dialog that back press and outside taps cannot close. The
 * cancel button passes the cart checkbox's state to the optional CancelListener and closes. The
 * close button only closes, and tapping the label toggles the checkbox. Listeners are attached in
 * onCreateView right after the binding is inflated, because they need it.
 */
package shaker.bar.com.presentation.view.payment.cancel

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.CartCheckDialogBinding as DialogOrderCancelBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

@SuppressLint("InflateParams")
class OrderCancelDialog(
    private val listener: CancelListener? = null
) : DialogFragment() {
    private lateinit var binding: DialogOrderCancelBinding

    private fun setViewClickListener() {
        binding.apply {
            btnCancel.setOnSingleClickListener {
                // With no listener, this button only dismisses.
                listener?.cancel(cbCart.isChecked)
                dismiss()
            }

            btnClose.setOnSingleClickListener {
                dismiss()
            }

            tvCartCheck.setOnSingleClickListener {
                // Goes through performClick so that tapping the label acts like tapping the
                // checkbox.
                cbCart.performClick()
            }
        }

        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores after rotation has lost its listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The transparent window background leaves only the inflated layout visible, not the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_order_cancel,
            container,
            false
        )

        setViewClickListener()

        return binding.root
    }

    interface CancelListener {
        fun cancel(isChecked: Boolean)
    }
}
