package app.data.repository

import app.wish.RenleRia
import shaker.bar.com.data.model.response.wish.RenleRiaRes

/**
 * Maps a single RenleRiaRes; PatchRenleRiaCollector uses it for one-folder responses.
 */
internal object RenleRiaMapper: (RenleRiaRes) -> RenleRia {

    override operator fun invoke(renleRiaRes: RenleRiaRes): RenleRia {
        return renleRiaRes.mapToDomain()
    }
}
