/*
 * Orders sections by ascending orderId; for example, ids 3 and 7 give a negative result.
 */
package shaker.bar.com.presentation.view.main.home.tab

import app.section.Section

class OrderIdComparator : Comparator<Section> {
    override fun compare(lhs: Section, rhs: Section): Int {
        return compareValues(lhs.orderId, rhs.orderId)
    }
}
