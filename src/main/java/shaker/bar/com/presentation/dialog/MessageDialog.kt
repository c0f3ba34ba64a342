/*
 * Builds a non-cancelable two-button message dialog that callers configure with chained setters
 * before calling show. The setters only store values in fields. onViewCreated reads those fields
 * once to choose visibility, text style and click handling, so setter calls made after the view is
 * built do not change it. Each visible button calls the optional MessageCallback and then
 * dismisses. show proceeds only when a context came through the secondary constructor, and it logs
 * failures to Crashlytics instead of throwing.
 */
package shaker.bar.com.presentation.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import shaker.bar.com.presentation.support.setHtmlText
import app.ui.binding.TwoButtonDialogBinding
import app.util.setOnSingleClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import shaker.bar.com.R

class MessageDialog() : DialogFragment() {
    /**
     * This constructor is the only place the private context field is set, and show needs that
     * field.
     */
    constructor(ctx: Context) : this() {
        ctx.let {
            this.context = ctx
        }
    }

    private lateinit var binding: TwoButtonDialogBinding
    private var callback: MessageCallback? = null
    private var content: String = ""
    private var description: String = ""
    private var negativeButton = ""
    private var positiveButton = ""
    private var descriptionGravity = Gravity.CENTER
    /**
     * Inside this class the name context refers to this field, not to the Fragment's host context.
     */
    private var context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, back presses and outside touches do not dismiss, so the dialog
        // closes through a button.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.let { it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        // The fragment's layoutInflater property is used here, not the inflater parameter.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_two_button, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvContent.apply {
            // Text styles switch only when one text is missing. With only content, tvContent gets
            // LargeBold; with only description, tvDescription gets Content; with both, neither
            // style changes. For example, content "Delete?" and an empty description give a
            // LargeBold title and a hidden description.
            if (description.isEmpty())
                TextViewCompat.setTextAppearance(this, R.style.LargeBold)
            visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE
            text = content
        }
        binding.tvDescription.apply {
            if (content.isEmpty())
                TextViewCompat.setTextAppearance(this, R.style.Content)
            visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
            gravity = descriptionGravity
            // The description goes through setHtmlText rather than a plain text assignment.
            setHtmlText(description)
        }
        // The divider follows only the negative button, so it shows whenever that button shows,
        // even when the positive one is hidden.
        binding.dividerHorizontal.visibility =
            if (negativeButton.isNotEmpty()) View.VISIBLE else View.GONE
        binding.btnNegative.apply {
            visibility = if (negativeButton.isNotEmpty()) View.VISIBLE else View.GONE
            text = negativeButton
            setOnSingleClickListener {
                callback?.onNegative()
                dismiss()
            }
        }
        binding.btnPositive.apply {
            visibility = if (positiveButton.isNotEmpty()) View.VISIBLE else View.GONE
            text = positiveButton
            setOnSingleClickListener {
                callback?.onPositive()
                dismiss()
            }
        }
    }

    /**
     * Each setter returns the same instance, so calls chain, e.g.
     * MessageDialog(ctx).setContent("Saved").setPositiveButton("OK").show(fm).
     */
    fun setCallback(callback: MessageCallback): MessageDialog = this.apply {
        this.callback = callback
    }

    fun setContent(content: String): MessageDialog = this.apply {
        this.content = content
    }

    fun setDescription(description: String): MessageDialog = this.apply {
        this.description = description
    }

    fun setDescriptionGravity(gravity: Int): MessageDialog = this.apply {
        descriptionGravity = gravity
    }

    fun setNegativeButton(name: String): MessageDialog = this.apply {
        negativeButton = name
    }

    fun setPositiveButton(name: String): MessageDialog = this.apply {
        positiveButton = name
    }

    // Only shown when the dialog was created with a context
    fun show(fragmentManager: FragmentManager) {
        context?.let {
            try {
                // showNow adds the fragment synchronously and throws IllegalStateException once
                // the manager has saved its state. The catch logs the message, or an empty string
                // when it is null.
                showNow(fragmentManager, "MessageDialog")
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log(e.message ?: "")
                e.printStackTrace()
            }
        }
    }

    interface MessageCallback {
        fun onNegative()
        fun onPositive()
    }

}
