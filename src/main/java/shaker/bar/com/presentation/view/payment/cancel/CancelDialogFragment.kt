/*
 * Shows a confirmation dialog whose cart label and checkbox appear only when the constructor's
 * flag is set. onCreateView inflates the layout, then sets visibility and wires the buttons.
 * Confirming passes the checkbox state to the listener and dismisses, while closing only
 * dismisses.
 */
package shaker.bar.com.presentation.view.payment.cancel

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.CartCheckDialogBinding
import shaker.bar.com.R
import app.util.setOnSingleClickListener

/**
 * With a null listener, confirming just dismisses.
 */
class CancelDialogFragment(
    private val cartChecked: Boolean = false
    , private val listener: CancelListener? = null
) : DialogFragment() {

    private lateinit var binding: CartCheckDialogBinding

    private fun setView(){
        // When the flag is false the checkbox is hidden, so the user cannot change it.
        binding.tvCartCheck.visibility = if (cartChecked) View.VISIBLE else View.GONE
        binding.cbCart.visibility = if (cartChecked) View.VISIBLE else View.GONE
    }

    private fun setViewClickListener(){
        binding.run {
            btnCancel.setOnSingleClickListener(::onCancelClicked)
            btnClose.setOnSingleClickListener(::onCloseClicked)
            tvCartCheck.setOnSingleClickListener(::onCartCheckClicked)
        }
        // Back presses and outside touches are ignored, so only the buttons close it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun onCancelClicked(v: View){
        // The checkbox is read before dismiss() tears the view down.
        listener?.cancel(binding.cbCart.isChecked)
        dismiss()
    }

    private fun onCloseClicked(v: View){
        dismiss()
    }

    // The label toggles the checkbox next to it
    private fun onCartCheckClicked(v: View){
        binding.cbCart.performClick()
    }

    interface CancelListener{
        fun cancel(isCartChecked: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores after rotation has lost its cart flag and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // binding must be set here first, because the two calls below read it.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.cart_check_dialog, container, false)
        setView()
        setViewClickListener()
        return binding.root
    }

}
