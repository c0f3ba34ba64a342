/*
 * Shows a dialog with either the pickup or the refund QR code for one payment, chosen by the
 * arguments the companion factories set. Once the view exists it fills the fixed texts, wires the
 * confirm button and starts collecting the view model's QR state, and only then requests the code,
 * so no state is missed. A successful load encodes the chosen number into a bitmap and sends the
 * user to the system screen to grant write-settings access if it is missing. While the dialog is
 * resumed with that access, screen brightness is set to full, and the saved value is written back
 * on pause.
 */
package app.payment.qr

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BarcodeFormat
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.journeyapps.barcodescanner.BarcodeEncoder
import app.domain.model.Resource
import kotlinx.coroutines.flow.collectLatest
import app.order.PaymentQrNumberDomain
import shaker.bar.com.R
import shaker.bar.com.presentation.view.payment.qr.QRCodeViewModel
import app.ui.binding.QrCodeBinding
import app.util.getDp
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showConfirmDialog

class PaymentQrFragment : DialogFragment() {
    /**
     * Scoped to the activity, so the same instance and its state are shared with anything else in
     * that activity using this view model class.
     */
    private val viewModel: QRCodeViewModel by lazy { createViewModel() }
    /**
     * Lazy, so the argument is read on first use, after a factory has set it; a fragment built
     * without arguments throws in requireArguments.
     */
    private val paymentId: Int by lazy { readPaymentId() }
    private val isRefund: Boolean by lazy { readIsRefund() }
    /**
     * Brightness read just before it is raised in onResume and written back in onPause; stays 0
     * until the first raise.
     */
    private var savedBrightness: Int = 0

    private lateinit var binding: QrCodeBinding

    companion object {
        // 픽업 QR
        fun newPickupInstance(paymentId: Int): PaymentQrFragment =
            PaymentQrFragment().apply {
                arguments = Bundle().apply {
                    putInt("paymentId", paymentId)
                    putBoolean("isRefund", false)
                }
            }

        // 환불 QR
        fun newRefundInstance(paymentId: Int): PaymentQrFragment =
            PaymentQrFragment().apply {
                arguments = Bundle().apply {
                    putInt("paymentId", paymentId)
                    putBoolean("isRefund", true)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Transparent window background, so only the layout itself is drawn around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.qr_code, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setView()
        setupConfirmButton()
        setViewModelObserver()
        // Called after the observer is set up, so the Loading and result states are collected.
        viewModel.getQRCode(paymentId)
    }

    private fun setViewModelObserver() {
        repeatOnCreated {
            // collectLatest drops work on an older state when a newer one arrives; anything other
            // than Loading or Success ends in the error dialog.
            viewModel.qrCodeState.collectLatest { state ->
                when (state) {
                    is Resource.Loading -> binding.progress.isVisible = true
                    is Resource.Success -> {
                        binding.progress.isVisible = false
                        bindQrData(state.data)
                    }
                    else -> showQrLoadError()
                }
            }
        }
    }

    private fun setView() {
        binding.tvTitle.text = if (isRefund) "환불 QR코드" else "픽업 QR코드"
        binding.tvDescription.text = if (isRefund) {
            "교환/환불 시 위 QR코드를 보여주세요."
        } else {
            "상품 픽업 시 위 QR코드를 보여주세요."
        }
    }

    private fun setupConfirmButton() {
        binding.btnConfirm.setOnSingleClickListener {
            closeDialog()
        }
    }

    private fun checkPermission() {
        // When access is missing, this opens the system grant screen for this package and returns
        // at once; when the user comes back, onResume checks again and raises brightness.
        if (!Settings.System.canWrite(TedPermissionProvider.context)) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:" + requireActivity().packageName)
            requireActivity().startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Writing SCREEN_BRIGHTNESS needs the write-settings grant, so both the raise and the
        // restore are skipped without it.
        if (Settings.System.canWrite(requireActivity()))
            maximizeBrightness()
    }

    override fun onPause() {
        super.onPause()
        if (Settings.System.canWrite(requireActivity()))
            restoreBrightness()
    }

    private fun bindQrData(data: PaymentQrNumberDomain) {
        // For example, a refund instance reads refundQrNumber and ignores pickupQrNumber.
        val codeNumber = if (isRefund) data.refundQrNumber else data.pickupQrNumber

        if (codeNumber.isEmpty()) {
            requireActivity().showConfirmDialog(
                title = "오류가 발생했습니다.\n다시 시도해주세요.",
                action = { closeDialog() }
            )
        } else {
            renderQrCode(codeNumber)
            checkPermission()
        }
        // With an empty number the whole layout is hidden, leaving only the error dialog visible.
        binding.root.isVisible = codeNumber.isNotEmpty()
    }

    private fun showQrLoadError() {
        requireActivity().showConfirmDialog(
            title = "QR 코드를 불러오는데 실패했습니다.",
            action = { closeDialog() }
        )
    }

    private fun renderQrCode(qrCodeNumber: String) {
        try {
            // The same value is used for width and height, so the bitmap is square.
            val width = getDp(178)
            val bitMatrix = BarcodeEncoder().encodeBitmap(
                qrCodeNumber, BarcodeFormat.QR_CODE, width, width
            )
            binding.imgQrCode.setImageBitmap(bitMatrix)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun closeDialog() {
        this.dismiss()
    }

    private fun createViewModel() = ViewModelProvider(requireActivity())[QRCodeViewModel::class.java]

    private fun readPaymentId(): Int =
        requireArguments().getInt("paymentId")

    private fun readIsRefund(): Boolean =
        requireArguments().getBoolean("isRefund")

    private fun maximizeBrightness() {
        savedBrightness = Settings.System.getInt(
            requireActivity().contentResolver,
            Settings.System.SCREEN_BRIGHTNESS
        )
        // 255 is the top of the system brightness range of 0 to 255.
        Settings.System.putInt(
            requireActivity().contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            255
        )
    }

    private fun restoreBrightness() {
        Settings.System.putInt(
            requireActivity().contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            savedBrightness
        )
    }
}
