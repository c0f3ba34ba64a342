/*
 * Sorts sections by ascending orderId; equal ids compare as 0, and id 9 against 2 is positive.
 */
package shaker.bar.com.presentation.view.main.home.tab

import app.section.Section

class OrderIdSortComparator : Comparator<Section> {
    override fun compare(lhs: Section, rhs: Section): Int {
        return compareValues(lhs.orderId, rhs.orderId)
    }
}
