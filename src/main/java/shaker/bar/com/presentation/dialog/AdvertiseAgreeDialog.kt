/*
 * Shows a dialog that cannot be cancelled and confirms a notification setting, with a sender and
 * date line. Its message and date come from values that newInstance stores in the companion, so
 * they must be set before the view is created. onCreateView inflates the layout over a transparent
 * window. onViewCreated then fills in the text and wires the confirm button, which dismisses the
 * dialog and runs the callback given to that instance.
 */
package shaker.bar.com.presentation.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.AdvertiseAgreementBinding
import shaker.bar.com.R
import app.util.isoFormatToCustomDateFormat
import app.util.setOnSingleClickListener

class AdvertiseAgreeDialog : DialogFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, so it is usable only after the view is
     * inflated.
     */
    private lateinit var binding: AdvertiseAgreementBinding
    /**
     * Null when the no-argument newInstance is used or when the system recreates the fragment
     * through its empty constructor.
     */
    private var onConfirm: (() -> Unit)? = null

    /**
     * These live in the companion and are shared by every instance; the no-argument newInstance
     * shows whatever the last call stored (false and "" before any call). The confirm callback
     * belongs only to the instance it was passed to.
     */
    companion object {
        private var isNightMode: Boolean = false
        private var date: String = ""

        /**
         * Stores both values in the companion before building the instance, so they also affect
         * any dialog whose view is created afterwards.
         */
        fun newInstance(isNightMode: Boolean, date: String, onConfirm: (() -> Unit)? = null): AdvertiseAgreeDialog {
            this.date = date
            this.isNightMode = isNightMode

            return AdvertiseAgreeDialog().also { it.onConfirm = onConfirm }
        }

        fun newInstance(): AdvertiseAgreeDialog {
            return AdvertiseAgreeDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not dismiss the dialog; only the confirm button closes
        // it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.advertise_agreement,
            container,
            false
        )

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isNightMode false selects the first message, and true selects the night-notification
        // message.
        binding.tvAdvertiseAgreeMessage.text = if (!isNightMode) "혜택/이벤트 알림이 설정되었습니다." else "혜택/이벤트 야간 알림이 설정되었습니다."
        // The stored date string is reformatted with the pattern yyyy.MM.dd HH:mm after a fixed
        // sender label.
        binding.tvAdvertiseAgreeDate.text = "전송자 : 문브루 / 일시 : ${date.isoFormatToCustomDateFormat("yyyy.MM.dd HH:mm")}"
        binding.btnConfirm.setOnSingleClickListener {
            // Dismissal is requested first and the callback runs afterwards, so the callback runs
            // once this dialog is on its way out.
            dismiss()
            onConfirm?.invoke()
        }
    }
}
