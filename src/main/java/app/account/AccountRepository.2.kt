package app.account

import app.api.AccountApi
import app.util.encryptCBC
import app.util.retryAndCatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every method here returns a cold flow, so no request is made until the flow is collected, and
 * each new collection builds the body and calls the endpoint again. The result goes through
 * retryAndCatch before it is returned.
 */
class AccountRepository(private val accountService: AccountApi) {

    fun addWishList(itemId: Int): Flow<Result<Response<Unit>?>> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                // item_id goes out as a JSON number.
                put("item_id", itemId)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postWish(body))
        }
        return responseFlow.retryAndCatch()
    }

    fun changePassword(
        originalPassword: String,
        newPassword: String,
        userId: Int
    ): Flow<Result<Response<User?>>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                // Both passwords are passed through encryptCBC separately, so the raw values never
                // appear in the body.
                put("original_password", encryptCBC(originalPassword))
                put("new_password", encryptCBC(newPassword))
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.patchAccountsUser(body, userId))
        }
        return responseFlow.retryAndCatch()
    }

    fun checkDuplicate(username: String): Flow<Result<Response<Map<String, Any>?>>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("username", username)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.checkDuplicate(body))
        }
        return responseFlow.retryAndCatch()
    }

    fun confirmPassword(password: String): Flow<Result<Response<ApiResult?>?>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                // The password is sent only in encrypted form, under the key "password".
                put("password", encryptCBC(password))
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postConfirmPassword(body))
        }
        return responseFlow.retryAndCatch()
    }

    fun fetchAvatars(): Flow<Result<Response<List<String>>?>?> {
        val responseFlow = flow {
            emit(accountService.getAccountsAvatars())
        }
        return responseFlow.retryAndCatch()
    }

    fun fetchMyPageInfo(): Flow<Result<Response<MyPageResponse>?>?> {
        val responseFlow = flow {
            emit(accountService.getAccountsMypage())
        }
        return responseFlow.retryAndCatch()
    }

    fun fetchUser(userId: Int): Flow<Result<Response<ProfileResponse?>>?> {
        val responseFlow = flow {
            emit(accountService.getAccountsUser(userId))
        }
        return responseFlow.retryAndCatch()
    }

    fun fetchUserWithdrawReasons(): Flow<Result<Response<List<String>?>?>?> {
        val responseFlow = flow {
            emit(accountService.getAccountsUserWithdrawReasons())
        }
        return responseFlow.retryAndCatch()
    }

    fun findId(certificationKey: String): Flow<Result<Response<ApiResult?>?>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("certification_key", certificationKey)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postFindId(body))
        }
        return responseFlow.retryAndCatch()
    }

    fun getApplicableCartCoupon(cartIds: List<Int>): Flow<Result<Response<CouponResponse>?>?> {
        val responseFlow = flow {
            emit(
                accountService.getApplicableCartCoupon(
                    JSONObject().apply {
                        // The list order is kept in the JSON array. An empty list is sent as
                        // "cart_ids": [].
                        put("cart_ids", JSONArray(cartIds))
                    }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                )
            )
        }
        return responseFlow.retryAndCatch()
    }

    fun getCartCoupons(userId: Int): Flow<Result<Response<CouponListResponse>?>?> {
        val responseFlow = flow {
            emit(accountService.getCartCoupons(userId))
        }
        return responseFlow.retryAndCatch()
    }

    suspend fun getWishList(userId: Int): Flow<Result<Response<ApiResult2?>?>?> {
        val responseFlow = flow {
            // The second argument is always 10 here and cannot be set by the caller.
            emit(accountService.getWishList(userId, 10))
        }
        return responseFlow.retryAndCatch()
    }

    fun loginSocial(
        provider: String,
        accessToken: String,
        code: String,
        idToken: String,
        uuid: String?
    ): Flow<Result<Response<User?>?>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                // The profile object is always sent with the fixed os value, as it is in
                // signUpUser.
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
                // uuid is left out when it is null or empty. signInUser and signUpUser differ:
                // they send uuid whenever it is non-null, so an empty string still goes out there.
                if (uuid.isNullOrEmpty().not()) {
                    put("uuid", uuid)
                }
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postAccountsSocial(body))
        }
        return responseFlow.retryAndCatch()
    }

    fun postChangePhone(certificationKey: String): Flow<Result<Response<ApiResult?>?>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("certification_key", certificationKey)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postChangePhone(body))
        }
        return responseFlow.retryAndCatch()
    }

    fun postResetPassword(
        certificationKey: String,
        username: String, password: String
    ): Flow<Result<Response<Unit>?>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("certification_key", certificationKey)
                put("username", username)
                // Only the new password is encrypted. certificationKey and username are sent as
                // plain strings.
                put("new_password", encryptCBC(password))
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postResetPassword(body))
        }
        return responseFlow.retryAndCatch()
    }

    fun removeWishList(wishId: Int): Flow<Result<Response<Unit>?>?> {
        val responseFlow = flow {
            emit(accountService.deleteWish(wishId))
        }
        return responseFlow.retryAndCatch()
    }

    fun saveUserBlock(blockUserId: Int): Flow<Result<Response<Unit>?>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                // The id goes out as a JSON string, so 42 is sent as "42". addWishList sends
                // item_id as a number.
                put("block_user_id", blockUserId.toString())
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postAccountsUserBlock(body))
        }
        return responseFlow.retryAndCatch()
    }

    fun saveUserWithdraw(reasons: ArrayList<String>): Flow<Result<Response<Unit>?>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                // Reasons are sent in list order. An empty list gives "reasons": [].
                put("reasons", JSONArray(reasons))
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postAccountsUserWithDraw(body))
        }
        return responseFlow.retryAndCatch()
    }

    fun signInUser(
        username: String,
        password: String,
        uuid: String?
    ): Flow<Result<Response<User?>?>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("username", username)
                // The password key is "pwd" here and in signUpUser. postResetPassword uses
                // "new_password".
                put("pwd", encryptCBC(password))
                uuid?.let {
                    put("uuid", it)
                }
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.postAccountsSignIn(body))
        }
        return responseFlow.retryAndCatch()
    }

    fun signOut(): Flow<Result<Response<Unit>?>?> {
        val responseFlow = flow {
            emit(accountService.deleteAccountsSignOut())
        }
        return responseFlow.retryAndCatch()
    }

    fun signUpComplete(
        userId: Int,
        allPrivacyAgree: Boolean,
        adPrivacyAgree: Boolean,
        nightAdPrivacyAgree: Boolean,
        invitedEventId: String,
        inviteCode: String,
        certificationKey: String
    ): Flow<Result<Response<Unit>?>?> {
        val responseFlow = flow {
            emit(
                accountService.postAccountsUser(
                    JSONObject().apply {
                        put("privacy_agreement", allPrivacyAgree)
                        // The two ad keys are sent only when allPrivacyAgree is true. When it is
                        // false, adPrivacyAgree and nightAdPrivacyAgree are dropped whatever their
                        // values.
                        if (allPrivacyAgree) {
                            put("ad_privacy_agreement", adPrivacyAgree)
                            put("night_ad_agreement", nightAdPrivacyAgree)
                        }
                        put("invited_event_id", invitedEventId)
                        put("invite_code", inviteCode)
                        put("certification_key", certificationKey)
                    }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()),
                    userId
                )
            )
        }
        return responseFlow.retryAndCatch()
    }

    fun signUpCompleteAvailable(certificationKey: String): Flow<Result<Response<ApiResult?>?>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("certification_key", certificationKey)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.signUpCompleteAvailable(body))
        }
        return responseFlow.retryAndCatch()
    }

    fun signUpUser(
        username: String,
        password: String,
        uuid: String?
    ): Flow<Result<Response<User?>?>?> {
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
        return responseFlow.retryAndCatch()
    }

    fun updateADID(adid: String, userId: Int): Flow<Result<Response<User?>?>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("profile", JSONObject().apply {
                    // The ad id is passed through encryptCBC and nested under profile as "gaid".
                    // No other profile fields are sent.
                    put("gaid", encryptCBC(adid))
                })
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // Several methods share this PATCH call, and each one's body holds only its own
            // field(s). Keys for the other settings are absent, not null.
            emit(accountService.patchAccountsUser(body, userId))
        }
        return responseFlow.retryAndCatch()
    }

    fun updateAdvertise(enable: Boolean, userId: Int): Flow<Result<Response<User?>?>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                // The key here is ad_privacy_agree. It is not the ad_privacy_agreement used by
                // signUpComplete, so the two must not be unified.
                put("ad_privacy_agree", enable)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.patchAccountsUser(body, userId))
        }
        return responseFlow.retryAndCatch()
    }

    fun updateAvatar(avatar: String, userId: Int): Flow<Result<Response<User?>?>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                put("profile", JSONObject().apply {
                    put("avatar", avatar)
                })
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.patchAccountsUser(body, userId))
        }
        return responseFlow.retryAndCatch()
    }

    fun updateNightAdvertise(enable: Boolean, userId: Int): Flow<Result<Response<User?>?>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                // Likewise, this key is night_ad_agree, while signUpComplete uses
                // night_ad_agreement.
                put("night_ad_agree", enable)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(accountService.patchAccountsUser(body, userId))
        }
        return responseFlow.retryAndCatch()
    }

    fun updateUserNotification(
        buy: Boolean,
        chat: Boolean,
        promotion: Boolean,
        userId: Int
    ): Flow<Result<Response<UserProfile?>?>?> {
        val responseFlow = flow {
            val body = JSONObject().apply {
                // Only enabled types are added, each with "get": true. A disabled type is shown by
                // its absence, never by a "get": false entry. With all three false the array is
                // sent empty. For example, buy=true, chat=false, promotion=true gives two entries:
                // buy, then promotion.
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
        return responseFlow.retryAndCatch()
    }
}
