/*
 * Thumbnail display data: a required image URL, with optional overlays that default to null or
 * empty.
 */
package app.ui.appbar

data class ThumbnailUiModel(
    val imageUrl: String,
    val status: String? = null,
    val groupPurchaseAchievementRateText: String? = null,
    val timeSaleDeadlineText: String? = null,
    val vivinoScore: Float? = null,
    val emblems: List<String> = emptyList(),
)
