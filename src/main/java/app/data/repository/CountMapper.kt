/*
 * Performs the same CountRes to CountData conversion through mapToDomain, as a function object.
 */
package app.data.repository

import app.ui.state.CountData
import shaker.bar.com.data.model.response.CountRes

object CountMapper: (CountRes) -> CountData {
    override fun invoke(countRes: CountRes): CountData {
        return countRes.mapToDomain()
    }
}
