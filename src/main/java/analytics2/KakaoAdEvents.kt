/*
 * Reports ad-conversion events to the Kakao ad tracker. init starts the tracker with the app id
 * resource only when it is not already initialized, so repeated calls do nothing more. Each send
 * method checks the same flag and drops its event without notice when init has not run. Events are
 * built as Kakao JSON objects, filled in with apply and sent with the send extension.
 */
package analytics2

import shaker.bar.com.R
import android.content.Context
import com.kakao.ad.common.json.AddToCart
import com.kakao.ad.common.json.CompleteRegistration
import com.kakao.ad.common.json.Purchase
import com.kakao.ad.common.json.Search
import com.kakao.ad.common.json.SignUp
import com.kakao.ad.common.json.ViewContent
import com.kakao.ad.tracker.KakaoAdTracker
import com.kakao.ad.tracker.send
import java.io.IOException
import java.util.Currency
import java.util.Locale

object KakaoAdEvents {

    @Throws(IOException::class)
    fun init(context: Context) {
        if (!KakaoAdTracker.isInitialized()) {
            KakaoAdTracker.init(context, context.getString(R.string.kakao_ad_app_id))
        }
    }

    fun sendAddToCartEvent(productId: Int) {
        if (KakaoAdTracker.isInitialized()) {
            AddToCart().apply {
                // Product ids are sent as decimal strings; for example, 42 becomes "42".
                content_id = "$productId"
            }.send()
        }
    }

    fun sendCompleteRegistrationEvent() {
        if (KakaoAdTracker.isInitialized()) {
            CompleteRegistration().send()
        }
    }

    fun sendFirstPurchaseEvent() {
        if (KakaoAdTracker.isInitialized()) {
            // The first-purchase event is sent as a SignUp event, not as a Purchase.
            SignUp().send()
        }
    }

    fun sendPurchaseEvent(totalPaymentUrl: String?, totalPaymentPrice: Int) {
        if (KakaoAdTracker.isInitialized()) {
            Purchase().apply {
                // tag stays unset when no URL is given.
                if (totalPaymentUrl != null) {
                    tag = totalPaymentUrl
                }
                // The currency is always the Korean won from Locale.KOREA, and the integer price
                // is widened to Double; for example, 15000 becomes 15000.0.
                currency = Currency.getInstance(Locale.KOREA)
                total_price = totalPaymentPrice.toDouble()
            }.send()
        }
    }

    fun sendSearchEvent(keyword: String) {
        if (KakaoAdTracker.isInitialized()) {
            Search().apply {
                search_string = keyword
            }.send()
        }
    }

    fun sendViewContentEvent(productId: Int) {
        if (KakaoAdTracker.isInitialized()) {
            ViewContent().apply {
                content_id = "$productId"
            }.send()
        }
    }
}
