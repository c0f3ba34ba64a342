/*
 * Bottom sheet with positive and negative buttons that report to a ConfirmListener kept in the
 * companion object and then dismiss. newInstance stores the listener and the sheet reads it only
 * at click time, so every sheet uses the most recently stored listener. onDestroy swaps in a no-op
 * unless the activity is changing configuration, so a sheet recreated after rotation still reaches
 * the listener passed originally.
 */
package shaker.bar.com.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.ConfirmDialogBinding
import app.util.setOnSingleClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import shaker.bar.com.R

class ConfirmSheet : BottomSheetDialogFragment() {

    private lateinit var binding: ConfirmDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DataBindingUtil inflates by layout id; the result type ConfirmDialogBinding comes from
        // the type of the binding field.
        binding = DataBindingUtil.inflate(inflater, R.layout.confirm_dialog, container, false)
        return binding.root
    }

    private fun setViewClickListener() {
        binding.btnPositive.setOnSingleClickListener {
            onPositiveClickListener.onPositiveClick()
            dismiss()
        }
        binding.btnNegative.setOnSingleClickListener {
            onPositiveClickListener.onNegativeClick()
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because onCreateView has already assigned binding.
        setViewClickListener()
    }

    /**
     * The returned style is the theme the bottom sheet dialog is built with.
     */
    override fun getTheme(): Int {
        return R.style.DarkBottomSheetDialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Comparing with true also covers a null activity, so a detached sheet still resets the
        // listener. For example, rotation gives true and keeps it; a normal close gives false and
        // replaces it.
        if (activity?.isChangingConfigurations != true) {
            onPositiveClickListener = object : ConfirmListener {
                override fun onPositiveClick() {}
                override fun onNegativeClick() {}
            }
        }
    }

    companion object {
       /**
        * Shared by all instances and replaced by a no-op when a sheet is destroyed outside a
        * configuration change. newInstance must run first, or a click throws
        * UninitializedPropertyAccessException.
        */
       lateinit var onPositiveClickListener : ConfirmListener
        fun newInstance(onPositiveClickListener: ConfirmListener): ConfirmSheet {
            this.onPositiveClickListener = onPositiveClickListener
                return ConfirmSheet()
        }
    }
    interface ConfirmListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }
}
