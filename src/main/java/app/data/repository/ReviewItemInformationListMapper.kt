/*
 * Maps a list of item-information responses one by one through mapToDomain, keeping order and
 * size. An empty list yields an empty list.
 */
package app.data.repository

import app.review.ReviewItemInformation
import shaker.bar.com.data.model.response.review.ReviewItemInformationRes

internal object ReviewItemInformationListMapper : Function1<List<ReviewItemInformationRes>, List<ReviewItemInformation>> {
    override fun invoke(list: List<ReviewItemInformationRes>): List<ReviewItemInformation> =
        list.map { reviewItemInformationRes -> reviewItemInformationRes.mapToDomain() }
}
