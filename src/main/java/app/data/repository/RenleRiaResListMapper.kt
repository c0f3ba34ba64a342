/*
 * Turns a response list into domain RenleRia objects one-to-one, preserving order;
 * PatchRenleRiaOrderCollector uses it.
 */
package app.data.repository

import app.wish.RenleRia
import shaker.bar.com.data.model.response.wish.RenleRiaRes

internal object RenleRiaResListMapper : (List<RenleRiaRes>) -> List<RenleRia> {

    override fun invoke(wishFoldersRes: List<RenleRiaRes>): List<RenleRia> {
        return wishFoldersRes.map { it.mapToDomain() }
    }
}
