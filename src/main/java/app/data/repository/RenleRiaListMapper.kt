/*
 * Maps each RenleRiaRes to a domain RenleRia, keeping order; an empty list maps to empty.
 */
package app.data.repository

import app.wish.RenleRia
import shaker.bar.com.data.model.response.wish.RenleRiaRes

internal object RenleRiaListMapper: (List<RenleRiaRes>) -> List<RenleRia> {

    override operator fun invoke(wishFolders: List<RenleRiaRes>): List<RenleRia> {
        return wishFolders.map { it.mapToDomain() }
    }
}
