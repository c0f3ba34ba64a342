/*
 * Button for one integration contact. Setting item shows a messenger image or another-app image,
 * depending on whether the contact is an AppMessenger, and lets the contact draw its own icon
 * there. It also shows the contact's title. A tap passes the current listener to the item's
 * doAction, and when the view detaches, the Glide load on the messenger image is cleared.
 */
package io.channel.plugin.android.lounge.app_messenger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChPluginViewIntegrationAppButtonBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.view.base.ChImageView

internal class IntegrationAppButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChPluginViewIntegrationAppButtonBinding>(context, attrs, defStyleAttr) {

    /**
     * Read only when the button is tapped, so a listener set after item still takes effect.
     */
    var listener: OnIntegrationClickListener? = null

    override fun initBinding(): ChPluginViewIntegrationAppButtonBinding {
        return ChPluginViewIntegrationAppButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var item: Contact? = null
        set(value) {
            field = value

            // With a null item the images are left unchanged, but the title below is still set to
            // null.
            value?.let {
                // AppMessenger contacts use chImageIntegrationMessengerApp and other contacts use
                // chImageIntegrationAnotherApp.
                val imageView: ChImageView = (it is AppMessenger).ifTrue(binding.chImageIntegrationMessengerApp, binding.chImageIntegrationAnotherApp)
                imageView.visibility = View.VISIBLE
                it.setIcon(imageView)
            }

            binding.chTextIntegrationAppName.text = value?.title
        }

    init {
        binding.root.setOnClickListener {
            // A tap with no item set does nothing.
            item?.doAction(listener)
        }
    }

    override fun onDetachedFromWindow() {
        // Clears before calling super, while the context is still the one the load used.
        GlideManager.with(context)
            .clear(binding.chImageIntegrationMessengerApp)
        super.onDetachedFromWindow()
    }
}
