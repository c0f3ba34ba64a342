/*
 * Shows a dialog with a passport holder's name, passport number, expiry date and days remaining,
 * and reports Register or Cancel to an optional callback. The passport and the callback come in
 * through the constructor and are not saved, so a restored instance closes itself in onCreate.
 * onCreateView inflates the binding, and onViewCreated then fills the views and wires the buttons,
 * so both steps need that order.
 */
package shaker.bar.com.presentation.view.passport

import account.dto.Passport
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.PassportRegisterBinding
import app.util.remainingDays
import app.util.setOnSingleClickListener
import java.util.Locale

class PassportDialogFragment(private val passport : Passport = Passport("", "", "", ""),private val callback : PassportCallback? = null) : DialogFragment() {

    interface PassportCallback {
        fun onRegister()
        fun onCancel()
    }

    private lateinit var binding : PassportRegisterBinding

    private fun setView(){
        binding.tvEnName.text = "${passport.surname} ${passport.givenName}"
        binding.tvPassportNumber.text = passport.passportNumber
        // The expiry date is read as hyphen-separated year, month and day, and each part is
        // zero-padded, so "2030-1-5" shows as "2030-01-05".
        val dateFormat = passport.expirationDate.split("-")
        val year = String.format(Locale.ROOT, "%04d", dateFormat[0].toInt())
        val month = String.format(Locale.ROOT, "%02d", dateFormat[1].toInt())
        val day = String.format(Locale.ROOT, "%02d", dateFormat[2].toInt())
        binding.tvExpireDay.text = "$year-$month-$day"
        // If remainingDays gives null, the label shows "(D-0)".
        val remainDay = remainingDays(passport.expirationDate) ?: 0
        binding.tvRemainDay.text = "(D-$remainDay)"
    }

    private fun setViewClickListener(){
        // Both buttons notify the callback before closing; with no callback they only close the
        // dialog.
        binding.btnCancel.setOnSingleClickListener {
            callback?.onCancel()
            dismiss()
        }
        binding.btnRegister.setOnSingleClickListener {
            callback?.onRegister()
            dismiss()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores after rotation has lost its passport and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A colour value of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        binding = PassportRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setViewClickListener()
    }
}
