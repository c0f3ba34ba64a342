/*
 * Shows a terms bottom sheet with a description, an optional underlined terms-of-use link, and
 * agree and close buttons, and passes taps to a TermsClickListener. newInstance puts the
 * description and link flag into the arguments and sets the listener on the instance directly.
 * onViewCreated copies the arguments into fields before setView runs, so the views show the passed
 * values rather than the defaults.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.domain.model.BaseBottomSheetDialog
import app.ui.binding.TermsDialogBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.R

class TermsDialog : BaseBottomSheetDialog<TermsDialogBinding>(
    layoutResId = R.layout.terms_dialog,
    -1
) {
    interface TermsClickListener {
        fun onTermClick()
        fun onAgreeClick()
    }

    /**
     * Fallbacks that stay in place when no arguments are set: empty text and a hidden terms link.
     */
    private var description: String = ""
    private var showTermsUrl = false
    /**
     * Set only by newInstance and not kept in the arguments, so a dialog the system recreates
     * (after rotation or process restore) is left without it and closes itself in onCreate.
     */
    private lateinit var onClickListener: TermsClickListener

    companion object {
        fun newInstance(
            description: String,
            showTermsUrl: Boolean,
            onClickListener: TermsClickListener
        ): TermsDialog {
            val fragment = TermsDialog()
            val args = Bundle()
            args.putString("ARG_DESCRIPTION", description)
            args.putBoolean("ARG_IS_SHOW_TERMS_URL", showTermsUrl)

            fragment.arguments = args
            fragment.onClickListener = onClickListener
            return fragment
        }
    }

    private fun setupClickListeners() {
        binding.btnTermsOfUse.setOnSingleClickListener {
            onClickListener.onTermClick()
        }
        binding.btnClose.setOnSingleClickListener {
            dismiss()
        }
        // Agree notifies the listener before dismissing; close dismisses without calling it, and
        // the terms link calls onTermClick but leaves the dialog open.
        binding.btnAgree.setOnSingleClickListener {
            onClickListener.onAgreeClick()
            dismiss()
        }
    }

    private fun setView() {
        binding.tvDescription.text = description
        binding.btnTermsOfUse.paint.isUnderlineText = true
        binding.btnTermsOfUse.isVisible = showTermsUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::onClickListener.isInitialized) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing description string also falls back to empty, and a missing flag reads as
        // false.
        arguments?.let {
            description = it.getString("ARG_DESCRIPTION") ?: ""
            showTermsUrl = it.getBoolean("ARG_IS_SHOW_TERMS_URL")
        }
        setupClickListeners()
        setView()
    }

}
