// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.model.rest

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import io.channel.plugin.android.view.base.ChImageView

/** A messenger app the user can talk to the team in. */
class AppMessenger(override val title: String?, val iconUrl: String?) : Contact {
    override fun setIcon(imageView: ChImageView) {
        GlideManager.with(imageView.context).load(iconUrl).into(imageView)
    }

    override fun doAction(listener: OnIntegrationClickListener?) {
        listener?.onIntegrationClick(this)
    }
}
