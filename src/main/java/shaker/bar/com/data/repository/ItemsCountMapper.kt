/*
 * Turns a count response into the UI count data by calling the response's own mapToDomain.
 */
package shaker.bar.com.data.repository

import app.ui.state.CountData as ItemCount
import shaker.bar.com.data.model.response.CountRes

internal object ItemsCountMapper : Function1<CountRes, ItemCount> {
    override fun invoke(res: CountRes): ItemCount {
        return res.mapToDomain()
    }
}
