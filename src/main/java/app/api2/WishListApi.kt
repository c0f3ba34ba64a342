/*
 * Declares wish list operations returning a Flow of UiState. They delete items or folders, list
 * categories, count, page through items, move items between folders and add one item.
 */
package app.api2
import app.ui.state.UiState
import app.ui.state.WishResultPage
import app.wish.Wish
import category.Category
import kotlinx.coroutines.flow.Flow


interface WishListApi {

    /**
     * wishListIds, folderIds and userId are nullable with no defaults, so all three must be
     * passed, even as null.
     */
    suspend fun deleteWishList(
        wishListIds: List<Int>?,
        folderIds: List<Int>?,
        userId: Int?,
    ): Flow<UiState<Unit>>

    suspend fun getWishListCategories(
        userId: Int? = null,
    ): Flow<UiState<List<Category>>>

    /**
     * folderId is a String here but an Int in getWishLists, and the count itself may be null.
     */
    suspend fun getWishListCount(
        userId: Int? = null,
        folderId: String? = null,
    ): Flow<UiState<Int?>>

    suspend fun getWishLists(
        folderId: Int? = null,
        userId: Int? = null,
        sort: String? = null,
        cursor: String? = null,
    ): Flow<UiState<WishResultPage>>

    suspend fun patchWishListBulkUpdateFolder(
        sourceFolderIds: List<Int>?,
        wishListIds: List<Int>?,
        destinationFolderId: Int,
    ): Flow<UiState<Unit>>

    suspend fun postWishList(
        wishListId: Int,
    ): Flow<UiState<Wish>>
}
