/*
 * Sets the restock button's icon, label and background from the current restock state.
 */
package shaker.bar.com.presentation.view.webview.product

import restock.Restock
import shaker.bar.com.R

internal class RestockStatusCollector(
    private val activity: ProductDetailWebViewActivity
) {

    suspend operator fun invoke(restockState: Restock?) {
        // Only nullness matters, because no field of the Restock value is read. Null selects the
        // bell-off icon, the first label and the highlight background.
        if (restockState == null) {
            activity.binding.imgRestock.setImageResource(R.drawable.ic_restock_bell_off)
            activity.binding.tvRestock.text = "재입고 알림"
            // Each branch sets all three views, so the button never mixes parts of both states.
            activity.binding.btnRestock.setBackgroundResource(R.drawable.bg_rounded_button_btn_highlight)
        } else {
            // Any non-null Restock selects the bell-on icon, the second label and the re-restock
            // background.
            activity.binding.imgRestock.setImageResource(R.drawable.ic_restock_bell_on)
            activity.binding.tvRestock.text = "재입고 알림 해제"
            activity.binding.btnRestock.setBackgroundResource(R.drawable.bg_rounded_button_re_restock)
        }
    }
}
