/*
 * Defines a fixed set of service kinds. Each kind is a serializable singleton that carries a
 * numeric id, a short name, a brand label, and the Android color and drawable resource ids used to
 * style its tag. The companion functions turn a stored id back into either the brand label or the
 * singleton by comparing it with each object's id.
 */
package shaker.bar.com.presentation.support.constant

import kotlinx.serialization.Serializable
import shaker.bar.com.R

/**
 * These constructor defaults are the partner style, so a subclass that leaves out an argument gets
 * the partner value for it.
 */
@Serializable
sealed class ServiceType(
    var id: Int = 0,
    val name: String = "파트너",
    val brandName: String = "파트너",
    val tagTextColor: Int = R.color.ProjectOrange,
    val tagBackground: Int = R.drawable.rounded_cffffff_stroke_0f_corner_2,
) {
    /**
     * Uses every default, so its id is 0.
     */
    @Serializable
    data object Partner : ServiceType()

    @Serializable
    data object Store : ServiceType(
        id = 1,
        name = "스토어",
        brandName = "스토어",
        tagTextColor = R.color.ProjectGreen,
        tagBackground = R.drawable.rounded_ffffff_stroke_cspartner_corner_2,
    )

    @Serializable
    data object CU : ServiceType(
        id = 2,
        name = "CU",
        brandName = "CU 오늘",
        tagTextColor = R.color.ProjectPurple,
        tagBackground = R.drawable.rounded_ffffff_stroke_purple_corner_2,
    )

    @Serializable
    data object Shipment : ServiceType(
        id = 3,
        name = "택배",
        brandName = "택배",
        tagTextColor = R.color.ProjectDarkRed,
        tagBackground = R.drawable.rounded_ffffff_stroke_darkred_corner_2,
    )

    /**
     * The ids skip 4, so a lookup for 4 falls through to the else branches.
     */
    @Serializable
    data object TelvaTroShop : ServiceType(
        id = 5, name = "면세점", brandName = "면세점",
        tagTextColor = R.color.ProjectNavy,
        tagBackground = R.drawable.rounded_d4eefe_stroke_navy_corner_2,
    )

    @Serializable
    data object GlobalShipment : ServiceType(
        id = 6,
        name = "해외직구",
        brandName = "해외직구",
        tagTextColor = R.color.ProjectGlobalBlue,
        tagBackground = R.drawable.rounded_globalblue_stroke_globalblue_corner_2,
    )

    /**
     * Shares the short name "CU" and the purple stroke drawable with CU, but has its own id, brand
     * label and text color.
     */
    @Serializable
    data object CuBar : ServiceType(
        id = 7, name = "CU", brandName = "CU 예약",
        tagTextColor = R.color.ProjectHands,
        tagBackground = R.drawable.rounded_ffffff_stroke_purple_corner_2,
    )

    companion object {
        // 서비스 타입 id로 서비스 타입 name 빼오기
        fun getServiceTypeNameById(id : Int) : String {
            // For example, 7 gives "CU 예약", and an id that matches no object gives an empty
            // string.
            return when(id) {
                Partner.id -> Partner.brandName
                Store.id -> Store.brandName
                CU.id -> CU.brandName
                Shipment.id -> Shipment.brandName
                TelvaTroShop.id -> TelvaTroShop.brandName
                GlobalShipment.id -> GlobalShipment.brandName
                CuBar.id -> CuBar.brandName
                else -> ""
            }
        }

        // 서비스 타입 id로 서비스 타입 빼오기
        fun getServiceTypeById(id: Int): ServiceType {
            // An unknown id such as 4 falls back to Partner, so callers get the same result for it
            // as for 0.
            return when(id) {
                Partner.id -> Partner
                Store.id -> Store
                CU.id -> CU
                Shipment.id -> Shipment
                TelvaTroShop.id -> TelvaTroShop
                GlobalShipment.id -> GlobalShipment
                CuBar.id -> CuBar
                else -> Partner
            }
        }
    }
}
