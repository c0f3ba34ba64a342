/*
 * Wraps each AccountService call in a cold Flow that builds the request body, calls the service
 * once per collection and emits a single Resource made by toResultWrapper with a mapper. Sign-in,
 * social login and sign-up send multipart form parts, while the other write calls send JSON built
 * with org.json and tagged as UTF-8 application/json. Most flows move their work to Dispatchers.IO
 * through flowOn. The first signUpComplete overload has no flowOn, so it runs on the collector's
 * dispatcher. The wish list is the one paged call: it exposes PagingData from a Pager over
 * WishDataSource instead of a Resource. The injected service is the only state the methods share,
 * so every collection sends a new request.
 */
package shaker.bar.com.data.source

import androidx.paging.Pager
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.plus
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import api.AccountService
import org.json.JSONArray
import org.json.JSONObject
import qk.Resource
import account.dto.MyPageCount as MyPageInfo
import account.dto.WithdrawReason as WithdrawReasons
import shaker.bar.com.domain.model.user.User as AuthResult
import qk.toResultWrapper
import app.wish.Wish as WishItem
import androidx.paging.PagingConfig
import androidx.paging.PagingData

/**
 * accountService is internal, so code in the same module can reach the service directly as well as
 * through these flows.
 */
class UserRemoteDataSource(internal val accountService: AccountService) {

    fun fetchMyPageInfo(): Flow<Resource<MyPageInfo>> = flow {
        emit(
            accountService.fetchMypageInfo().toResultWrapper(MyPageInfoMapper)
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The uuid form part is left out entirely when uuid is null, rather than being sent empty.
     * This sign-in body carries no "profile.os" part, unlike social login and sign-up.
     */
    fun signInUser(username: String, password: String, uuid: String?): Flow<Resource<AuthResult>> =
        flow {
            val userLoginBody =
                MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                    addFormDataPart("username", username)
                    addFormDataPart("pwd", password)
                    if (uuid != null) addFormDataPart("uuid", uuid)
                }.build()
            emit(
                accountService.signIn(userLoginBody).toResultWrapper(SignInUserMapper)
            )
        }.flowOn(Dispatchers.IO)

    /**
     * The provider name and its access token go out as form parts with "profile.os" fixed to
     * "aos". The result is mapped with LoginSocialMapper.
     */
    fun loginSocial(provider: String, accessToken: String, uuid: String?): Flow<Resource<AuthResult>> =
        flow {
            val userLoginBody =
                MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                    addFormDataPart("provider", provider)
                    addFormDataPart("access_token", accessToken)
                    addFormDataPart("profile.os", "aos")
                    if (uuid != null) addFormDataPart("uuid", uuid)
                }.build()
            emit(
                accountService.loginSocial(userLoginBody).toResultWrapper(LoginSocialMapper)
            )
        }.flowOn(Dispatchers.IO)

    /**
     * Sign-up uses the same form shape as sign-in plus "profile.os". Its response goes through
     * FetchUserMapper, the same mapper as fetchUser.
     */
    fun signUpUser(
        username: String,
        password: String,
        uuid: String?
    ): Flow<Resource<AuthResult>> = flow {
        val userSignUpBody =
            MultipartBody.Builder()
                .setType(MultipartBody.FORM).apply {
                    addFormDataPart("username", username)
                    addFormDataPart("pwd", password)
                    addFormDataPart("profile.os", "aos")
                    if (uuid != null) addFormDataPart("uuid", uuid)
                }.build()
        emit(
            accountService.signUp(userSignUpBody).toResultWrapper(FetchUserMapper)
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The night-advertise flag is nested under a "profile" object, and empty strings drop their
     * keys. For example, pickupProductEventId "" and referrer "x" give
     * {"profile":{"is_night_advertise":true},"referrer":"x"}. Mapping uses the response's own
     * mapToDomain.
     */
    fun signUpComplete(
        isNightAdvertise: Boolean,
        pickupProductEventId: String,
        referrer: String,
        userId:Int
    ): Flow<Resource<AuthResult>> = flow {
        val jsonObject = JSONObject().apply {
            val profile = JSONObject()
            profile.put("is_night_advertise", isNightAdvertise)
            put("profile", profile)
            if (pickupProductEventId.isNotEmpty()){
                put("pickup_product_event_id", pickupProductEventId)
            }
            if (referrer.isNotEmpty()){
                put("referrer", referrer)
            }
        }
        val requestBody = jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val response = accountService.signUpComplete(userId, requestBody)
        emit(response.toResultWrapper { it.mapToDomain() })
    }

    /**
     * This overload differs from the one above by taking userId first. It puts is_night_advertise
     * at the top level rather than under "profile". It always sends invited_event_id and
     * invite_code, even when they are empty.
     */
    fun signUpComplete(
        userId: Int,
        isNightAdvertise: Boolean,
        invitedEventId: String,
        inviteCode: String
    ): Flow<Resource<AuthResult>> = flow {
        val body = JSONObject().apply {
            put("is_night_advertise", isNightAdvertise)
            put("invited_event_id", invitedEventId)
            put("invite_code", inviteCode)
        }.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(
            accountService.signUpComplete(userId, body).toResultWrapper(SignUpCompleteMapper)
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The empty mapping lambda yields Unit, so a success Resource carries no data.
     */
    fun signOut(): Flow<Resource<Unit>> = flow {
        emit(
            accountService.signOut().toResultWrapper { }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The reason list becomes a JSON array under "reasons". For example, ["a","b"] gives
     * {"reasons":["a","b"]}.
     */
    fun saveUserWithdraw(reasons: ArrayList<String>): Flow<Resource<Unit>> = flow {
        val body = JSONObject().apply {
            put("reasons", JSONArray(reasons))
        }.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        emit(
            accountService.saveUserWithdraw(body).toResultWrapper { }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the blocked user's id in the body rather than in the path.
     */
    fun saveUserBlock(
        userId: Int
    ): Flow<Resource<Unit>> = flow {
        val body = JSONObject().apply {
            put("user_id", userId)
        }.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(
            accountService.saveUserBlock(body).toResultWrapper { }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * userId selects the account in the call, while both the old and new passwords travel in the
     * JSON body.
     */
    fun changePassword(
        originalPassword: String, newPassword: String, userId: Int
    ): Flow<Resource<AuthResult>> =
        flow {
            val body = JSONObject().apply {
                put("original_password", originalPassword)
                put("new_password", newPassword)
            }.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(
                accountService.changePassword(userId, body).toResultWrapper(FetchUserMapper)
            )
        }.flowOn(Dispatchers.IO)

    fun fetchUserWithdrawReasons(): Flow<Resource<WithdrawReasons>> = flow {
        emit(
            accountService.fetchUserWithdrawReasons()
                .toResultWrapper(WithdrawReasonMapper)
        )
    }.flowOn(Dispatchers.IO)

    fun fetchUser(userId: Int): Flow<Resource<AuthResult>> = flow {
        emit(
            accountService.fetchUser(userId).toResultWrapper(FetchUserMapper)
        )
    }.flowOn(Dispatchers.IO)

    /**
     * updateAdvertise, updateNightAdvertise, updatePhone and updateAvatar all call updateUser with
     * a body holding one field. Each request therefore changes one setting per call.
     */
    fun updateAdvertise(isAdvertise: Boolean, userId: Int): Flow<Resource<AuthResult>> =
        flow {
            val body = JSONObject().apply {
                put("is_advertise", isAdvertise)
            }.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(
                accountService.updateUser(userId, body).toResultWrapper(FetchUserMapper)
            )
        }.flowOn(Dispatchers.IO)

    fun updateNightAdvertise(isNightAdvertise: Boolean, userId: Int): Flow<Resource<AuthResult>> =
        flow {
            val body = JSONObject().apply {
                put("is_night_advertise", isNightAdvertise)
            }.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(
                accountService.updateUser(userId, body).toResultWrapper(FetchUserMapper)
            )
        }.flowOn(Dispatchers.IO)

    /**
     * This is the only updateUser call mapped with UpdatePhoneMapper; the other updates use
     * FetchUserMapper.
     */
    fun updatePhone(phone: String, userId: Int): Flow<Resource<AuthResult>> =
        flow {
            val body = JSONObject().apply {
                put("phone", phone)
            }.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(
                accountService.updateUser(userId, body).toResultWrapper(UpdatePhoneMapper)
            )
        }.flowOn(Dispatchers.IO)

    fun updateAvatar(avatar: String, userId: Int): Flow<Resource<AuthResult>> =
        flow {
            val body = JSONObject().apply {
                put("avatar", avatar)
            }.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(
                accountService.updateUser(userId, body).toResultWrapper(FetchUserMapper)
            )
        }.flowOn(Dispatchers.IO)

    fun fetchAvatars(): Flow<Resource<List<String>>> = flow {
        emit(
            accountService.fetchAvatars().toResultWrapper(AvatarUrlsIdentity)
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Each collection builds a new Pager and caches it in a scope of that collection, on
     * Dispatchers.IO, so the pager and its cached pages end when the collector stops. Pages hold
     * 10 items, and the next page loads once access comes within 5 items of the loaded end. With
     * placeholders off, the list size counts loaded items only.
     */
    fun fetchWishList(): Flow<PagingData<Pair<WishItem, Int>>> = flow { coroutineScope { emitAll(
        Pager(
            PagingConfig(pageSize = 10, prefetchDistance = 5, enablePlaceholders = false)
        ) {
            // The Pager calls this factory whenever it needs a fresh PagingSource, such as after
            // an invalidation. Each call creates a new WishDataSource over the same service.
            WishDataSource(accountService)
        }.flow
            .cachedIn(this + Dispatchers.IO)
    ) } }

    /**
     * Removal is keyed by eventId, while addWishList is keyed by itemId.
     */
    fun removeWishList(eventId: Int): Flow<Resource<Unit>> = flow {
        emit(
            accountService.removeWishList(eventId).toResultWrapper { }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Posts {"item_id": itemId}. WishListIdMapper turns the response into the Int the Resource
     * carries.
     */
    fun addWishList(itemId: Int): Flow<Resource<Int>> = flow {
        val addWishPayload = JSONObject().apply {
            put("item_id", itemId)
        }.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(
            accountService.addWishList(addWishPayload).toResultWrapper(WishListIdMapper)
        )
    }.flowOn(Dispatchers.IO)
}
