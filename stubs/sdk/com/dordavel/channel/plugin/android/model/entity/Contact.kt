// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.model.entity

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import io.channel.plugin.android.view.base.ChImageView

/** A way to reach the support team, shown as a button. */
interface Contact {
    val title: String?

    fun setIcon(imageView: ChImageView)

    fun doAction(listener: OnIntegrationClickListener?)
}
