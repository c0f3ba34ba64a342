/*
 * Converts a CountRes to CountData by delegating to mapToDomain, as a reusable function object.
 */
package app.data.repository

import app.ui.state.CountData
import shaker.bar.com.data.model.response.CountRes

object CountDetailMapper: (CountRes) -> CountData {
    override fun invoke(countRes: CountRes): CountData {
        return countRes.mapToDomain()
    }
}
