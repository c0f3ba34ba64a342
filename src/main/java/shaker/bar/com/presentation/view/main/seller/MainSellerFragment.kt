package shaker.bar.com.presentation.view.main.seller

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.ChannelLauncher
import app.binding.ShopUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.domain.model.Resource
import app.data.error.DialogEvent
import app.util.compatColor
import app.util.compatDrawable
import app.util.processError
import app.util.startShowAnimation
import kotlin.comparisons.compareValues
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.dialog.CallDialog

class MainSellerFragment : Fragment() {



    /**
     * Orders sellers by distance from (lat, lng), nearest first. Distances are recomputed on every
     * comparison rather than cached, so a sort makes O(n log n) distance calls.
     */
    class DistanceComparator(private val lat: Double, private val lng: Double) :
        Comparator<Seller> {
        override fun compare(o1: Seller, o2: Seller): Int = compareValues(
            ShopUtils.calculateDistance(
                lat,
                lng,
                o1.latitude,
                o1.longitude
            ), ShopUtils.calculateDistance(
                lat,
                lng,
                o2.latitude,
                o2.longitude
            )
        )
    }

    class InitialLoad(private val fragment: MainSellerFragment) {

        suspend operator fun invoke(
            scope: CoroutineScope
        ) {
            fragment.locateCurrentPosition()
        }
    }

    class ErrorHandler(private val fragment: MainSellerFragment) {

        suspend operator fun invoke(
            errortype: DialogEvent
        ) {
            // requireActivity throws if the fragment is not attached, so this must only run while
            // attached.
            fragment.requireActivity().processError(errortype)
        }
    }

    class SellerListObserver(private val fragment: MainSellerFragment) {

        suspend operator fun invoke(
            resource: Resource<*>
        ) {
            when (resource) {
                is Resource.Success -> {
                    // Old markers are removed first so that a new list replaces the shown markers
                    // instead of adding to them.
                    fragment.clearMarkers()
                    val sellers = resource.data as List<Seller>
                    fragment.addSellerMarkers(sellers)
                }

                is Resource.Idle -> {
                    // Idle means there is nothing to show, so the map is emptied and the
                    // empty-list toast is shown.
                    fragment.clearMarkers()
                    fragment.binding.tvEmptyToast.startShowAnimation()
                }

                else -> {}
            }
        }
    }

    class SelectedSellerObserver(private val fragment: MainSellerFragment) {

        suspend operator fun invoke(
            resource: Resource<*>
        ) {
            when (resource) {
                is Resource.Success -> {
                    // The seller is stored before binding, so selectedSeller already holds it when
                    // bindSeller runs.
                    fragment.selectedSeller = resource.data as Seller
                    fragment.bindSeller(resource.data as Seller)
                }

                else -> {}
            }
        }
    }

    class LocationObserver(private val fragment: MainSellerFragment) {

        suspend operator fun invoke(
            location: Location?
        ) {
            // A null location is ignored and the camera stays where it is.
            location?.let {
                // Wait briefly before moving the camera
                delay(500)
                // delay is cancellable, so if the collecting scope is cancelled during the wait,
                // the camera never moves.
                fragment.moveCameraTo(location.latitude, location.longitude)
            }
        }
    }

    class CorkageObserver(private val fragment: MainSellerFragment) {

        suspend operator fun invoke(
            item: MainSellerViewModel.CorkageItem
        ) {
            fragment.binding.tvCorkage.text = item.name
            fragment.binding.tvCorkage.setTextColor(
                fragment.requireActivity().compatColor(
                    item.textColor
                )
            )
            fragment.binding.tvCorkage.background =
                fragment.requireActivity().compatDrawable(item.backgroundDrawable)
        }
    }

    class PhoneDialogListener(
        private val phone: String,
        private val fragment: MainSellerFragment
    ) : CallDialog.CallListener {
        override fun call() {
            // With an empty number no intent is sent. ACTION_DIAL only opens the dialer with the
            // number filled in, so no call-phone permission is needed.
            if (phone.isNotEmpty()) {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:$phone")
                    )
                )
            }
        }

        override fun contact() {
            ChannelLauncher.open(fragment.requireActivity())
        }

        override fun cancel() {
        }
    }


    class FragmentProvider(
        private val fragment: Fragment
    ) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    class StoreOwnerProvider(
        private val provider: () -> Any
    ) : () -> ViewModelStoreOwner {
        /**
         * The provider must return a ViewModelStoreOwner, or this cast throws.
         */
        override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
    }

    class ViewModelStoreProvider(
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = owner.value.viewModelStore
    }

    class CreationExtrasProvider(
        private val provider: (() -> CreationExtras)?,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> CreationExtras {
        /**
         * Explicit extras take precedence, then the owner's default extras, and otherwise Empty.
         */
        override fun invoke(): CreationExtras =
            provider?.invoke()
                ?: ((owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty)
    }

    class ViewModelFactoryProvider(
        private val fragment: Fragment,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        /**
         * The owner's default factory is preferred, and the fragment's own factory is the
         * fallback.
         */
        override fun invoke(): ViewModelProvider.Factory =
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
