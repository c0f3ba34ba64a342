/*
 * Wraps the account, coupon and wish-list endpoints of AccountApi as cold Flows of UiState. Each
 * public method builds a flow block that assembles a JSON body with org.json, makes it an OkHttp
 * request body, calls one suspend AccountApi method and emits its ApiResponse once, so nothing is
 * sent until the returned flow is collected. Responses become UiState through toResultWrapper,
 * with a function object that calls mapToDomain on the response model. Most methods chain map and
 * retryAndCatch, while getApplicableCartCoupon, patchNightAdvertise and patchProfilePrivacy wrap a
 * fetcher class in a hand-written Flow whose collector applies the mapper, with no retryAndCatch
 * step. The class keeps no state besides accountService.
 */
package app.account

import app.api.AccountApi
import app.ui.state.Page
import app.util.encryptCBC
import app.util.retryAndCatch
import app.wish.Wish
import account.dto.ChangePhone
import account.dto.CheckDuplicate
import account.dto.MyPageCount
import account.dto.SignupCompleteAvailable
import account.dto.WithdrawReason
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import app.coupon.ApplicableCoupon
import account.dto.FindId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import shaker.bar.com.data.model.response.account.FindIdRes
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.model.response.coupon.ApplicableCouponRes
import shaker.bar.com.data.model.response.coupon.CouponRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.domain.model.coupon.Coupon
import shaker.bar.com.domain.model.user.User
import app.ui.state.UiState

/**
 * Every method reads only accountService and creates a new flow per call; because flow builders
 * are cold, collecting the same returned flow twice runs the request twice.
 */
class AccountRepository(val accountService: AccountApi) {

    /**
     * The fetcher runs inside the flow builder and receives the builder's FlowCollector, and
     * ApplicableCouponResultFlow converts each emitted ApiResponse on the way out; with no
     * retryAndCatch in this chain, an exception from the API call propagates to whoever collects.
     */
    fun getApplicableCartCoupon(couponIds: List<Int?>): Flow<UiState<ApplicableCoupon>> =
        ApplicableCouponResultFlow(
            flow<ApiResponse<ApplicableCouponRes>> {
                // this@AccountRepository is needed because a plain this inside flow { } is the
                // FlowCollector, which is itself passed as the invoke argument.
                ApplicableCartCouponFetcher(this@AccountRepository, couponIds)(this)
            }
        )

    /**
     * Converts through UserProfileResultFlow and UserProfileMapper; like getApplicableCartCoupon
     * this chain has no retryAndCatch step.
     */
    fun patchNightAdvertise(userId: Int, isNightAdvertise: Boolean): Flow<UiState<User>> =
        UserProfileResultFlow(
            flow<ApiResponse<UserRes>> {
                NightAdvertisePatcher(this@AccountRepository, userId, isNightAdvertise)(this)
            }
        )

    /**
     * Keeps the arguments of one patch so the body is built at collection time, not when
     * patchNightAdvertise is called.
     */
    class NightAdvertisePatcher(
        private val repository: AccountRepository,
        private val userId: Int,
        private val isNightAdvertise: Boolean,
    ) {
        // Emits exactly one ApiResponse per collection, suspending until patchAccountsUser returns
        // and the downstream collector has handled the value.
        suspend operator fun invoke(collector: FlowCollector<ApiResponse<UserRes>>) {
            // Only the night-advertise flag is sent inside the "profile" object.
            val body = JSONObject()
            val profile = JSONObject()
            profile.put("is_night_advertise", isNightAdvertise)
            body.put("profile", profile)
            // For isNightAdvertise = true the serialized text is
            // {"profile":{"is_night_advertise":true}}, sent as UTF-8 JSON.
            val requestBody = body.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            collector.emit(repository.accountService.patchAccountsUser(requestBody, userId))
        }
    }

    /**
     * Sends three consent flags in one patch and converts through UserResultFlow with
     * UserResMapper; no retryAndCatch is applied.
     */
    fun patchProfilePrivacy(
        userId: Int,
        isAdvertise: Boolean,
        isOptionalPrivacyAgreed: Boolean,
        isNightAdvertise: Boolean,
    ): Flow<UiState<User>> =
        UserResultFlow(
            flow<ApiResponse<UserRes>> {
                ProfilePrivacyPatcher(
                    this@AccountRepository,
                    userId,
                    isAdvertise,
                    isOptionalPrivacyAgreed,
                    isNightAdvertise,
                )(this)
            }
        )

    class ProfilePrivacyPatcher(
        private val repository: AccountRepository,
        private val userId: Int,
        private val isAdvertise: Boolean,
        private val isOptionalPrivacyAgreed: Boolean,
        private val isNightAdvertise: Boolean,
    ) {
        // All three keys are always put, whatever their values; for isAdvertise = true and the
        // other two false, profile holds is_optional_privacy_agreed false, is_advertise true and
        // is_night_advertise false.
        suspend operator fun invoke(collector: FlowCollector<ApiResponse<UserRes>>) {
            val body = JSONObject()
            val profile = JSONObject()
            profile.put("is_optional_privacy_agreed", isOptionalPrivacyAgreed)
            profile.put("is_advertise", isAdvertise)
            profile.put("is_night_advertise", isNightAdvertise)
            body.put("profile", profile)
            val requestBody = body.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            collector.emit(repository.accountService.patchAccountsUser(requestBody, userId))
        }
    }

    /**
     * A function object so it can be handed to toResultWrapper as block; it only delegates to
     * FindIdRes.mapToDomain, and findId is its user.
     */
    object FindIdMapper : (FindIdRes) -> FindId {
        override fun invoke(res: FindIdRes): FindId = res.mapToDomain()
    }

    /**
     * Adapts the upstream flow without operators: collect subscribes to upstream with a collector
     * that converts each value before forwarding, so both sides run in the caller's coroutine and
     * each upstream emission gives one downstream emission.
     */
    class UserProfileResultFlow(private val upstream: Flow<ApiResponse<UserRes>>) :
        Flow<UiState<User>> {
        override suspend fun collect(collector: FlowCollector<UiState<User>>) =
            upstream.collect(UserProfileResultCollector(collector))

        /**
         * Returning collector.emit makes this emit suspend until the downstream collector has
         * processed the converted value, keeping emissions in order.
         */
        class UserProfileResultCollector(private val collector: FlowCollector<UiState<User>>) :
            FlowCollector<ApiResponse<UserRes>> {
            override suspend fun emit(value: ApiResponse<UserRes>) =
                collector.emit(value.toResultWrapper(block = UserProfileMapper))
        }
    }


    /**
     * Used only by UserProfileResultCollector; delegates to UserRes.mapToDomain.
     */
    object UserProfileMapper : (UserRes) -> User {
        override fun invoke(userRes: UserRes) = userRes.mapToDomain()
    }

    /**
     * Same adapter shape as UserProfileResultFlow, for coupon lists, converting through
     * CouponListMapper.
     */
    class CouponListResultFlow(private val upstream: Flow<ApiResponse<List<CouponRes>>>) :
        Flow<UiState<List<Coupon>>> {
        override suspend fun collect(collector: FlowCollector<UiState<List<Coupon>>>) =
            upstream.collect(CouponListResultCollector(collector))

        class CouponListResultCollector(private val collector: FlowCollector<UiState<List<Coupon>>>) :
            FlowCollector<ApiResponse<List<CouponRes>>> {
            override suspend fun emit(value: ApiResponse<List<CouponRes>>) =
                collector.emit(value.toResultWrapper(block = CouponListMapper))
        }
    }

    /**
     * Maps element by element, keeping order and size, so an empty response list maps to an empty
     * list.
     */
    object CouponListMapper : (List<CouponRes>) -> List<Coupon> {
        override fun invoke(res: List<CouponRes>) = res.map { it.mapToDomain() }
    }

    /**
     * Keeps the coupon ids of one applicable-coupon request until collection.
     */
    class ApplicableCartCouponFetcher(
        private val repository: AccountRepository,
        private val couponIds: List<Int?>,
    ) {
        suspend operator fun invoke(collector: FlowCollector<ApiResponse<ApplicableCouponRes>>) {
            // An empty id list is sent as no parameter at all.
            val joinedIds = if (couponIds.isEmpty()) null else couponIds.joinToString(",")
            collector.emit(repository.accountService.getApplicableCartCoupon(joinedIds))
        }
    }

    /**
     * Same adapter shape again; the named collector argument is only the parameter of
     * upstream.collect.
     */
    class ApplicableCouponResultFlow(private val upstream: Flow<ApiResponse<ApplicableCouponRes>>) :
        Flow<UiState<ApplicableCoupon>> {
        override suspend fun collect(collector: FlowCollector<UiState<ApplicableCoupon>>) =
            upstream.collect(
                collector = ApplicableCouponResultCollector(collector)
            )

        class ApplicableCouponResultCollector(
            private val collector: FlowCollector<UiState<ApplicableCoupon>>,
        ) :
            FlowCollector<ApiResponse<ApplicableCouponRes>> {
            override suspend fun emit(value: ApiResponse<ApplicableCouponRes>) =
                collector.emit(value.toResultWrapper(block = ApplicableCouponMapper))
        }
    }

    object ApplicableCouponMapper : (ApplicableCouponRes) -> ApplicableCoupon {
        override fun invoke(res: ApplicableCouponRes) = res.mapToDomain()
    }

    /**
     * Shared by UserResultCollector and by every map-based method below that returns
     * UiState<User>.
     */
    object UserResMapper : (UserRes) -> User {
        override fun invoke(userRes: UserRes) = userRes.mapToDomain()
    }

    /**
     * Used by patchProfilePrivacy; converts each ApiResponse<UserRes> with UserResMapper.
     */
    class UserResultFlow(private val upstream: Flow<ApiResponse<UserRes>>) :
        Flow<UiState<User>> {
        override suspend fun collect(collector: FlowCollector<UiState<User>>) =
            upstream.collect(collector = UserResultCollector(collector))

        class UserResultCollector(private val collector: FlowCollector<UiState<User>>) :
            FlowCollector<ApiResponse<UserRes>> {
            override suspend fun emit(value: ApiResponse<UserRes>) =
                collector.emit(value.toResultWrapper(block = UserResMapper))
        }
    }



    /**
     * Posts {"item_id": itemId} and converts the response with JsonIdParser into UiState<Int>;
     * body building happens inside the flow, so it repeats on each collection.
     */
    fun addWishList(itemId: Int): Flow<UiState<Int>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("item_id", itemId)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postWish(body))
        }
        // retryAndCatch is applied after map, so it wraps both the upstream network call and the
        // conversion step.
        return responseFlow.map { it.toResultWrapper(block = JsonIdParser) }.retryAndCatch()
    }

    /**
     * Both passwords pass through encryptCBC before being put; this goes to the same
     * patchAccountsUser endpoint the profile patches use, with only these two keys.
     */
    fun changePassword(
        originalPassword: String,
        newPassword: String,
        userId: Int
    ): Flow<UiState<User>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("original_password", encryptCBC(originalPassword))
                put("new_password", encryptCBC(newPassword))
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.patchAccountsUser(body, userId))
        }
        return responseFlow.map { it.toResultWrapper(block = UserResMapper) }.retryAndCatch()
    }

    /**
     * The username is sent as given, without encryptCBC, and converted with
     * CheckDuplicateResMapper.
     */
    fun checkDuplicate(username: String): Flow<UiState<CheckDuplicate>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("username", username)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.checkDuplicate(body))
        }
        return responseFlow.map { it.toResultWrapper(block = CheckDuplicateResMapper) }.retryAndCatch()
    }

    /**
     * The empty block returns Unit, so the UiState carries no data from the response body.
     */
    fun confirmPassword(password: String): Flow<UiState<Unit>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("password", encryptCBC(password))
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postConfirmPassword(body))
        }
        return responseFlow.map { it.toResultWrapper { } }.retryAndCatch()
    }

    /**
     * The block { it } passes the response data through unchanged as the List<String>.
     */
    fun fetchAvatars(): Flow<UiState<List<String>>> {
        val responseFlow = flow {
            emit(accountService.getAccountsAvatars())
        }
        return responseFlow.map { it.toResultWrapper { it } }.retryAndCatch()
    }

    fun fetchMyPageInfo(): Flow<UiState<MyPageCount>> {
        val responseFlow = flow {
            emit(accountService.getAccountsMypage())
        }
        return responseFlow.map { it.toResultWrapper(block = MyPageCountResToDomainMapper) }.retryAndCatch()
    }

    /**
     * Fetches by path-style userId with no body and converts with UserResMapper.
     */
    fun fetchUser(userId: Int): Flow<UiState<User>> {
        val responseFlow = flow {
            emit(accountService.getAccountsUser(userId))
        }
        return responseFlow.map { it.toResultWrapper(block = UserResMapper) }.retryAndCatch()
    }

    fun fetchUserWithdrawReasons(): Flow<UiState<WithdrawReason>> {
        val responseFlow = flow {
            emit(accountService.getAccountsUserWithdrawReasons())
        }
        return responseFlow.map { it.toResultWrapper(block = WithdrawReasonDomainMapper) }.retryAndCatch()
    }

    /**
     * The certification key is sent without encryptCBC; postChangePhone and
     * signUpCompleteAvailable build the same one-key body.
     */
    fun findId(certificationKey: String): Flow<UiState<FindId>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("certification_key", certificationKey)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postFindId(body))
        }
        return responseFlow.map { it.toResultWrapper(block = FindIdMapper) }.retryAndCatch()
    }

    /**
     * Uses CouponListMapper directly through map rather than CouponListResultFlow, so this chain
     * does get retryAndCatch.
     */
    fun getCartCoupons(userId: Int): Flow<UiState<List<Coupon>>> {
        val responseFlow = flow {
            emit(accountService.getCartCoupons(userId))
        }
        return responseFlow.map { it.toResultWrapper(block = CouponListMapper) }.retryAndCatch()
    }

    /**
     * Passes a fixed second argument of 10 to getWishList and converts with WishPageMapper into a
     * Page of Wish.
     */
    suspend fun getWishList(userId: Int): Flow<UiState<Page<Wish>>> {
        val responseFlow = flow {
            emit(accountService.getWishList(userId, 10))
        }
        return responseFlow.map { it.toResultWrapper(block = WishPageMapper) }.retryAndCatch()
    }

    fun loginSocial(
        provider: String,
        accessToken: String,
        code: String,
        idToken: String,
        uuid: String?
    ): Flow<UiState<User>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                // profile always carries os set to "aos", whatever the provider.
                put("profile", JSONObject().apply {
                    put("os", "aos")
                })
                put("provider", provider)
                // Only non-empty credentials are sent
                if (accessToken.isNotEmpty()) {
                    put("access_token", accessToken)
                }
                if (code.isNotEmpty()) {
                    put("code", code)
                }
                if (idToken.isNotEmpty()) {
                    put("id_token", idToken)
                }
                // isNullOrEmpty covers both null and "", so uuid is put only when it has at least
                // one character.
                if (uuid.isNullOrEmpty().not()) {
                    put("uuid", uuid)
                }
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // Example: provider "kakao", accessToken "", code "abc", idToken "" and uuid null give
            // a body with only profile, provider and code.
            emit(accountService.postAccountsSocial(body))
        }
        return responseFlow.map { it.toResultWrapper(block = UserResMapper) }.retryAndCatch()
    }

    fun postChangePhone(certificationKey: String): Flow<UiState<ChangePhone>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("certification_key", certificationKey)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postChangePhone(body))
        }
        return responseFlow.map { it.toResultWrapper(block = ChangePhoneMapper) }.retryAndCatch()
    }

    /**
     * Only the new password goes through encryptCBC; the certification key and username are sent
     * as given.
     */
    fun postResetPassword(
        certificationKey: String,
        username: String, password: String
    ): Flow<UiState<Unit>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("certification_key", certificationKey)
                put("username", username)
                put("new_password", encryptCBC(password))
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postResetPassword(body))
        }
        return responseFlow.map { it.toResultWrapper { } }.retryAndCatch()
    }

    /**
     * No body is built; wishId is the only argument of deleteWish.
     */
    fun removeWishList(wishId: Int): Flow<UiState<Unit>> {
        val responseFlow = flow {
            emit(accountService.deleteWish(wishId))
        }
        return responseFlow.map { it.toResultWrapper { } }.retryAndCatch()
    }

    fun saveUserBlock(blockUserId: Int): Flow<UiState<Unit>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                // blockUserId is converted to a string first, so 42 is sent as "42", a JSON string
                // rather than a number.
                put("block_user_id", blockUserId.toString())
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postAccountsUserBlock(body))
        }
        return responseFlow.map { it.toResultWrapper { } }.retryAndCatch()
    }

    fun saveUserWithdraw(reasons: ArrayList<String>): Flow<UiState<Unit>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                // JSONArray(reasons) turns the list into a JSON array; an empty list sends
                // "reasons": [].
                put("reasons", JSONArray(reasons))
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postAccountsUserWithDraw(body))
        }
        return responseFlow.map { it.toResultWrapper { } }.retryAndCatch()
    }

    /**
     * The password is sent under the key pwd after encryptCBC.
     */
    fun signInUser(
        username: String,
        password: String,
        uuid: String?
    ): Flow<UiState<User>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("username", username)
                put("pwd", encryptCBC(password))
                // Only a null uuid is left out; unlike loginSocial, an empty uuid is still sent as
                // "".
                uuid?.let {
                    put("uuid", it)
                }
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postAccountsSignIn(body))
        }
        return responseFlow.map { it.toResultWrapper(block = UserResMapper) }.retryAndCatch()
    }

    fun signOut(): Flow<UiState<Unit>> {
        val responseFlow = flow {
            emit(accountService.deleteAccountsSignOut())
        }
        return responseFlow.map { it.toResultWrapper { } }.retryAndCatch()
    }

    /**
     * The two ad flags are put only when allPrivacyAgree is true, while the three string fields
     * are always put, even when empty.
     */
    fun signUpComplete(
        userId: Int,
        allPrivacyAgree: Boolean,
        adPrivacyAgree: Boolean,
        nightAdPrivacyAgree: Boolean,
        invitedEventId: String,
        inviteCode: String,
        certificationKey: String
    ): Flow<UiState<User>> {
        val responseFlow = flow {
            emit(
                accountService.patchAccountsSignUpComplete(
                    userId,
                    JSONObject().apply {
                        put("privacy_agreement", allPrivacyAgree)
                        // Example: allPrivacyAgree false with adPrivacyAgree true sends
                        // privacy_agreement false and no ad_privacy_agreement or
                        // night_ad_agreement keys.
                        if (allPrivacyAgree) {
                            put("ad_privacy_agreement", adPrivacyAgree)
                            put("night_ad_agreement", nightAdPrivacyAgree)
                        }
                        put("invited_event_id", invitedEventId)
                        put("invite_code", inviteCode)
                        put("certification_key", certificationKey)
                    }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                )
            )
        }
        return responseFlow.map { it.toResultWrapper(block = UserResMapper) }.retryAndCatch()
    }

    fun signUpCompleteAvailable(certificationKey: String): Flow<UiState<SignupCompleteAvailable>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("certification_key", certificationKey)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.signUpCompleteAvailable(body))
        }
        return responseFlow.map { it.toResultWrapper(block = SignupCompleteAvailableMapper) }.retryAndCatch()
    }

    /**
     * Same body as signInUser plus a profile with os "aos"; a null uuid is left out.
     */
    fun signUpUser(
        username: String,
        password: String,
        uuid: String?
    ): Flow<UiState<User>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("username", username)
                put("pwd", encryptCBC(password))
                put("profile", JSONObject().apply {
                    put("os", "aos")
                })
                uuid?.let {
                    put("uuid", it)
                }
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postAccountsSignUp(body))
        }
        return responseFlow.map { it.toResultWrapper(block = UserResMapper) }.retryAndCatch()
    }

    /**
     * The ad id goes through encryptCBC and is nested in profile under the key gaid.
     */
    fun updateADID(adid: String, userId: Int): Flow<UiState<User>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("profile", JSONObject().apply {
                    put("gaid", encryptCBC(adid))
                })
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.patchAccountsUser(body, userId))
        }
        return responseFlow.map { it.toResultWrapper(block = UserResMapper) }.retryAndCatch()
    }

    /**
     * The flag is put at the top level as ad_privacy_agree, not inside profile, unlike
     * patchProfilePrivacy's profile.is_advertise.
     */
    fun updateAdvertise(enable: Boolean, userId: Int): Flow<UiState<User>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("ad_privacy_agree", enable)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.patchAccountsUser(body, userId))
        }
        return responseFlow.map { it.toResultWrapper(block = UserResMapper) }.retryAndCatch()
    }

    /**
     * The avatar string is nested in profile and sent without encryptCBC.
     */
    fun updateAvatar(avatar: String, userId: Int): Flow<UiState<User>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("profile", JSONObject().apply {
                    put("avatar", avatar)
                })
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.patchAccountsUser(body, userId))
        }
        return responseFlow.map { it.toResultWrapper(block = UserResMapper) }.retryAndCatch()
    }

    /**
     * The flag is put at the top level as night_ad_agree, not as profile.is_night_advertise like
     * patchNightAdvertise.
     */
    fun updateNightAdvertise(enable: Boolean, userId: Int): Flow<UiState<User>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("night_ad_agree", enable)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.patchAccountsUser(body, userId))
        }
        return responseFlow.map { it.toResultWrapper(block = UserResMapper) }.retryAndCatch()
    }

    /**
     * Only true flags add an entry, each with get true, so false flags are absent rather than sent
     * with get false.
     */
    fun updateUserNotification(
        buy: Boolean,
        chat: Boolean,
        promotion: Boolean,
        userId: Int
    ): Flow<UiState<User>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                // Example: buy true, chat false, promotion true gives
                // [{"type":"buy","get":true},{"type":"promotion","get":true}] in that order, and
                // all false gives an empty array.
                put("profile_privacy_alarm", JSONArray().apply {
                    if (buy) {
                        put(JSONObject().apply {
                            put("type", "buy")
                            put("get", true)
                        })
                    }
                    if (chat) {
                        put(JSONObject().apply {
                            put("type", "chat")
                            put("get", true)
                        })
                    }
                    if (promotion) {
                        put(JSONObject().apply {
                            put("type", "promotion")
                            put("get", true)
                        })
                    }
                })
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.patchAccountsUser(body, userId))
        }
        return responseFlow.map { it.toResultWrapper(block = UserResMapper) }.retryAndCatch()
    }
}
