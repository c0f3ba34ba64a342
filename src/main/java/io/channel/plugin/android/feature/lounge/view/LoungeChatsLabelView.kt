package io.channel.plugin.android.feature.lounge.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeChatsLabelBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.setBold
import io.channel.plugin.android.model.color.ColorSpec

@SuppressLint("ViewConstructor")
internal class LoungeChatsLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : BaseView<ChViewLoungeChatsLabelBinding>(context, attrs, defStyleAttr) {

    /**
     * Branches are checked in order, so zero items wins over unread alerts. Every branch sets
     * text, color, weight and icon, so nothing from a previous call lingers.
     */
    fun setData(
        lessItemCount: Int,
        userAlertCount: Int,
        hiddenAlertCount: Int,
    ) {
        with(binding) {
            if (lessItemCount == 0) {
                // A disabled view does not fire its click listener, so an empty list gives no
                // click.
                this@LoungeChatsLabelView.setEnabled(false)
                chTextLoungeChatsLabel.apply {
                    text = ResUtils.getString(context, "ch.lounge.card.chat_list.title")
                    setTextColor(ColorSpec.Semantic(R.color.ch_txt_black_dark))
                    setBold(false)
                }
                // GONE frees the icon's space; the other branches set it back to VISIBLE.
                chIconLoungeChatsLabel.visibility = View.GONE
            } else if (hiddenAlertCount > 0) {
                this@LoungeChatsLabelView.setEnabled(true)
                chTextLoungeChatsLabel.apply {
                    text = ResUtils.getString(context, "ch.lounge.card.chat_list.unread_count").format(userAlertCount)
                    setTextColor(ColorSpec.Semantic(R.color.ch_txt_black_darkest))
                    setBold(true)
                }
                chIconLoungeChatsLabel.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ch_icon_dot)
                    setTint(ColorSpec.Semantic(R.color.ch_bgtxt_red_normal))
                }
            } else {
                this@LoungeChatsLabelView.setEnabled(true)
                chTextLoungeChatsLabel.apply {
                    text = ResUtils.getString(context, "ch.lounge.card.chat_list.title")
                    setTextColor(ColorSpec.Semantic(R.color.ch_txt_black_dark))
                    setBold(true)
                }
                chIconLoungeChatsLabel.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ch_icon_chevron_right)
                    setTint(ColorSpec.Semantic(R.color.ch_txt_black_dark))
                }
            }
        }
    }

    override fun initBinding(): ChViewLoungeChatsLabelBinding {
        return ChViewLoungeChatsLabelBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
