/*
 * Shows an agreement dialog with agree and disagree buttons and reports the choice through an
 * AgreementCallback. newInstance stores the callback in the companion before constructing the
 * fragment, and the constructor copies it into ownCallback. newInstance must therefore be used for
 * the pairing between a dialog and its callback to hold.
 */
package app.popup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import shaker.bar.com.R
import android.view.ViewGroup
import app.ui.binding.AgreementDialogBinding
import app.util.setOnSingleClickListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

class AgreementDialog : DialogFragment() {
    companion object {
        /**
         * Kept in the companion, so every instance shares one callback and each newInstance call
         * replaces it. It is cleared when the dialog that took it is destroyed, so a dialog the
         * system recreates has none.
         */
        private var callback: AgreementCallback? = null

        fun newInstance(callbackListener: AgreementCallback): AgreementDialog {
            callback = callbackListener
            return AgreementDialog()
        }
    }

    interface AgreementCallback {
        fun onAgree()
        fun onDisAgree()
    }

    private lateinit var binding: AgreementDialogBinding

    /**
     * Runs when the fragment is constructed, so a dialog made by newInstance records the callback
     * that call stored. If dialog A took cb1 and dialog B then took cb2, destroying A leaves cb2
     * in place because the identity check in onDestroy fails.
     */
    private val ownCallback = callback

    private fun onAgreeClicked(v: View) {
        callback?.onAgree()
        dismiss()
    }

    private fun setView() {
        binding.btnAgree.setOnSingleClickListener(::onAgreeClicked)
        binding.btnDisagree.setOnSingleClickListener(::onDisAgreeClicked)
    }

    private fun onDisAgreeClicked(v: View) {
        callback?.onDisAgree()
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ColorDrawable(0) gives the window a transparent background, so only the inflated layout
        // is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.setCancelable(false)

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_agreement, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (callback === ownCallback) {
            callback = null
        }
    }
}
