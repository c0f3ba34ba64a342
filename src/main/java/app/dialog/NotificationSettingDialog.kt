/*
 * Shows a bottom sheet from the notification_guide layout whose notification setting button only
 * dismisses it; newInstance creates it and onViewCreated attaches the click handler.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.domain.model.BaseBottomSheetDialog
import app.ui.binding.NotificationGuideBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.R

class NotificationSettingDialog : BaseBottomSheetDialog<NotificationGuideBinding>(
    layoutResId = R.layout.notification_guide,
    -1
) {
    companion object {
        fun newInstance(): NotificationSettingDialog {
            val fragment = NotificationSettingDialog()
            val args = Bundle()

            // An empty bundle is set; no values are passed in.
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupClickListeners() {
        // Whatever the button's name suggests, the tap does nothing beyond closing the dialog.
        binding.btnNotificationSetting.setOnSingleClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

}
