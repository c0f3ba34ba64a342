/*
 * Shows an update prompt whose text, force-update flag, tracking switch and listener are stored in
 * companion-object fields by newInstance before the fragment is created. onCreateView wires the
 * buttons and, for a forced update, hides the close button. onViewCreated then fills in the text
 * and, when tracking is on, logs a view event through UpdateDialogViewModel. Because these
 * settings live in the companion object, every instance shares them. The no-argument newInstance
 * reuses whatever values were set last, and onClickListener must be set before any button is
 * pressed.
 */
package shaker.bar.com.presentation.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.UpdateDialogBinding
import app.util.setOnSingleClickListener

class UpdateDialog : BaseUpdateDialog() {

    private lateinit var binding: UpdateDialogBinding
    /**
     * Created lazily so the activity-scoped ViewModel is fetched only on first use, once the
     * fragment is attached; requireActivity would throw before that.
     */
    private val viewModel by lazy { createViewModel() }

    companion object {
        private var isForceUpdate = false
        private lateinit var onClickListener: UpdateDialogListener
        private var content = ""
        private var trackingEnabled: Boolean = false

        /**
         * 업데이트 다이얼로그 생성
         * @param forceUpdate 강제 업데이트 여부
         * @param onClickListener 클릭 이벤트 리스너
         * @param content 팝업창에 표기할 내용
         */
        fun newInstance(forceUpdate: Boolean, content: String, trackingEnabled: Boolean = false, onClickListener: UpdateDialogListener): UpdateDialog {
            isForceUpdate = forceUpdate
            this.content = content
            this.trackingEnabled = trackingEnabled
            this.onClickListener = onClickListener
            // The returned dialog reads the shared fields rather than fragment arguments, so the
            // values passed here apply to any UpdateDialog shown afterward.
            return UpdateDialog()
        }

        fun newInstance(): UpdateDialog {
            return UpdateDialog()
        }
    }

    /**
     * 업데이트 다이얼로그 클릭 이벤트 리스너 인터페이스
     * @see cancel 취소시 이벤트
     * @see onUpdate 업데이트 클릭 시 이벤트
     */
    interface UpdateDialogListener {
        fun cancel()
        fun onUpdate()
    }

    /**
     * 화면 정보 설정
     */
    private fun setView() {
        if (trackingEnabled) {
            viewModel.sendSplashUpdatePopupView(isForceUpdate)
        }
        binding.tvContent.text = content

        // Legacy HTML mode turns the br tags into line breaks and renders the final help line in
        // bold. layoutExtra shows and hides this label.
        binding.tvExtraContentLabel.text = HtmlCompat.fromHtml(
            "휴대폰 설정 > 애플리케이션 ><br>" +
                    "Google Play 스토어 > 저장공간 > 캐시 삭제 ><br>" +
                    "다시 Google Play 스토어 접속하여 ‘한잔마켓’<br>" +
                    "검색하여 업데이트 부탁드립니다.<br>" +
                    "<b>* 그래도 문제가 지속된다면 휴대폰을 재부팅 후 시도 부탁드립니다.</b>",
            HtmlCompat.FROM_HTML_MODE_LEGACY, null, null
        )
    }

    /**
     * 업데이트 다이얼로그 클릭 이벤트 설정
     * @see binding.btnClose 취소
     * @see binding.btnUpdate 업데이트
     */
    private fun setViewClickListener() = binding.apply {
        layoutExtra.setOnSingleClickListener {
            // The arrow rotation is read after the toggle, so the arrow sits at 180° exactly when
            // the help text is showing.
            tvExtraContentLabel.visibility = if (tvExtraContentLabel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            imgDown.rotation = if (tvExtraContentLabel.visibility == View.VISIBLE) 180f else 0f
        }

        btnClose.setOnSingleClickListener {
            if (trackingEnabled) {
                viewModel.sendSplashUpdatePopupButtonClick("닫기")
            }
            dismiss()
            onClickListener.cancel()
        }

        btnUpdate.setOnSingleClickListener {
            if (trackingEnabled) {
                viewModel.sendSplashUpdatePopupButtonClick("업데이트")
            }
            // For a forced update the dialog stays open after onUpdate, so the user cannot dismiss
            // it by any button.
            if (!isForceUpdate) {
                dismiss()
            }
            onClickListener.onUpdate()
        }

        // Routes a system cancel of the dialog to the same cancel callback the close button uses.
        dialog?.setOnCancelListener {
            onClickListener.cancel()
        }

        // 다이얼로그 외부 화면 터치시 종료방지
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * 강제 업데이트일 경우 닫기, 구분선 숨김 처리
     */
    private fun hideCloseAndDivider() = binding.apply {
        btnClose.visibility = View.GONE
        divider2.visibility = View.GONE
    }

    /**
     * 다이얼로그 생성 및 초기화
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background means only the layout's own shape is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        binding = UpdateDialogBinding.inflate(inflater, container, false)
        // Turns off back-press dismissal, so the dialog is meant to close only through its own
        // buttons.
        isCancelable = false
        setViewClickListener()
        // For a forced update, hiding the close button leaves the update button as the only
        // action.
        if (isForceUpdate) {
            hideCloseAndDivider()
        }
        return binding.root
    }

    /**
     * 다이얼로그 화면 생성
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }

    /**
     * Scoped to the activity, so the dialog uses the activity's instance of UpdateDialogViewModel.
     */
    private fun createViewModel(): UpdateDialogViewModel {
        return requireActivity().run {
            ViewModelProvider(this).get(UpdateDialogViewModel::class.java)
        }
    }
}
