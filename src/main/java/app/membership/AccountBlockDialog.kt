/*
 * Shows a dialog telling the user that sign-up is blocked. The BlockType passed to the constructor
 * supplies the message, a date label and two dates. The subtype picks the wording, and its two
 * date strings are reformatted to yyyy-MM-dd. onViewCreated fills the views and wires both
 * buttons, and each button dismisses the dialog before running its own callback. The block type
 * and callbacks live only in constructor properties, so an instance the system recreates carries
 * the defaults and closes itself in onCreate.
 */
package app.membership

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.fragment.app.DialogFragment
import app.ui.binding.DateInquiryDialogBinding
import app.util.isoFormatToCustomDateFormat
import app.util.setOnSingleClickListener

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor that
 * fragment recreation calls; newInstance passes all three explicitly.
 */
class AccountBlockDialog(
    private val blockType: BlockType = BlockType.Withdrawal("", ""),
    private val onInquiryListener: () -> Unit = {},
    private val onConfirmListener: () -> Unit = {}
) : DialogFragment() {

    /**
     * 가입 제한 사유
     */
    sealed class BlockType {

        /**
         * The date shown under the label that getDateLabel picks, which reads as the withdrawal
         * date or the latest purchase date depending on the subtype.
         */
        abstract val dateAt: String

        abstract val availableSignUpAt: String

        data class SocialDisconnected(
            override val dateAt: String,
            override val availableSignUpAt: String
        ) : BlockType()
        data class Withdrawal(
            override val dateAt: String,
            override val availableSignUpAt: String
        ) : BlockType()
    }

    companion object {
        fun newInstance(
            blockType: BlockType,
            onInquiryListener: () -> Unit,
            onConfirmListener: () -> Unit
        ): AccountBlockDialog {
            return AccountBlockDialog(blockType, onInquiryListener, onConfirmListener)
        }
    }

    private lateinit var binding: DateInquiryDialogBinding

    // <editor-fold defaultstate="collapsed" desc="뷰 세팅">

    private fun setView() = binding.run {
        // parseAsHtml turns the b and br tags of the chosen message into bold spans and line
        // breaks instead of showing them as literal text.
        tvMessage.text = getMessageHtml().parseAsHtml()
        tvDateLabel.text = getDateLabel()
        tvDate.text = getDateText()
        tvDateSignupAvailable.text = formatAvailableSignUpDate()
    }

    private fun setViewClickListener() = binding.run {
        btnInquiry.setOnSingleClickListener(::onInquiryClick)
        btnConfirm.setOnSingleClickListener(::onConfirmClick)
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="뷰 액션">

    private fun formatAvailableSignUpDate(): String {
        return isoFormatToCustomDateFormat(blockType.availableSignUpAt, "yyyy-MM-dd")
    }

    private fun getDateText(): String {
        return isoFormatToCustomDateFormat(blockType.dateAt, "yyyy-MM-dd")
    }

    private fun getDateLabel(): String {
        // The when is exhaustive over the sealed class, so adding a subtype does not compile until
        // it gets a label here and a message in getMessageHtml.
        return when (blockType) {
            is BlockType.Withdrawal -> {
                "회원 탈퇴일"
            }
            is BlockType.SocialDisconnected -> {
                "최근 구매일"
            }
        }
    }

    private fun getMessageHtml(): String {

        return when (blockType) {
            is BlockType.Withdrawal -> {
                "탈퇴일로부터 <b>90일 경과 이후</b><br/>회원가입 할 수 있습니다."
            }
            is BlockType.SocialDisconnected -> {
                "기존 계정에 구매 이력이 있는 경우<br/>최근 구매일로부터 <b>90일 경과 이후</b><br/>회원가입 할 수 있습니다."
            }
        }
    }

    private fun onInquiryClick(v: View) {
        // Dismissing before the callback means anything the callback opens appears with this
        // dialog already closing.
        dismiss()
        onInquiryListener()
    }

    private fun onConfirmClick(v: View) {
        dismiss()
        onConfirmListener()
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="프래그먼트 life cycle">

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores after rotation has lost its block type and callbacks, so it
        // closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DateInquiryDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setViewClickListener()
    }

    // </editor-fold>
}
