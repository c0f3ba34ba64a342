/*
 * Shows a guide screen for location setup with two exits: opening the radius editor, or confirming
 * a default location and saving it. onViewCreated binds the fragment-scoped LocationGuideViewModel
 * to the layout, starts the error and save observers, then wires the buttons and header styling. A
 * true saveEvent is passed on to the activity-scoped LocationActivityViewModel through onFinish.
 */
package shaker.bar.com.presentation.view.location

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.domain.model.location.Location
import app.util.TextColorUtil
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showDialog

class LocationGuideFragment : HiltLocationGuideFragment(R.layout.fragment_location_guide) {

    /**
     * Scoped to the host activity, so onFinish acts on state the activity shares rather than on
     * this fragment's own view model.
     */
    private val activityViewModel: LocationActivityViewModel by activityViewModels()
    private val viewModel: LocationGuideViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Lets the layout's bindings to vm follow this fragment's lifecycle.
            lifecycleOwner = this@LocationGuideFragment
            vm = viewModel
        }

        setViewModelObserver()
        setViewClickListener()
        setView()
    }


    fun setView() {

        // Each call recolors one word of tvHeader, so both words end up in the same yellow.
        TextColorUtil.changePartialColor(
            binding.tvHeader,
            "방문",
            ContextCompat.getColor(binding.root.context, R.color.color_sh_yellow_1)
        )
        TextColorUtil.changePartialColor(
            binding.tvHeader,
            "지역",
            ContextCompat.getColor(binding.root.context, R.color.color_sh_yellow_1)
        )
    }

    fun setViewClickListener() {
        binding.btnMoveSetting.setOnSingleClickListener {
            // Opens the radius editor with a fresh Location() instead of an existing one.
            val action = LocationSearchDirections.actionToLocationRadiusEditFragment(Location())
            findNavController().navigate(action)
        }

        binding.btnExit.setOnSingleClickListener {
            // saveLocation runs only from the positive button; cancelling saves nothing and keeps
            // the screen open.
            requireActivity().showDialog(
                title = "픽업지역 미설정 시, 기본 주소는 서울시 강남역으로 저장됩니다.",
                description = "서울특별시 서초구 강남대로 405-2 (모든지역)",
                negativeButton = "취소",
                positiveButton = "확인",
                positiveFunction = {
                    viewModel.saveLocation()
                },
                fragmentManager = childFragmentManager
            )
        }
    }

    fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.error.collectLatest { errorResult ->
                requireActivity().processError(errorResult, fragmentManager = childFragmentManager)
            }
        }
        repeatOnCreated {
            viewModel.saveEvent.collectLatest { saved ->
                if (saved) {
                    activityViewModel.onFinish()
                }
            }
        }

    }

    override val pageType: String = ""

}
