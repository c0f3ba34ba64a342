package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import shaker.bar.com.R

/** A message with a close and a register button; either button dismisses the dialog. */
class MessageDialogFragment(
    private val message: String = "",
    private val listener: ActionListener? = null
) : DialogFragment() {

    interface ActionListener {
        fun onClose()
        fun onRegister()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores after rotation has lost its message and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_passport_registration_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvMessage).text = message
        view.findViewById<View>(R.id.btnClose).setOnClickListener {
            listener?.onClose()
            dismiss()
        }
        view.findViewById<View>(R.id.btnRegister).setOnClickListener {
            listener?.onRegister()
            dismiss()
        }
    }
}
