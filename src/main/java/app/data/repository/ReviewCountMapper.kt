/*
 * Reads the count out of a count response and passes a null count through unchanged.
 */
package app.data.repository

import shaker.bar.com.data.model.response.CountRes

internal object ReviewCountMapper : Function1<CountRes, Int?> {
    override fun invoke(countRes: CountRes): Int? = countRes.count
}
