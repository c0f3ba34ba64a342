// Stand-in for the ad SDK's layout options, written from the app's calls (no value is named by the app).
package com.obleria.sdk.enums.popup

enum class IndicatorPosition
