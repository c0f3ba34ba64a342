/*
 * Suspend callback that sets account tag 4 from the days remaining until a date string; null input
 * changes nothing.
 */
package shaker.bar.com.presentation.view.main.mypage

import app.util.remainingDays

class RemainingDaysUpdater(private val fragment: MainMypageFragment) : suspend (String?) -> Unit {
    override suspend operator fun invoke(value: String?) {
        value?.let {
            val days = remainingDays(it)
            // "D-n" while days remain, otherwise the expired label
            fragment.accountAdapter.updateTag(4, true, days?.takeIf { days -> days > 0 }?.let { d -> "D-$d" } ?: "만료")
        }
    }
}
