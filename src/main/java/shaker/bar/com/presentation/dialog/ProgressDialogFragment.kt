/*
 * Shows a progress dialog that the user cannot cancel, with a transparent window background,
 * inflated from the dialog_progress layout through data binding. Callers build it with a Context
 * and call show, which adds it at once. Any failure is logged instead of thrown.
 */
package shaker.bar.com.presentation.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.binding.PlaceholderBinding5 as DialogProgressBinding
import shaker.bar.com.R

class ProgressDialogFragment() : DialogFragment() {

    /**
     * Set only by the secondary constructor. While it is null, show does nothing.
     */
    private var context: Context? = null
    private lateinit var binding: DialogProgressBinding

    constructor(ctx: Context) : this() {
        context = ctx
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_progress, container, false)

        return binding.root
    }

    fun show(fragmentManager: FragmentManager) {
        context?.let {
            try {
                // showNow adds the fragment synchronously under this tag. Any exception is caught
                // and logged to Crashlytics with its message, or with an empty string when there
                // is no message.
                showNow(fragmentManager, "ProgressDialog")
            } catch (e: Exception) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log(e.message ?: "")
                e.printStackTrace()
            }
        }
    }
}
