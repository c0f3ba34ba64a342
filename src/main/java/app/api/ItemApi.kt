/*
 * Declares the Retrofit GET endpoints for reading items, item sections and groups, the sellers
 * that offer an item, and search, filter and count data. Each method is a suspend call whose
 * annotations build the request: @Path fills a slot in the URL template, @Query adds one named
 * parameter and is dropped when its value is null, and @QueryMap appends pairs the caller builds.
 * Some paths are served by more than one method (/items/, /items/count/, /items/filters/), and
 * these differ in which parameters are named and in the model the body is decoded into. Paged
 * lists send page and page_size and decode into BasePageRes. The interface holds no state, so
 * calls need no order.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.CountRes
import shaker.bar.com.data.model.response.category.CategoryRes
import shaker.bar.com.data.model.response.filter.FilterNewRes
import shaker.bar.com.data.model.response.filter.FilterRes
import shaker.bar.com.data.model.response.group.ItemGroupRes
import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.data.model.response.product.ItemSellerCountRes
import shaker.bar.com.data.model.response.product.ItemSellerRes
import shaker.bar.com.data.model.response.product.SellerPriceCompareRes
import shaker.bar.com.data.model.response.review.BestReviewRes
import shaker.bar.com.data.model.response.review.TastingNoteElementRes
import shaker.bar.com.data.model.response.review.WineTasteRes
import shaker.bar.com.data.model.response.search.AutoCompleteRes
import shaker.bar.com.data.model.response.search.SearchPlaceHolderRes
import shaker.bar.com.data.model.response.section.SectionRes
import shaker.bar.com.data.network.ApiResponse

interface ItemApi {
    /**
     * Only the item id is sent, and it goes into the path, so the request has no query string.
     */
    @GET("/items/{item_id}/detail/best-review/")
    suspend fun getBestReview(
        @Path("item_id") itemId: Int
    ): ApiResponse<BestReviewRes>

    /**
     * All three parameters are non-null and so are always sent. Here the item id travels as a
     * query parameter rather than in the path.
     */
    @GET("/item-sections/category-popular/")
    suspend fun getCategoryPopularItems(
        @Query("item_id") itemId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): ApiResponse<BasePageRes<ItemRes>>

    /**
     * Any of seller_id, service_type or is_top_product left null is dropped from the query.
     */
    @GET("/items/{item_id}/")
    suspend fun getItem(
        @Path("item_id") itemId: Int,
        @Query("seller_id") sellerId: Int?,
        @Query("service_type") serviceType: String?,
        @Query("is_top_product") isTopProduct: Boolean?
    ): ApiResponse<ItemRes>

    /**
     * With alcohol_type and category_id left null, the group is requested unfiltered.
     */
    @GET("/items/groups/{group_id}/")
    suspend fun getItemGroup(
        @Path("group_id") groupId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("alcohol_type") alcoholType: String? = null,
        @Query("category_id") categoryId: Int? = null,
    ): ApiResponse<ItemGroupRes>

    /**
     * The result is one unpaged list. When alcoholType is null, the request carries no query
     * string at all.
     */
    @GET("/item-sections/")
    suspend fun getItemSections(
        @Query("alcohol_type") alcoholType: String? = null,
    ): ApiResponse<List<SectionRes>>

    /**
     * The result is paged by page and page_size, yet it decodes into a single SectionRes rather
     * than a BasePageRes. It takes the same optional alcohol_type and category_id pair as
     * getItemGroup.
     */
    @GET("/item-sections/{section_id}/")
    suspend fun getItemSectionsDetail(
        @Path("section_id") sectionId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("alcohol_type") alcoholType: String? = null,
        @Query("category_id") categoryId: Int? = null,
    ): ApiResponse<SectionRes>

    /**
     * No section id is sent, unlike getItemSectionsDetail. The paging parameters, the optional
     * filters and the SectionRes result are the same.
     */
    @GET("/item-sections/related-section/")
    suspend fun getItemSectionsRelatedSection(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("alcohol_type") alcoholType: String? = null,
        @Query("category_id") categoryId: Int? = null,
    ): ApiResponse<SectionRes>

    /**
     * Both ids are required and identify one item-seller pairing. Item 5 with seller 9 becomes
     * /item-seller/?item_id=5&seller_id=9. The singular path is separate from the plural
     * /item-sellers/ list endpoints.
     */
    @GET("/item-seller/")
    suspend fun getItemSeller(
        @Query("item_id") itemId: Int,
        @Query("seller_id") sellerId: Int
    ): ApiResponse<ItemSellerRes>

    /**
     * group_same_price defaults to 0 and is always sent. include_sold_out has no default here, so
     * every caller must choose it.
     */
    @GET("/item-sellers/")
    suspend fun getItemSellers(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("item_id") itemId: Int,
        @Query("price") price: Int?,
        @Query("is_gift") isGift: Boolean? = null,
        @Query("ordering") ordering: String,
        @Query("include_sold_out") includeSoldOut: Int,
        @Query("service_type") serviceType: String? = null,
        @Query("group_same_price") groupSamePrice: Int = 0
    ): ApiResponse<BasePageRes<ItemSellerRes>>

    /**
     * The Kotlin name serviceTypeIds is still sent under the key service_type. The result is a
     * list of counts, not one CountRes.
     */
    @GET("/item-sellers/count/")
    suspend fun getItemSellersCount(
        @Query("item_id") itemId: Int,
        @Query("service_type") serviceTypeIds: String?,
        @Query("is_gift") isGift: Boolean? = null,
    ): ApiResponse<List<ItemSellerCountRes>>

    /**
     * The area is a box given by its top-left and bottom-right corners. Unlike getItems, sold-out
     * sellers are included by default (1).
     */
    @GET("/item-sellers/map/")
    suspend fun getItemSellersMap(
        @Query("item_id") itemId: Int,
        @Query("top_left_lat") topLeftLat: Double,
        @Query("top_left_lon") topLeftLot: Double,
        @Query("bottom_right_lat") bottomRightLat: Double,
        @Query("bottom_right_lon") bottomRightLot: Double,
        @Query("is_gift") isGift: Boolean? = null,
        @Query("include_sold_out") includeSoldOut: Int = 1,
        @Query("service_type") serviceType: String? = null
    ): ApiResponse<List<ItemSellerRes>>

    /**
     * A null itemId sends no item_id at all, rather than an empty value.
     */
    @GET("/items/tasting-notes/")
    suspend fun getItemTastingNotes(
        @Query("item_id") itemId: Int? = null
    ): ApiResponse<List<TastingNoteElementRes>>

    /**
     * The parameters and the ItemGroupRes result match getItemGroup exactly; only the path
     * differs.
     */
    @GET("/items/top-product-groups/{group_id}/")
    suspend fun getItemTopProductGroup(
        @Path("group_id") groupId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("alcohol_type") alcoholType: String? = null,
        @Query("category_id") categoryId: Int? = null,
    ): ApiResponse<ItemGroupRes>

    /**
     * Only the item id is sent, and it goes into the path.
     */
    @GET("/items/{item_id}/wine-taste/")
    suspend fun getItemWineTaste(
        @Path("item_id") itemId: Int
    ): ApiResponse<WineTasteRes>

    /**
     * Retrofit appends the filters entries after the named queries without merging. A key that
     * repeats a named parameter, such as "page", is sent twice. Sold-out items are excluded unless
     * the caller passes 1.
     */
    @GET("/items/")
    suspend fun getItems(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("ordering") ordering: String,
        @Query("category_id") categoryId: Int?,
        @Query("subcategory_id") subcategoryId: Int?,
        @Query("seller_id") sellerId: Int?,
        @Query("service_type") serviceType: Int?,
        @Query("coupon_id") couponId: Int?,
        @Query("discount_group") discountGroupId: Int?,
        @QueryMap filters: Map<String, String>,
        @Query("include_sold_out") includeSoldOut: Int = 0
    ): ApiResponse<BasePageRes<ItemRes>>

    /**
     * q is URL-encoded by Retrofit and sent as given. A null sellerId leaves seller_id out of the
     * query.
     */
    @GET("/items/autocomplete/")
    suspend fun getItemsAutoComplete(
        @Query("q") q: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("seller_id") sellerId: Int?
    ): ApiResponse<BasePageRes<AutoCompleteRes>>

    /**
     * Each of the seven filters is optional and is omitted when null. When isRelatedSection is
     * given, it is sent as "true" or "false".
     */
    @GET("/items/categories/")
    suspend fun getItemsCategories(
        @Query("seller_id") sellerId: Int?,
        @Query("service_type") serviceType: Int?,
        @Query("coupon_id") couponId: Int?,
        @Query("section_id") sectionId: Int?,
        @Query("top_product_group_id") topProductGroupId: Int?,
        @Query("item_group_id") itemGroupId: Int?,
        @Query("is_related_section") isRelatedSection: Boolean?
    ): ApiResponse<List<CategoryRes>>

    /**
     * This takes getItems' named filters but drops paging, ordering, coupon_id and discount_group.
     * Keys in filters go through the same QueryMap handling as in getItems, and include_sold_out
     * also defaults to 0.
     */
    @GET("/items/count/")
    suspend fun getItemsCount(
        @Query("category_id") categoryId: Int?,
        @Query("subcategory_id") subCategoryId: Int?,
        @Query("seller_id") sellerId: Int?,
        @Query("service_type") serviceType: Int?,
        @QueryMap filters: Map<String, String>,
        @Query("include_sold_out") includeSoldOut: Int = 0
    ): ApiResponse<CountRes>

    /**
     * This shares /items/count/ with getItemsCount. Here every filter arrives through queryMap,
     * and has_service_filter is always sent, as "true" or "false".
     */
    @GET("/items/count/")
    suspend fun getItemsCountWithFilter(
        @Query("has_service_filter") hasServiceFilter: Boolean,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<CountRes>

    /**
     * The whole query comes from queryMap, so an empty map requests the path with no query string.
     * The body decodes as FilterRes, unlike the overload of getItemsWithFilter that takes only a
     * map.
     */
    @GET("/items/filters/")
    suspend fun getItemsFilters(
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<List<FilterRes>>

    /**
     * ordering is optional here, unlike getItems, and is omitted when null.
     */
    @GET("/items/search/")
    suspend fun getItemsSearch(
        @Query("q") q: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("seller_id") sellerId: Int?,
        @Query("ordering") ordering: String?,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<BasePageRes<ItemRes>>

    /**
     * This shares /items/ with getItems, but only paging, ordering and has_service_filter are
     * named. Everything else comes from queryMap, including category and sold-out choices. Unlike
     * getItems, include_sold_out is not sent unless the map has it.
     */
    @GET("/items/")
    suspend fun getItemsWithFilter(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("ordering") ordering: String,
        @Query("has_service_filter") hasServiceFilter: Boolean,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<BasePageRes<ItemRes>>

    /**
     * This overload hits the same path as getItemsFilters but decodes the body as FilterNewRes.
     * The two must stay distinct by parameter list.
     */
    @GET("/items/filters/")
    suspend fun getItemsWithFilter(
        @QueryMap categoryQueryMap: Map<String, String>,
    ): ApiResponse<List<FilterNewRes>>

    /**
     * Both ids are required. The schedules come back as plain strings with no typed model.
     */
    @GET("/items/pickup-schedules/")
    suspend fun getPickupSchedules(
        @Query("item_id") itemId: Int,
        @Query("seller_id") sellerId: Int
    ): ApiResponse<List<String>>

    /**
     * This takes no parameters, so every call sends the same request.
     */
    @GET("/items/search/placeholder/")
    suspend fun getSearchPlaceHolder(): ApiResponse<SearchPlaceHolderRes>

    /**
     * Unlike the other paths, this one has no leading slash. It is therefore resolved against the
     * base URL's path rather than the host root.
     */
    @GET("items/{item_id}/detail/seller-count/")
    suspend fun getSellerPriceCompare(
        @Path("item_id") itemId: Int
    ): ApiResponse<SellerPriceCompareRes>

    /**
     * Unlike getItemsSearch, seller_id and ordering are not named here. If they are needed, they
     * must go into queryMap.
     */
    @GET("/items/similar/")
    suspend fun getSimilarItems(
        @Query("q") q: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<BasePageRes<ItemRes>>

}
