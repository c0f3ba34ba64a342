/*
 * Shows a bottom sheet from the guide_dialog layout whose confirm button only closes it;
 * newInstance builds it and onViewCreated wires the button.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.domain.model.BaseBottomSheetDialog
import app.ui.binding.GuideDialogBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.R

class ConfirmDialog : BaseBottomSheetDialog<GuideDialogBinding>(
    layoutResId = R.layout.guide_dialog,
    -1
) {
    companion object {
        fun newInstance(): ConfirmDialog {
            val fragment = ConfirmDialog()
            // The bundle stays empty; this dialog takes no values from its caller.
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }

    private fun setupClickListeners() {
        // No result goes back to the caller on confirm.
        binding.btnConfirm.setOnSingleClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }
}
