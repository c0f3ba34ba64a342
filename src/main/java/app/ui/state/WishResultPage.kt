package app.ui.state

import app.wish.Wish

/** A cursor page of wishes. */
data class WishResultPage(
    val previous: String?,
    val next: String?,
    val results: List<Wish>,
)
