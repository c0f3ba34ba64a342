/*
 * Builds a Material snackbar whose own content is replaced by an inflated data-binding layout,
 * then fills in emoji, message, description and an action button. Construction does all the work,
 * inflating before binding. Show and dismiss only forward to the wrapped snackbar. An empty string
 * leaves its view untouched.
 */
package snackbar

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.MessageDialogBinding2
import app.util.dp
import com.google.android.material.snackbar.Snackbar
import shaker.bar.com.R

class CustomSnackbar constructor(
    view: View,
    private val useAltLayout: Boolean = false,
    private val indefinite: Boolean = false,
    private val emoji: String,
    private val message: String,
    private val description: String,
    private val buttonText: String,
    private val action: () -> Unit
) {
    private val context= view.context
    private lateinit var binding: ViewDataBinding
    /**
     * The 3000 ms duration given here is replaced in bindContent by the short or indefinite
     * length.
     */
    private val snackbar: Snackbar = Snackbar.make(view, "", 3000)
    private val container = snackbar.view as ViewGroup

    init {
        // The order matters: bindContent reads binding, which is lateinit until inflateBinding
        // sets it.
        inflateBinding()
        bindContent()
    }

    private fun bindContent() {
        snackbar.duration = if (indefinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_SHORT
        // Emoji and description views are made visible only when text is given; otherwise their
        // visibility stays as the layout defines it.
        if (emoji.isNotEmpty()) {
            val emojiTextView = binding.root.findViewById<TextView>(R.id.tvEmoji)
            emojiTextView.visibility = View.VISIBLE
            emojiTextView.text = emoji
        }

        if (message.isNotEmpty())
            binding.root.findViewById<TextView>(R.id.tvMessage).text = message

        if (description.isNotEmpty()) {
            binding.root.findViewById<TextView>(R.id.tvDescription).apply {
                this.visibility = View.VISIBLE
                this.text = description
            }
        }
        if (buttonText.isNotEmpty()) {
            binding.root.findViewById<TextView>(R.id.btnAction).apply {
                this.visibility = View.VISIBLE
                this.text = buttonText
                this.setOnClickListener {
                    action()
                }
            }
        }
        // The close button is looked up and wired only when the binding is a
        // MessageDialogBinding2.
        if (binding is MessageDialogBinding2) {
            binding.root.findViewById<TextView>(R.id.btnClose).setOnClickListener {
                snackbar.dismiss()
            }
        }
    }

    private fun inflateBinding() {
        // useAltLayout picks the vertical layout, otherwise the horizontal one. A null parent with
        // attach false leaves adding the view to the code below.
        binding = when (useAltLayout) {
            true -> DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_snackbar_vertical,
                null,
                false
            )
            false -> DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_snackbar_horizontal,
                null,
                false
            )
        }
        val params = container.layoutParams
        // Gravity and margins change only when the container sits in a FrameLayout. The 80 dp
        // bottom margin lifts the bar off the bottom edge.
        if (params is FrameLayout.LayoutParams) {

            params.gravity = Gravity.BOTTOM or Gravity.CENTER
            params.setMargins(6.dp, 0, 6.dp, 80.dp)
            container.layoutParams = params
        }

        container.setBackgroundColor(ContextCompat.getColor(container.context, android.R.color.transparent))
        // Existing snackbar children are removed so only the custom layout shows, added at index
        // 0.
        container.removeAllViews()
        container.addView(binding.root, 0)
    }


    fun dismiss() {
        snackbar.dismiss()
    }

    fun show() {
        snackbar.show()
    }

    companion object {
        /**
         * Unlike the constructor, this defaults useAltLayout to true, so callers get the vertical
         * layout unless they ask otherwise.
         */
        fun make(
            view: View,
            useAltLayout: Boolean = true,
            indefinite: Boolean = false,
            emoji: String,
            message: String,
            description: String,
            buttonText: String,
            action: () -> Unit
        ): CustomSnackbar {
            return CustomSnackbar(
                view = view,
                useAltLayout = useAltLayout,
                indefinite = indefinite,
                emoji = emoji,
                message = message,
                description = description,
                buttonText = buttonText,
                action = action
            )
        }
    }
}
