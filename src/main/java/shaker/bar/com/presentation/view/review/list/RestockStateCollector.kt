/*
 * Sets the restock button's icon, label and background from each emitted Restock, and it only
 * checks whether the value is null.
 */
package shaker.bar.com.presentation.view.review.list

import kotlinx.coroutines.flow.FlowCollector
import restock.Restock
import shaker.bar.com.R

internal class RestockStateCollector(private val activity: ReviewListActivity) : FlowCollector<Restock?> {
    override suspend fun emit(value: Restock?) {
        // Null gives the off icon, the shorter label and the bordered shape, while any non-null
        // value gives the on icon, the longer label and the filled shape.
        if (value == null) {
            activity.binding.imgRestock.setImageResource(R.drawable.restock_off)
            activity.binding.tvRestock.text = "재입고 알림"
            activity.binding.btnRestock.setBackgroundResource(R.drawable.shape_primary_rounded_bordered)
        } else {
            activity.binding.imgRestock.setImageResource(R.drawable.restock_on)
            activity.binding.tvRestock.text = "재입고 알림 해제"
            activity.binding.btnRestock.setBackgroundResource(R.drawable.shape_primary_rounded)
        }
    }
}
