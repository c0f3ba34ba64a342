// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.model.entity.Contact

/** A column with one row per contact; a row click runs the contact's action. */
class IntegrationView(context: Context) : LinearLayout(context) {
    private var listener: OnIntegrationClickListener? = null

    init {
        orientation = VERTICAL
    }

    fun setItemClickListener(listener: OnIntegrationClickListener?) {
        this.listener = listener
    }

    fun setAppMessengers(items: List<Contact>) {
        removeAllViews()
        items.forEach { contact ->
            addView(TextView(context).apply {
                text = contact.title
                setOnClickListener { contact.doAction(listener) }
            })
        }
    }
}
