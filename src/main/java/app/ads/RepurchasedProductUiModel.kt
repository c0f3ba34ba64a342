package app.ads

/** The SDK version ObleRia.getVersion() gives. */
data class RepurchasedProductUiModel(val major: Int, val minor: Int, val buildNumber: Int)
