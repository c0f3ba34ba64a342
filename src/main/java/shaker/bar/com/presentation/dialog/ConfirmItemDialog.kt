/*
 * Shows a confirmation dialog with an item's name, its seller's name and a service type tag, and
 * reports the user's choice through a ConfirmListener. newInstance stores the item, seller and
 * listener in companion fields, and onCreateView reads them when it fills the binding. Each button
 * calls the listener and then dismisses the dialog, and dismissing clears the listener.
 */
package shaker.bar.com.presentation.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.TransactionConfirmBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.view.ServiceTypeTagView

class ConfirmItemDialog : DialogFragment() {

    interface ConfirmListener {
        fun cancel()
        fun request()
    }

    companion object {
        /**
         * These live in the companion, so every instance shows the values last passed to
         * newInstance. Before any call they are an empty Item and Seller.
         */
        private var item = Item()
        private var seller = Seller()
        private var listener: ConfirmListener? = null

        fun newInstance(item: Item, seller: Seller, onClickListener: ConfirmListener): ConfirmItemDialog {
            Companion.item = item
            Companion.seller = seller
            Companion.listener = onClickListener
            return ConfirmItemDialog()
        }

        /**
         * Stores nothing, so the dialog shows the item and seller set most recently. It has no
         * listener once an earlier dialog has been dismissed.
         */
        fun newInstance(): ConfirmItemDialog {
            return ConfirmItemDialog()
        }
    }

    private lateinit var binding: TransactionConfirmBinding

    private fun setView() {
        binding.tvItemName.text = item.name
        binding.tvSellerName.text = seller.name
        binding.tvServiceTag.setServiceTypeId(item.serviceType, ServiceTypeTagView.TagType.BODY2)
    }

    private fun setViewClickListener() {
        binding.btnCancel.setOnSingleClickListener { onCancelClicked(it) }
        binding.btnConfirm.setOnSingleClickListener { onConfirmClicked(it) }
    }

    /**
     * binding.btnCancel 클릭 이벤트
     */
    private fun onCancelClicked(view: View) {
        listener?.cancel()
        dismiss()
    }

    /**
     * binding.btnConfirm 클릭 이벤트
     */
    private fun onConfirmClicked(view: View) {
        listener?.request()
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background lets the inflated layout's own shape show, with no
        // default dialog frame behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = TransactionConfirmBinding.inflate(inflater, container, false)
        setView()
        setViewClickListener()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is shared through the companion, so clearing it stops a later dialog that
        // was created without one from calling the previous caller.
        listener = null
    }
}
