/*
 * Maps a ServiceType and a text-style choice to the icon, label, colour and text style that a
 * service-type badge displays. Each getter switches over the two private constructor values, which
 * never change, so repeated calls return the same results. Body2 pairs with the _18 drawables and
 * body2 typography, and Body1 pairs with the _24 drawables and body1 typography.
 */
package servicetype

import androidx.compose.ui.graphics.Color
import app.ui.appbar.ServiceTypeDisplay
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography
import shaker.bar.com.presentation.R
import shaker.bar.com.presentation.support.constant.ServiceType
import androidx.compose.ui.text.TextStyle

class ServiceTypeBadge(
    private val serviceType: ServiceType,
    private val textStyle: ServiceTypeTextStyle,
) : ServiceTypeDisplay {

    /**
     * This two-level when has no else branch, so adding a ServiceType or ServiceTypeTextStyle
     * constant stops compilation here until an icon is chosen. For example, Store with Body2 gives
     * drawable_service_type_store_18, and TelvaTroShop reuses the duty_free drawables.
     */
    override fun getServiceTypeIconResource(): Int = when (serviceType) {
        ServiceType.Partner -> when (textStyle) {
            ServiceTypeTextStyle.Body2 -> R.drawable.drawable_service_type_partner_18
            ServiceTypeTextStyle.Body1 -> R.drawable.drawable_service_type_partner_24
        }
        ServiceType.Store -> when (textStyle) {
            ServiceTypeTextStyle.Body2 -> R.drawable.drawable_service_type_store_18
            ServiceTypeTextStyle.Body1 -> R.drawable.drawable_service_type_store_24
        }
        ServiceType.CU -> when (textStyle) {
            ServiceTypeTextStyle.Body2 -> R.drawable.drawable_service_type_cu_18
            ServiceTypeTextStyle.Body1 -> R.drawable.drawable_service_type_cu_24
        }
        ServiceType.CuBar -> when (textStyle) {
            ServiceTypeTextStyle.Body2 -> R.drawable.drawable_service_type_cu_bar_18
            ServiceTypeTextStyle.Body1 -> R.drawable.drawable_service_type_cu_bar_24
        }
        ServiceType.Shipment -> when (textStyle) {
            ServiceTypeTextStyle.Body2 -> R.drawable.drawable_service_type_shipment_18
            ServiceTypeTextStyle.Body1 -> R.drawable.drawable_service_type_shipment_24
        }
        ServiceType.GlobalShipment -> when (textStyle) {
            ServiceTypeTextStyle.Body2 -> R.drawable.drawable_service_type_global_shipment_18
            ServiceTypeTextStyle.Body1 -> R.drawable.drawable_service_type_global_shipment_24
        }
        ServiceType.TelvaTroShop -> when (textStyle) {
            ServiceTypeTextStyle.Body2 -> R.drawable.drawable_service_type_duty_free_18
            ServiceTypeTextStyle.Body1 -> R.drawable.drawable_service_type_duty_free_24
        }
    }

    /**
     * Every type except TelvaTroShop shows its enum constant name, so renaming a constant changes
     * the visible label.
     */
    override fun getServiceTypeText(): String =
        if (serviceType == ServiceType.TelvaTroShop) "신라면세점"
        else serviceType.name

    /**
     * CU and CuBar share one colour, so their badges differ only in icon and label.
     */
    override fun getServiceTypeTextColor(): Color = when (serviceType) {
        ServiceType.Partner -> ColorPalette.orange500
        ServiceType.Store -> ColorPalette.blue500
        ServiceType.CU, ServiceType.CuBar -> ColorPalette.cuPurple500
        ServiceType.Shipment -> ColorPalette.gray600
        ServiceType.GlobalShipment -> ColorPalette.purple500
        ServiceType.TelvaTroShop -> ColorPalette.shillaBrown800
    }

    /**
     * Returns the value fixed at construction rather than recomputing it on each call.
     */
    override fun getServiceTypeTextStyle(): TextStyle = typography

    /**
     * Both choices use the _700 variant, so only body1 versus body2 differs.
     */
    private val typography: TextStyle = when (textStyle) {
        ServiceTypeTextStyle.Body2 -> PretendardTypography.body2_700
        ServiceTypeTextStyle.Body1 -> PretendardTypography.body1_700
    }
}
