/*
 * Compares sections by ascending orderId alone, so two sections with the same id return 0.
 */
package shaker.bar.com.presentation.view.main.home.tab

import app.section.Section

class OrderIdTieComparator : Comparator<Section> {
    override fun compare(lhs: Section, rhs: Section): Int {
        return compareValues(lhs.orderId, rhs.orderId)
    }
}
