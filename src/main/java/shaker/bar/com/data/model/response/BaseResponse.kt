/*
 * Gson-mapped base for responses with a nullable numeric code and a message that starts as an
 * empty string.
 */
package shaker.bar.com.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseResponse {

    @Expose
    @SerializedName("code")
    val code: Int? = null

    @Expose
    @SerializedName("message")
    val message = ""

}
