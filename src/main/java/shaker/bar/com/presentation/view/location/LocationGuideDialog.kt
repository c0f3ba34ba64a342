/*
 * Runs a two-step location-setup guide in a non-cancelable dialog. The `step` field (0 or 1) picks
 * the message, animation and button state. The Next and Previous click handlers move between
 * steps, and leaving past either end calls `dismiss()`. Every dismissal through this class first
 * reports to the activity-scoped `LocationDialogViewModel`, so the host screen learns the guide
 * was shown. `binding` is set in `onCreateView` and must exist before any helper that touches
 * views runs.
 */
package shaker.bar.com.presentation.view.location

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.TutorialStepBinding as LocationGuideBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import app.util.TextColorUtil

class LocationGuideDialog : DialogFragment() {
    /**
     * Scoped to the activity, so the host screen shares this instance. It is lazy because
     * `requireActivity()` works only once the fragment is attached; here it is first read in
     * `dismiss()`.
     */
    private val viewModel: LocationDialogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LocationDialogViewModel::class.java)
    }

    private lateinit var binding: LocationGuideBinding

    /**
     * Holds only 0 or 1: `goNext` and `goPrevious` set no other value, and `updateMessage` handles
     * only these two.
     */
    private var step = 0

    /**
     * From step 0 it moves to step 1 and shows the Previous button. From step 1 it closes the
     * dialog.
     */
    private fun goNext() {
        when (step) {
            0 -> {
                step = 1
                binding.updateMessage()
                binding.playGuideAnimation(R.raw.location_setting_guide_2)
                binding.tvNext.text = "지도로 가기"
                binding.btnPrevious.visibility = View.VISIBLE
            }
            1 -> {
                dismiss()
            }
        }
    }

    /**
     * Mirrors `goNext`: from step 1 it goes back to step 0 and hides Previous again. From step 0
     * it closes the dialog.
     */
    private fun goPrevious() {
        when (step) {
            0 -> {
                dismiss()
            }
            1 -> {
                step = 0
                binding.updateMessage()
                binding.playGuideAnimation(R.raw.location_setting_guide_1)
                binding.tvNext.text = "다음"
                binding.btnPrevious.visibility = View.GONE
            }
        }
    }

    private fun LocationGuideBinding.playGuideAnimation(id: Int) {
        viewLottie.setAnimation(id)
        viewLottie.playAnimation()
    }

    /**
     * Reads `step`, so callers set `step` before calling this. The text is assigned first, then
     * each substring to highlight is passed to `changePartialStyle`.
     */
    private fun LocationGuideBinding.updateMessage() = with(tvMessage) {
        when (step) {
            0 -> {
                text = "방문 픽업을 위해 집 회사 등을\n주소로 설정해보세요"
                TextColorUtil.changePartialStyle(this, requireActivity(), "방문 픽업", R.style.body1_600)
                TextColorUtil.changePartialStyle(this, requireActivity(), "주소", R.style.body1_600)
            }
            1 -> {
                text = "방문 가능한 거리만큼\n반경을 조절해보세요"
                TextColorUtil.changePartialStyle(this, requireActivity(), "방문 가능한 거리", R.style.body1_600)
                TextColorUtil.changePartialStyle(this, requireActivity(), "반경", R.style.body1_600)
            }
        }
    }

    private fun setViewClickListener() {
        binding.btnPrevious.setOnSingleClickListener { goPrevious() }
        binding.btnNext.setOnSingleClickListener { goNext() }
    }

    /**
     * Both exit paths of the buttons end here. The view model is notified before the dialog is
     * actually dismissed.
     */
    override fun dismiss() {
        viewModel.setShowLocationGuidePopup()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back-press and outside touches cannot close the dialog, so the user leaves through the
        // Previous or Next buttons.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Makes the window background transparent, so only the inflated layout's own background is
        // drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = LocationGuideBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills in the step-0 message when the view first appears; after that, `goNext` and
        // `goPrevious` refresh it.
        binding.updateMessage()

        setViewClickListener()
    }
}
