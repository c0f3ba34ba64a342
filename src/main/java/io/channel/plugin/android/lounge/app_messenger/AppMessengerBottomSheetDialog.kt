/*
 * Bottom sheet dialog that lists app messenger contacts. Its layout is inflated when the dialog is
 * built and added as the content. The integration view inside it gets the click listener and the
 * contacts, and the dialog's button cancels it.
 */
package io.channel.plugin.android.lounge.app_messenger

import android.content.Context
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetAppMessengerBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog

internal class AppMessengerBottomSheetDialog(
    context: Context,
    listener: OnIntegrationClickListener?,
    items: List<Contact>?
) : BaseBottomSheetDialog(context) {

    /**
     * Inflated without a parent, because init attaches the root through addContentView.
     */
    private val binding = ChDialogBottomSheetAppMessengerBinding.inflate(LayoutInflater.from(context))

    init {
        addContentView(binding.root)
        binding.apply {
            chViewDialogAppMessengerIntegration.apply {
                setItemClickListener(listener)
                // A null contact list is passed on as an empty list.
                setAppMessengers(items ?: emptyList())
            }
            chButtonDialogAppMessenger.setOnClickListener {
                cancel()
            }
        }
    }
}
