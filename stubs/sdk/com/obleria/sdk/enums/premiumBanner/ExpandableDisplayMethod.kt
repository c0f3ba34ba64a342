// Stand-in for the ad SDK's banner options, written from the app's calls.
package com.obleria.sdk.enums.premiumBanner

enum class ExpandableDisplayMethod { BANNER_COVERED, BANNER_UNCOVERED }
