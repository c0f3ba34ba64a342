/*
 * Shows a seller's name, operating times, notice and a service-type badge in a dialog with close
 * and seller-detail buttons. The seller and listener live in companion fields, so all instances
 * share them. The two-argument newInstance fills them before the fragment exists. onCreateView
 * then reads them to fill the views and wire the buttons, and onDismiss clears only the listener.
 */
package shaker.bar.com.presentation.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.SellerInfoBinding5 as SellerInfoBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType

class SellerInfoDialogFragment : DialogFragment() {
    private lateinit var binding: SellerInfoBinding

    /**
     * Host callbacks; each button calls its callback first and then dismisses the dialog.
     */
    interface SellerDetailListener {
        fun cancel()
        fun moveSellerDetail()
    }

    companion object {
        // Shared by all instances; set through newInstance and the listener is cleared on dismiss
        private var clickListener: SellerDetailListener? = null
        /**
         * Holds an empty Seller until the two-argument newInstance runs, and is never reset, so
         * later dialogs reuse the last seller.
         */
        private var seller: Seller = Seller()

        /**
         * Leaves both shared fields untouched, so the dialog shows whatever seller and listener an
         * earlier call stored.
         */
        fun newInstance(): SellerInfoDialogFragment {
            return SellerInfoDialogFragment()
        }

        fun newInstance(seller: Seller, onClickListener: SellerDetailListener): SellerInfoDialogFragment {
            this.seller = seller
            clickListener = onClickListener
            return SellerInfoDialogFragment()
        }
    }

    private fun setView() {
        binding.tvSellerName.text = seller.name
        binding.tvSellerOperation.text = seller.operationTimes
        // An empty operating-times string hides both the text and the clock icon; the notice text
        // and its icon below follow the same rule.
        binding.tvSellerOperation.visibility = if (seller.operationTimes.isNotEmpty()) View.VISIBLE else View.GONE
        binding.imgClock.visibility = if (seller.operationTimes.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvSellerNotice.text = seller.notice
        binding.tvSellerNotice.visibility = if (seller.notice.isNotEmpty()) View.VISIBLE else View.GONE
        binding.imgNotice.visibility = if (seller.notice.isNotEmpty()) View.VISIBLE else View.GONE

        val serviceType: ServiceType = ServiceType.getServiceTypeById(seller.serviceType)
        binding.tvServiceType.text = serviceType.name
        // The label is hidden for CU, CuBar and TelvaTroShop, but these types still get a badge
        // drawable below.
        if (serviceType == ServiceType.CU || serviceType == ServiceType.CuBar || serviceType == ServiceType.TelvaTroShop) {
            binding.tvServiceType.visibility = View.GONE
        } else {
            binding.tvServiceType.visibility = View.VISIBLE
        }
        // The else branch here gives CU, CuBar and TelvaTroShop the color00AAFF text colour.
        val color: Int = when (serviceType) {
            ServiceType.Partner -> ContextCompat.getColor(requireActivity(), R.color.color00B784)
            ServiceType.Store -> ContextCompat.getColor(requireActivity(), R.color.color007AFF)
            ServiceType.Shipment -> ContextCompat.getColor(requireActivity(), R.color.colorFF0000)
            ServiceType.GlobalShipment -> ContextCompat.getColor(requireActivity(), R.color.colorF88037)
            else -> ContextCompat.getColor(requireActivity(), R.color.color00AAFF)
        }
        // With no else branch, this when expression must name every ServiceType, so a new type
        // needs a branch here to compile.
        val background: Drawable? = when (serviceType) {
            ServiceType.Partner -> ContextCompat.getDrawable(requireActivity(), R.drawable.box_opacity_00b784_round_4dp)
            ServiceType.Store -> ContextCompat.getDrawable(requireActivity(), R.drawable.box_opacity_007aff_round_4dp)
            ServiceType.CU -> ContextCompat.getDrawable(requireActivity(), R.drawable.box_opacity_956a45_round_4dp)
            ServiceType.CuBar -> ContextCompat.getDrawable(requireActivity(), R.drawable.box_opacity_ca2d7e_round_4dp)
            ServiceType.GlobalShipment -> ContextCompat.getDrawable(requireActivity(), R.drawable.box_opacity_f88037_round_4dp)
            ServiceType.Shipment -> ContextCompat.getDrawable(requireActivity(), R.drawable.box_opacity_ff0000_round_4dp)
            ServiceType.TelvaTroShop -> ContextCompat.getDrawable(requireActivity(), R.drawable.box_opacity_ee2a24_round_4dp)
        }
        binding.tvServiceType.setTextColor(color)
        binding.imgServiceType.setImageDrawable(background)
    }

    private fun setViewClickListener() {
        binding.btnClose.setOnSingleClickListener {
            // If an earlier dismiss already cleared the listener, the callback is skipped and only
            // dismiss runs.
            clickListener?.cancel()
            dismiss()
        }
        binding.btnSeller.setOnSingleClickListener {
            clickListener?.moveSellerDetail()
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The root is not attached here because the DialogFragment attaches the returned view
        // itself.
        binding = SellerInfoBinding.inflate(inflater, container, false)
        // Must run after inflate, since setView writes into the binding.
        setView()
        setViewClickListener()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dropping the shared listener releases the host after dismissal; the seller field stays
        // set.
        clickListener = null
    }
}
