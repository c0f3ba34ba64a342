// Stand-in for the ad SDK's banner options, written from the app's calls.
package com.obleria.sdk.enums.premiumBanner

enum class ExpandableLayout { LAYOUT_1, LAYOUT_2, LAYOUT_3, LAYOUT_4 }
