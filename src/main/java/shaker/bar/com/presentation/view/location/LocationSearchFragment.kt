/*
 * Lets the user search for an address or use the current position, then hands a Location back to
 * the previous navigation destination. Typed queries go to LocationSearchViewModel, and its error,
 * addressListState and eventFlow streams are collected to fill AddressAdapter and switch between
 * the list and the empty text. Tapping a result calls clickSearchItem, and the
 * MoveToRadiusEditPage event that follows returns the location. The current-position button checks
 * location and GPS permission through the inherited permission callbacks before
 * fetchLocationAndReturn runs. Both return paths copy the radius from the incoming "location"
 * argument.
 */
package shaker.bar.com.presentation.view.location

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.TextViewCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.domain.model.Resource
import shaker.bar.com.R
import shaker.bar.com.domain.model.location.Location
import timber.log.Timber
import review.ui.AddressAdapter
import app.util.hideKeyboard
import shaker.bar.com.presentation.support.extension.isAllowedGPSPermission
import shaker.bar.com.presentation.support.extension.isAllowedLocationPermission
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnStarted
import app.util.setOnSingleClickListener
import app.util.showKeyboard

class LocationSearchFragment : HiltLocationSearchFragment(R.layout.fragment_location_search) {

    override val pageType: String
        get() = ""

    /**
     * Scoped to the host activity, so back presses and dismissals are handled by the activity
     * rather than by this fragment.
     */
    private val activityViewModel by activityViewModels<LocationActivityViewModel>()
    private val searchViewModel by viewModels<LocationSearchViewModel>()

    private val adapter by lazy {
        // Created on first use; each tap passes the item's address and coordinates to the view
        // model, which emits the event that ends the search.
        AddressAdapter { it ->
            searchViewModel.clickSearchItem(
                address = it.address,
                latitude = it.latitude,
                longitude = it.longitude
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so each fragment instance sets up its collectors once rather
        // than on every view recreation.
        setViewModelObserver()
        locationPermissionMessage = "현재 위치를 확인하기 위해 위치 권한을 허용해주세요."
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = searchViewModel
            adapter = this@LocationSearchFragment.adapter
            title = "주소 검색"
        }
        setViewClickListener()
        setView()
    }

    fun setView() {
        binding.edtSearch.run {
            // Focus and the keyboard are dropped only when there is text, but fetchAddress runs
            // either way; returning true consumes the search action.
            setOnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        if (binding.edtSearch.text.isNotEmpty()) {
                            clearSearchFocus()
                        }
                        searchViewModel.fetchAddress()
                        true
                    }

                    else -> false
                }
            }
            // After each edit the style switches: Gray600 while the field is empty, Gray800 once
            // it has text.
            addTextChangedListener(
                afterTextChanged = {
                    if (it.isNullOrEmpty()) {
                        TextViewCompat.setTextAppearance(
                            this@run,
                            R.style.C3_Body1_13_regular_Gray600_Center_Bottom
                        );
                    } else {
                        TextViewCompat.setTextAppearance(
                            this@run,
                            R.style.C3_Body1_13_regular_Gray800_Center_Bottom
                        );
                    }
                })
            requestFocus()
        }

        gpsPermissionSuccess = {
            Timber.i("gpsPermissionSuccess")
            fetchLocationAndReturn()
        }

        gpsPermissionFail = {
            Timber.i("gpsPermissionFail")
        }

        // Location permission alone is not enough: if GPS permission is still missing, a further
        // request is made, and the fetch waits for gpsPermissionSuccess.
        locationPermissionSuccess = {
            Timber.i("locationPermissionSuccess")
            if (!isAllowedGpsPermission) {
                requestPermission()
            } else {
                fetchLocationAndReturn()
            }
        }

        locationPermissionFail = {
            Timber.i("locationPermissionFail")
        }
        showKeyboard(binding.edtSearch)
    }

    fun setViewClickListener() {
        binding.layoutToolbar.btnBack.setOnSingleClickListener {
            activityViewModel.onBackPressed()
        }

        binding.btnLocation.setOnSingleClickListener {
            // Both permissions must already be granted to fetch at once; otherwise the request
            // result comes back through the callbacks assigned in setView.
            if (requireActivity().isAllowedLocationPermission() && requireActivity().isAllowedGPSPermission()) {
                fetchLocationAndReturn()
            } else {
                requestPermission()
            }
        }

        // Taps on the background, hint and result areas all drop focus and hide the keyboard.
        binding.root.setOnSingleClickListener {
            clearSearchFocus()
        }

        binding.layoutSearchHint.setOnSingleClickListener {
            clearSearchFocus()
        }

        binding.layoutSearchResult.setOnSingleClickListener {
            clearSearchFocus()
        }

        binding.rvAddress.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Starting a drag on the list hides the keyboard so it does not cover the
                    // results.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        clearSearchFocus()
                    }
                }
            }
        })

    }

    fun setViewModelObserver() {
        repeatOnStarted {
            searchViewModel.error.collectLatest {
                requireActivity().processError(it, fragmentManager = childFragmentManager)
            }
        }
        repeatOnStarted {
            searchViewModel.addressListState.collectLatest {
                // Success hands the data to the adapter and shows the list; Idle clears the
                // adapter and shows the empty text; any other state leaves the views unchanged.
                if (it is Resource.Success) {
                    adapter?.addItems(it.data)
                    binding.run {
                        rvAddress.visibility = View.VISIBLE
                        layoutSearchHint.visibility = View.GONE
                        tvEmptySearch.visibility = View.GONE
                    }
                } else if (it == Resource.Idle) {
                    adapter?.clear()
                    binding.run {
                        rvAddress.visibility = View.GONE
                        layoutSearchHint.visibility = View.GONE
                        tvEmptySearch.visibility = View.VISIBLE
                    }
                }
            }
        }
        repeatOnStarted {
            searchViewModel.eventFlow.collectLatest {
                it.handleEvent()
            }
        }
    }

    private fun LocationSearchViewModel.UiEvent.handleEvent() = when (this) {
        is LocationSearchViewModel.UiEvent.Dismissed -> {
            activityViewModel.onFinish()
        }

        // 반경설정화면으로 이동
        is LocationSearchViewModel.UiEvent.MoveToRadiusEditPage -> {
            val navController = findNavController()
            val dstLocation = this.location
            // 반경은 기존 걸로 셋팅해줌
            dstLocation.radius = (arguments?.get("location") as Location).radius
            // The result is delivered by writing into the previous back-stack entry's saved state
            // under "location"; popBackStack then returns to that screen.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "location", dstLocation
            )
            navController.popBackStack()
        }

        is LocationSearchViewModel.UiEvent.ClearInput -> {
            binding.edtSearch.requestFocus()
            this@LocationSearchFragment.showKeyboard(binding.edtSearch)
            // Clearing the text fires afterTextChanged, which switches the field back to the
            // Gray600 style.
            binding.edtSearch.setText("")

        }
    }

    /**
     * Shows the progress bar, awaits fetchCurrentLocation, then waits 500 ms before hiding it. If
     * the inherited location is still null, nothing is returned and the screen stays open.
     * Otherwise it builds a new Location from only the latitude, longitude and the passed-in
     * radius, which is null when no "location" argument exists.
     */
    private fun fetchLocationAndReturn() {
        this.lifecycleScope.launch {
            binding.progress.visibility = View.VISIBLE
            fetchCurrentLocation()
            delay(500)
            binding.progress.visibility = View.GONE
            location?.let {
                val dstLocation = Location()
                dstLocation.latitude = it.latitude
                dstLocation.longitude = it.longitude
                // 반경은 기존 걸로 셋팅해줌
                dstLocation.radius = arguments?.get("location")?.let { savedLocation ->
                    (savedLocation as Location).radius
                }
                findNavController().let { navController ->
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "location", dstLocation
                    )
                    navController.popBackStack()

                }
            }
        }
    }

    private fun clearSearchFocus() {
        // Only a focusable field is cleared, and only then is the keyboard hidden.
        if (binding.edtSearch.isFocusable) {
            binding.edtSearch.clearFocus()
            hideKeyboard()
        }
    }

}
