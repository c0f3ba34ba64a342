/*
 * Wraps the CountRes mapToDomain conversion as a function object that returns ItemCount.
 */
package shaker.bar.com.data.repository

import app.ui.state.CountData as ItemCount
import shaker.bar.com.data.model.response.CountRes

internal object CountResMapper : (CountRes) -> ItemCount {
    override operator fun invoke(it: CountRes) = it.mapToDomain()
}
