/*
 * Two-button dialog on a transparent window that forwards each press to a TurnOffListener held in
 * the companion object and then dismisses. newInstance(listener) stores the listener, and any
 * dismissal clears it. The no-argument newInstance keeps whatever listener is stored, which is
 * null after an earlier dismissal.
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
import app.ui.binding.SetUpTurnOffBinding
import app.util.setOnSingleClickListener

class TurnOffDialog : DialogFragment() {

    private lateinit var binding: SetUpTurnOffBinding

    private fun setViewClickListener() {
        binding.btnTurnOff.setOnSingleClickListener {
            listener?.turnOff()
            dismiss()
        }
        binding.btnSetUp.setOnSingleClickListener {
            // The set-up button calls turnUp.
            listener?.turnUp()
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.let { it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        binding = SetUpTurnOffBinding.inflate(inflater, container, false)
        // Listeners are attached after binding is assigned on the line above.
        setViewClickListener()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing here means no listener carries over to a dialog created later with the
        // no-argument newInstance.
        listener = null
    }

    companion object {
        /**
         * One slot shared by every TurnOffDialog: a newer newInstance(listener) replaces the
         * stored listener for any dialog still open.
         */
        private var listener: TurnOffListener? = null

        fun newInstance(onClickListener: TurnOffListener): TurnOffDialog {
           listener = onClickListener
            return TurnOffDialog()
        }

        fun newInstance(): TurnOffDialog {
            return TurnOffDialog()
        }
    }

    interface TurnOffListener {
        fun turnOff()
        fun turnUp()
    }
}
