/*
 * Shows one follow-up contact entry as a key text and a value text inside an inflated layout.
 */
package io.channel.plugin.android.feature.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.databinding.ChViewFollowUpContactItemBinding

import io.channel.plugin.android.base.view.BaseView

internal class ChFollowUpContactItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : BaseView<ChViewFollowUpContactItemBinding>(context, attrs, defStyleAttrs) {

    override fun initBinding(): ChViewFollowUpContactItemBinding {
        // Passing true attaches the inflated layout to this view, so no separate addView is
        // needed.
        return ChViewFollowUpContactItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each assignment stores the string and writes it to its text view at once, and a null value
     * is passed straight through to the text view.
     */
    var key: String? = null
        set(value) {
            field = value
            binding.chTextFollowUpContactEntryKey.text = value
        }

    var value: String? = null
        set(value) {
            field = value
            binding.chTextFollowUpContactEntryValue.text = value
        }
}
