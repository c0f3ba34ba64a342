/*
 * Hosts a coupon bottom sheet on an otherwise empty activity and finishes itself when the sheet is
 * dismissed. The two companion launchers write intent extras, and the lazy properties read them
 * back on first use in onCreate. A coupon id other than -1 selects the single-coupon sheet.
 * Without one, the issuable-coupon list sheet opens with the optional filters. Each sheet is shown
 * under a fixed tag, and the same tags are used to clear restored copies after recreation.
 */
package shaker.bar.com.presentation.view.transparent

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import shaker.bar.com.presentation.support.constant.CouponType
import dagger.hilt.android.AndroidEntryPoint
import shaker.bar.com.R
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.coupon.issue.CouponIssueDialogFragment
import shaker.bar.com.presentation.view.coupon.issue.CouponIssueFragment

@AndroidEntryPoint
class TransparentCouponActivity :
    TransparentCouponActivityBase(R.layout.activity_transparent_coupon) {

    // region Intent 파라미터
    private val couponTypeId by lazy { intent.getIntExtra(ARG_COUPON_TYPE_ID, CouponType.PRODUCT.value) }
    /**
     * Missing optional extras come back as -1 and become null here, so the list sheet receives
     * null rather than -1. For example, when itemId is omitted, getIntExtra returns -1, which
     * turns into null. A real id of -1 is treated the same as an absent one.
     */
    private val serviceTypeId by lazy { intent.getIntExtra(ARG_SERVICE_TYPE_ID, -1).takeIf { it != -1 } }
    private val itemId by lazy { intent.getIntExtra(ARG_ITEM_ID, -1).takeIf { it != -1 } }
    private val sellerId by lazy { intent.getIntExtra(ARG_SELLER_ID, -1).takeIf { it != -1 } }
    private val requestPage by lazy { intent.getIntExtra(ARG_REQUEST_PAGE, 1) }
    /**
     * Kept as -1 instead of null because onCreate compares against -1 directly to choose list
     * mode.
     */
    private val couponId by lazy { intent.getIntExtra(ARG_COUPON_ID, -1) }
    // endregion
    override fun getPageType2(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // After recreation the fragment manager restores sheets that were showing. Removing them
        // by tag with commitNow completes the removal synchronously, before the fresh sheet below
        // is shown, so only one copy remains.
        if (savedInstanceState != null) {
            listOf("CouponBottomSheetDialog", "CouponListBottomSheetDialog").forEach { tag ->
                supportFragmentManager.findFragmentByTag(tag)?.let {
                    supportFragmentManager.beginTransaction().remove(it).commitNow()
                }
            }
        }
        when {
            // Only startCouponDialog writes this extra, so launches from startCouponListDialog
            // always take the else branch. Calling startCouponDialog with -1 also lands there,
            // with default filters.
            couponId != -1 -> {
                val dialog = CouponIssueFragment(couponId = couponId) { onCouponDismissed() }
                dialog.show(supportFragmentManager, "CouponBottomSheetDialog")
            }
            else -> {
                val dialog = CouponIssueDialogFragment(
                    couponTypeId = couponTypeId,
                    serviceTypeId = serviceTypeId,
                    itemId = itemId,
                    sellerId = sellerId,
                    requestPaged = requestPage,
                ) { onCouponListDismissed() }
                dialog.show(supportFragmentManager, "CouponListBottomSheetDialog")
            }
        }
    }

    companion object {

        @Suppress("ConstPropertyName")
        private const val ARG_COUPON_ID = "ARG_COUPON_ID"
        @Suppress("ConstPropertyName")
        private const val ARG_COUPON_TYPE_ID = "ARG_COUPON_TYPE_ID"
        @Suppress("ConstPropertyName")
        private const val ARG_SERVICE_TYPE_ID = "ARG_SERVICE_TYPE_ID"
        @Suppress("ConstPropertyName")
        private const val ARG_ITEM_ID = "ARG_ITEM_ID"
        @Suppress("ConstPropertyName")
        private const val ARG_SELLER_ID = "ARG_SELLER_ID"
        @Suppress("ConstPropertyName")
        private const val ARG_REQUEST_PAGE = "ARG_REQUEST_PAGE"

        /**
         * couponId 로 쿠폰 상세를 띄우는 모드
         */
        fun startCouponDialog(context: Context, couponId: Int) {
            context.startActivity(
                Intent(context, TransparentCouponActivity::class.java).apply {
                    putExtra(ARG_COUPON_ID, couponId)
                },
            )
        }

        /**
         * 쿠폰 목록(발급 가능한) 모드
         */
        fun startCouponListDialog(
            context: Context,
            couponType: CouponType = CouponType.PRODUCT,
            type: ServiceType? = null,
            itemId: Int? = null,
            sellerId: Int? = null,
            requestPage: Int = 1,
        ) {
            context.startActivity(
                Intent(context, TransparentCouponActivity::class.java).apply {
                    putExtra(ARG_COUPON_TYPE_ID, couponType.value)
                    type?.run { putExtra(ARG_SERVICE_TYPE_ID, id) }
                    itemId?.run { putExtra(ARG_ITEM_ID, this) }
                    sellerId?.run { putExtra(ARG_SELLER_ID, this) }
                    putExtra(ARG_REQUEST_PAGE, requestPage)
                },
            )
        }
    }

    /**
     * Both dismiss callbacks finish the activity so no blank screen is left once a sheet closes.
     */
    private fun onCouponListDismissed() {
        finish()
    }

    private fun onCouponDismissed() {
        finish()
    }
}
