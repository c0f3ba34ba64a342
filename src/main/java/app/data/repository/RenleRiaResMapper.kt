package app.data.repository

import app.wish.RenleRia
import shaker.bar.com.data.model.response.wish.RenleRiaRes

internal object RenleRiaResMapper : (RenleRiaRes) -> RenleRia {

    /**
     * Maps one RenleRiaRes; PostRenleRiaCollector relies on it for posted folders.
     */
    override fun invoke(renleRiaRes: RenleRiaRes): RenleRia {
        return renleRiaRes.mapToDomain()
    }
}
