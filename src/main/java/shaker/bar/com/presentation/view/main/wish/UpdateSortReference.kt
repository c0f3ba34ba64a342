/*
 * Returns a bound reference to updateSort that can be passed as a sort callback.
 */
package shaker.bar.com.presentation.view.main.wish

import shaker.bar.com.presentation.dialog.SortAdapter

fun MainWishViewModel.updateSortReference(): (SortAdapter.Sort) -> Unit = ::updateSort
