// Stand-in for the Kakao Ad tracker, written from the app's calls.
package com.kakao.ad.common.json

import java.util.Currency

/** Base of the tracked events; sent with com.kakao.ad.tracker.send. */
abstract class Event {
    override fun toString(): String = javaClass.simpleName
}

class AddToCart : Event() {
    var content_id: String? = null
    override fun toString() = "AddToCart(content_id=$content_id)"
}

class CompleteRegistration : Event()

class SignUp : Event()

class Purchase : Event() {
    var tag: String? = null
    var currency: Currency? = null
    var total_price: Double? = null
    override fun toString() = "Purchase(tag=$tag, currency=$currency, total_price=$total_price)"
}

class Search : Event() {
    var search_string: String? = null
    override fun toString() = "Search(search_string=$search_string)"
}

class ViewContent : Event() {
    var content_id: String? = null
    override fun toString() = "ViewContent(content_id=$content_id)"
}
