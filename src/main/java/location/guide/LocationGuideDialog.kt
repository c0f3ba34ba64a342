/*
 * A two-step guide dialog that the user cannot cancel. It starts on the first step and wires the
 * previous and next buttons. Next and previous move the step field between the two steps, swapping
 * the message, the Lottie animation, the next-button label and the previous button's visibility.
 * Going past either end closes the dialog. Both button paths close through the overridden dismiss,
 * which first calls setShowLocationGuidePopup on the view model shared with the host activity.
 */
package location.guide

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.TutorialStepBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.view.location.LocationActivityViewModel
import app.util.changePartialStyle
import app.util.setOnSingleClickListener

class LocationGuideDialog : DialogFragment() {

    private lateinit var binding: TutorialStepBinding
    /**
     * Scoped to the activity, so the host screen sees the same instance; lazy so requireActivity
     * is only called once the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[LocationActivityViewModel::class.java]
    }

    /**
     * Kept only in this field and not written to savedInstanceState, so a recreated dialog starts
     * again at the first step.
     */
    private var step = FIRST_STEP

    override fun dismiss() {
        viewModel.setShowLocationGuidePopup()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so the buttons, which reach
        // the dismiss override above, are the way out.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Makes the window background transparent, so only the inflated layout draws around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = TutorialStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the message is set here; the first step's animation, next label and previous
        // visibility come from the layout, since playGuideAnimation is not called.
        updateMessage()
        setViewClickListener()
    }

    private fun setViewClickListener() {
        binding.btnPrevious.setOnSingleClickListener(::onPreviousClick)
        binding.btnNext.setOnSingleClickListener(::onNextClick)
    }

    private fun onPreviousClick(view: View) = goBack()

    private fun onNextClick(view: View) = advance()

    /**
     * On the first step, moves to the second step and shows the previous button; on the second
     * step, closes the dialog.
     */
    private fun advance() {
        when (step) {
            FIRST_STEP -> {
                step = SECOND_STEP
                updateMessage()
                playGuideAnimation(R.raw.location_guide_map)
                binding.tvNext.text = "지도로 가기"
                binding.btnPrevious.visibility = View.VISIBLE
            }

            SECOND_STEP -> {
                dismiss()
            }
        }
    }

    /**
     * Mirror of advance: restores the first step's message, animation, label and hidden previous
     * button, or closes the dialog from the first step.
     */
    private fun goBack() {
        when (step) {
            FIRST_STEP -> {
                dismiss()
            }

            SECOND_STEP -> {
                step = FIRST_STEP
                updateMessage()
                playGuideAnimation(R.raw.location_guide_search)
                binding.tvNext.text = "다음"
                binding.btnPrevious.visibility = View.GONE
            }
        }
    }

    private fun playGuideAnimation(@RawRes resId: Int) {
        with(binding) {
            viewLottie.setAnimation(resId)
            viewLottie.playAnimation()
        }
    }

    /**
     * In each branch the styling calls follow the text assignment, because assigning text
     * afterwards would replace the styled text.
     */
    private fun updateMessage() {
        with(binding) {
            when (step) {
                FIRST_STEP -> {
                    tvMessage.text = "방문 픽업을 위해 집 회사 등을\n주소로 설정해보세요"
                    tvMessage.changePartialStyle(
                        requireActivity(),
                        "방문 픽업",
                        R.style.B1_Bold_pink600
                    )
                    tvMessage.changePartialStyle(
                        requireActivity(),
                        "주소",
                        R.style.B1_Bold_pink600
                    )
                }

                SECOND_STEP -> {
                    tvMessage.text = "방문 가능한 거리만큼\n반경을 조절해보세요"
                    tvMessage.changePartialStyle(
                        requireActivity(),
                        "방문 가능한 거리",
                        R.style.B1_Bold_pink600
                    )
                    tvMessage.changePartialStyle(
                        requireActivity(),
                        "반경",
                        R.style.B1_Bold_pink600
                    )
                }
            }
        }
    }

    companion object {
        private const val FIRST_STEP = 0
        private const val SECOND_STEP = 1
    }
}
