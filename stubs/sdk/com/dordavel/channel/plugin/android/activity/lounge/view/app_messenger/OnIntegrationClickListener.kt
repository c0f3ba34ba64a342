// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger

import com.dordavel.channel.plugin.android.model.entity.Contact

fun interface OnIntegrationClickListener {
    fun onIntegrationClick(contact: Contact)
}
