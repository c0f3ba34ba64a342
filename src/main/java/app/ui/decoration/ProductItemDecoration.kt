package app.ui.decoration

import decoration.VerticalItemDecoration

/** Product list spacing (top, middle, bottom, divider start, thickness, colour). */
typealias ProductItemDecoration = VerticalItemDecoration
