package app.api2

import result.ApiResult

interface WishListApi {

    /**
     * Neither id list has a default, so callers must pass each one, even as null.
     */
    suspend fun deleteWishList(
        wishListIds: List<Int>?,
        folderIds: List<Int>?,
        userId: Int?,
    ): ApiResult

    suspend fun getWishListCategories(
        userId: Int? = null,
    ): ApiResult

    suspend fun getWishListCount(
        userId: Int? = null,
        folderId: String? = null,
    ): ApiResult

    suspend fun getWishLists(
        folderId: Int? = null,
        userId: Int? = null,
        sort: String? = null,
        cursor: String? = null,
    ): ApiResult

    /**
     * Only the destination folder is required; either source list may be null.
     */
    suspend fun patchWishListBulkUpdateFolder(
        sourceFolderIds: List<Int>?,
        wishListIds: List<Int>?,
        destinationFolderId: Int,
    ): ApiResult

    suspend fun postWishList(
        wishListId: Int,
    ): ApiResult
}
