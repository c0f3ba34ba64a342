/*
 * Reads the count from an upvote-count response; a null count passes through.
 */
package app.data.repository

import shaker.bar.com.data.model.response.CountRes

internal object ReviewUpvoteCountMapper : Function1<CountRes, Int?> {
    override fun invoke(countRes: CountRes): Int? = countRes.count
}
