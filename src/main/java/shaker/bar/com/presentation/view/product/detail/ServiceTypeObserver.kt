/*
 * Adjusts the seller row for the emitted service type. It sets the service tag from the type's id,
 * hides the distance and its divider for Shipment, and resizes and reskins the map pin icon.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.R
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.setProductServiceTag
import app.util.getDp

internal class ServiceTypeObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<ServiceType?> {
    override suspend fun emit(value: ServiceType?) {
        // A null type returns before any view is touched, so the views keep whatever the last
        // non-null type set.
        value ?: return
        with(activity.binding) {
            tvSellerServiceTag.setProductServiceTag(value.id)
            tvSellerDistance.visibility =
                if (value == ServiceType.Shipment) View.GONE else View.VISIBLE
            tvDistanceAndAddressDivider.visibility =
                if (value == ServiceType.Shipment) View.GONE else View.VISIBLE
            // The pin height is always 16dp. For Shipment, the width is 16dp and a gray fill icon
            // is used; for any other type, it is an 8dp-wide map pin. The layout params object is
            // changed in place.
            imgMapPin.layoutParams.also { it.height = 16.getDp() }.apply {
                if (value != ServiceType.Shipment) {
                    this.width = 8.getDp()
                    imgMapPin.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_map_pin
                        )
                    )
                } else {
                    this.width = 16.getDp()
                    imgMapPin.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_pin_fill_gray600
                        )
                    )
                }
            }
        }
    }
}
