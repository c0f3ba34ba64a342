/*
 * Shows a three-button dialog on a transparent window. Each button forwards to a CallListener held
 * in the companion object and then dismisses the dialog. newInstance(listener) stores that
 * listener before the dialog is shown, and onDismiss clears it. The no-argument newInstance leaves
 * whatever listener is already stored, which is null after any earlier dismissal.
 */
package shaker.bar.com.presentation.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.ShopInfoBinding
import app.util.setOnSingleClickListener

class CallDialog : DialogFragment() {

    private lateinit var binding: ShopInfoBinding

    private fun setViewClickListener() {
        binding.btnCall.setOnSingleClickListener {
            listener?.call()
            dismiss()
        }
        binding.btnContact.setOnSingleClickListener {
            listener?.contact()
            dismiss()
        }
        binding.btnClose.setOnSingleClickListener {
            listener?.cancel()
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background lets the layout's own shape show through; dialog?.let
        // skips this step when no dialog exists.
        dialog?.let { it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        binding = ShopInfoBinding.inflate(inflater, container, false)
        // Listeners go on here, after the line above has assigned binding, which they read.
        setViewClickListener()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal (button, back or outside touch) clears the shared slot, so a later dialog
        // from the no-argument newInstance calls nothing.
        listener = null
    }

    companion object {
        /**
         * One slot for every CallDialog: a second newInstance(listener) before the first dialog
         * closes replaces its listener, and the first dismissal clears it for both.
         */
        private var listener: CallListener? = null

        fun newInstance(onClickListener: CallListener): CallDialog {
           listener = onClickListener
            return CallDialog()
        }

        fun newInstance(): CallDialog {
            return CallDialog()
        }
    }

    interface CallListener {
        fun call()
        fun contact()
        fun cancel()
    }
}
