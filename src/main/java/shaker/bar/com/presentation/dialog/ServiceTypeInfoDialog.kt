/*
 * Shows a dialog from the inflated layout on a transparent window background and dismisses it when
 * the confirm button is tapped. onCreateView assigns the binding, and onViewCreated runs later and
 * attaches the listener, so setViewClickListener always finds the binding set.
 */
package shaker.bar.com.presentation.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.ShipmentOptionsBinding as DialogServiceTypeInfoBinding
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class ServiceTypeInfoDialog : DialogFragment() {
    /**
     * Lateinit, so reading it before onCreateView assigns it throws.
     */
    private lateinit var binding: DialogServiceTypeInfoBinding

    private fun setViewClickListener() {
        binding.apply {
            btnConfirm.setOnSingleClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogServiceTypeInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewClickListener()
    }
}
