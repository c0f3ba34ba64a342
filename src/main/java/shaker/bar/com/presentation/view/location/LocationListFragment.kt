/*
 * Shows the user's pickup locations together with banners, and lets them pick, edit, delete or add
 * a location. Adapter callbacks reach ItemListener, which forwards them to LocationListViewModel
 * or navigates to the radius edit screen. View model flows are collected back into the adapter,
 * the shimmer, dialogs and activity-level back navigation. onViewCreated sets up the view,
 * observers and click listeners before calling listViewModel.init(), so collectors are already in
 * place when loading starts.
 */
package shaker.bar.com.presentation.view.location

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import location.LocationAdapter
import app.domain.model.Resource
import shaker.bar.com.R
import shaker.bar.com.domain.model.location.Location
import app.util.LifecycleUtils
import app.util.processError
import app.util.setOnSingleClickListener
import app.util.showConfirmDialog
import app.util.showDialog

class LocationListFragment : HiltLocationListFragment(R.layout.fragment_location_list) {

    override val pageType: String
        get() = "픽업지역 목록 페이지"

    /**
     * Scoped to the host activity, so back navigation goes through state shared with the activity
     * rather than through this fragment's navigation.
     */
    private val activityViewModel by activityViewModels<LocationActivityViewModel>()

    /**
     * Scoped to this fragment, so its loaded list and events last only as long as the fragment.
     */
    private val listViewModel by viewModels<LocationListViewModel>()

    /**
     * Built on first use in setView and then reused by every observer below, so all of them update
     * the same adapter instance.
     */
    private val adapter by lazy { createAdapter(this) }

    private fun createAdapter(listener: LocationListFragment) =
        LocationAdapter(ItemListener(listener))

    /**
     * A nested rather than inner class, so it reaches the fragment only through the reference
     * passed to it.
     */
    private class ItemListener(val fragment: LocationListFragment) : LocationAdapter.LocationActionListener {
        override fun onItemClick(item: Location) {
            fragment.listViewModel.selectPickupArea(item)
        }

        // Opens the same destination as the add button but passes the existing item, so the edit
        // screen gets its current values.
        override fun edit(item: Location) {
            fragment.findNavController()
                .navigate(LocationRadiusDirections.actionToLocationRadiusEditFragment(item))
        }

        override fun delete(item: Location) {
            with(fragment) {
                // Only asks for confirmation here; the row stays in the adapter until deleteEvent
                // emits the deleted location.
                requireActivity().showDialog(
                    description = "이 픽업지역을 삭제할까요?",
                    negativeButton = "취소",
                    positiveButton = "삭제",
                    positiveFunction = { deleteAfterConfirm(fragment, item) },
                    fragmentManager = childFragmentManager,
                )
            }
        }

        override fun sendBannerViewEvent(position: Int) {
            fragment.listViewModel.sendBannerViewEvent(position)
        }

        override fun sendBannerPartViewEvent(position: Int) {
            fragment.listViewModel.sendBannerPartViewEvent(position)
        }

        override fun sendBannerClickEvent(position: Int) {
            fragment.listViewModel.sendBannerClickEvent(position)
        }

        private fun deleteAfterConfirm(fragment: LocationListFragment, item: Location) {
            fragment.listViewModel.deleteLocation(item)
        }

    }

    private fun onBackClick(view: View) {
        activityViewModel.onBackPressed()
    }

    /**
     * An empty Location() opens the edit screen for a new entry instead of an existing one.
     */
    private fun onAddLocationClick(view: View) {
        findNavController()
            .navigate(LocationRadiusDirections.actionToLocationRadiusEditFragment(Location()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setViewModelObserver()
        setViewClickListener()
        listViewModel.init()
    }

    fun setView() {
        // Lets data-binding expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this@LocationListFragment
        binding.rvLocation.adapter = adapter
    }

    fun setViewClickListener() {
        binding.toolbar.btnBack.setOnSingleClickListener(::onBackClick)
        binding.btnAddLocation.setOnSingleClickListener(::onAddLocationClick)
    }

    fun setViewModelObserver() {
        LifecycleUtils.repeatOnCreated(this) {
            listViewModel.error.collectLatest { error ->
                requireActivity().processError(error, fragmentManager = childFragmentManager)
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            listViewModel.banners.collectLatest { banners ->
                adapter.setBanners(banners)
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            // Uses collect rather than collectLatest, so each state is applied in order. Success
            // fills the list, Loading shows the shimmer, and Idle or any other Resource case hides
            // the shimmer without touching the list.
            listViewModel.locationsState.collect { state ->
                when (state) {
                    is Resource.Success -> {
                        adapter.setLocations(state.data)
                        binding.layoutShimmer.stopShimmer()
                        binding.layoutShimmer.visibility = View.GONE
                    }

                    is Resource.Loading -> {
                        binding.layoutShimmer.startShimmer()
                        binding.layoutShimmer.visibility = View.VISIBLE
                    }
                    is Resource.Idle -> {
                        binding.layoutShimmer.stopShimmer()
                        binding.layoutShimmer.visibility = View.GONE
                    }
                    else -> {
                        binding.layoutShimmer.stopShimmer()
                        binding.layoutShimmer.visibility = View.GONE
                    }
                }
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            // Choosing a pickup area closes this screen through the activity's back handling.
            listViewModel.locationSelectEvent.collectLatest {
                activityViewModel.onBackPressed()
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            // The deleted location is removed from the adapter locally; the list is not reloaded.
            listViewModel.deleteEvent.collectLatest { location ->
                adapter.removeLocation(location)
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            // Confirming the dialog calls setShowLocationPopup on the view model.
            listViewModel.isShowPopup.collectLatest {
                requireActivity().showConfirmDialog(
                    title = "반경 범위에 ‘모든지역’이 새롭게 추가되었습니다. ",
                    description = "픽업지역 목록의 [수정]을 눌러 확인해보세요.",
                    action = { listViewModel.setShowLocationPopup() },
                    fragmentManager = childFragmentManager
                )
            }
        }

        // Runs on every resume, so returning to this screen sends the view event again.
        LifecycleUtils.repeatOnResumed(this) {
            listViewModel.sendHomeAreaViewEvent()
        }

    }

}
