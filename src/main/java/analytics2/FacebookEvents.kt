/*
 * Sends standard commerce events to Facebook App Events through one AppEventsLogger: add to cart,
 * wishlist, checkout, purchase, search and content view. init must be called first: it creates the
 * logger from the context and turns off the SDK monitor. Each send method puts its parameters in a
 * Bundle under the fb_ standard keys and logs the named event. Any Exception is caught and its
 * stack trace printed, including the one thrown when init was skipped, so these methods do not
 * pass exceptions to the caller.
 */
package analytics2

import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

object FacebookEvents {

    /**
     * Assigned only in init. Every send reads it inside try, so a missing init ends in a printed
     * stack trace rather than a crash.
     */
    private lateinit var logger: AppEventsLogger

    fun init(context: Context) {
        logger = AppEventsLogger.newLogger(context)

        FacebookSdk.setMonitorEnabled(false)
    }

    /**
     * The add-to-cart, wishlist and content-view events share the same three parameters: the
     * product id as an int, the content type and the product category.
     */
    fun sendAddToCartEvent(productId: Int, contentType: String, category: String) {
        try {
            logger.logEvent("fb_mobile_add_to_cart", Bundle().apply {
                putInt("fb_content_id", productId)
                putString("fb_content_type", contentType)
                putString("fb_product_category", category)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendAddToWishListEvent(productId: Int, contentType: String, category: String) {
        try {
            logger.logEvent("fb_mobile_add_to_wishlist", Bundle().apply {
                putInt("fb_content_id", productId)
                putString("fb_content_type", contentType)
                putString("fb_product_category", category)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendInitiatedCheckoutEvent() {
        try {
            logger.logEvent("fb_mobile_initiated_checkout")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Either argument may be null. The values pass straight to logPurchase, and anything it throws
     * on them is caught below.
     */
    fun sendPurchaseEvent(paymentAmount: BigDecimal?, paymentCurrency: Currency?) {
        try {
            logger.logPurchase(paymentAmount, paymentCurrency)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendSearchEvent(keyword: String) {
        try {
            logger.logEvent("fb_mobile_search", Bundle().apply {
                putString("fb_search_string", keyword)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendViewContentEvent(productId: Int, contentType: String, category: String) {
        try {
            logger.logEvent("fb_mobile_content_view", Bundle().apply {
                putInt("fb_content_id", productId)
                putString("fb_content_type", contentType)
                putString("fb_product_category", category)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
