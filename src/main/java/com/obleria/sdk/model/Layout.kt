/*
 * Holds display settings decoded from snake_case JSON keys, with popup fields and premium banner
 * expandable fields together in one serializable type. Every property is nullable and defaults to
 * null, so a payload that carries only one group's keys still decodes, and the other group's
 * fields stay null.
 */
package com.obleria.sdk.model

import com.obleria.sdk.enums.popup.ButtonPosition
import com.obleria.sdk.enums.popup.ButtonStyle
import com.obleria.sdk.enums.popup.CornerStyle
import com.obleria.sdk.enums.popup.IndicatorPosition
import com.obleria.sdk.enums.popup.PopupPosition
import com.obleria.sdk.enums.premiumBanner.ExpandableDisplayMethod
import com.obleria.sdk.enums.premiumBanner.ExpandableLayout
import com.obleria.sdk.enums.premiumBanner.ExpandablePosition
import com.obleria.sdk.enums.premiumBanner.ExpandableType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Layout(
    @SerialName("popup_position") var popupPosition:  PopupPosition? = null,
    @SerialName("corner_style") val cornerStyle: CornerStyle? = null,
    @SerialName("button_style") val buttonStyle: ButtonStyle? = null,
    @SerialName("button_position") val buttonPosition: ButtonPosition? = null,
    @SerialName("left_button_text") val leftButtonText: String? = null,
    @SerialName("right_button_text") val rightButtonText: String? = null,
    @SerialName("indicator_position") val indicatorPosition:  IndicatorPosition? = null,
    @SerialName("expandable_type") val expandableType: ExpandableType? = null,
    @SerialName("expandable_display_method") val expandableDisplayMethod: ExpandableDisplayMethod? = null,
    @SerialName("expandable_position") val expandablePosition: ExpandablePosition? = null,
    @SerialName("layout") val layout: ExpandableLayout? = null,
)
