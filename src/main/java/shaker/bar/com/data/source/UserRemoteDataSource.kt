package shaker.bar.com.data.source

import api.AccountService
import common.Resource
import domain.AuthResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import shaker.bar.com.data.network.toResultWrapper

/**
 * Every method returns a cold flow. The request is built and sent only when the flow is collected,
 * and sent again on each new collection.
 */
class UserRemoteDataSource(
    val accountService: AccountService
) {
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
            // Empty strings are left out of the body rather than sent as "".
            if (pickupProductEventId.isNotEmpty()){
                put("pickup_product_event_id", pickupProductEventId)
            }
            if (referrer.isNotEmpty()){
                put("referrer", referrer)
            }
        }
        val requestBody = jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Exceptions thrown by this call are not caught here and reach the collector. Only a
        // returned response is wrapped.
        val response = accountService.signUpComplete(userId, requestBody)
        emit(response.toResultWrapper { it.mapToDomain() })
    }

    fun updateAdvertise(isAdvertise: Boolean, userId:Int): Flow<Resource<AuthResult>> = flow {
        // Only this one profile field is sent. No other profile keys appear in the body.
        val jsonObject = JSONObject().apply {
            val profile = JSONObject()
            profile.put("is_advertise", isAdvertise)
            put("profile", profile)
        }
        val requestBody = jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // updateUser takes the body first and the id second, the reverse of signUpComplete.
        val response = accountService.updateUser(requestBody, userId)
        emit(response.toResultWrapper { it.mapToDomain() })
    }

    fun updateAvatar(avatar: String, userId:Int): Flow<Resource<AuthResult>> = flow {
        val jsonObject = JSONObject().apply {
            val profile = JSONObject()
            profile.put("avatar", avatar)
            put("profile", profile)
        }
        val requestBody = jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val response = accountService.updateUser(requestBody, userId)
        emit(response.toResultWrapper { it.mapToDomain() })
    }

    fun updateNightAdvertise(isNightAdvertise: Boolean, userId:Int): Flow<Resource<AuthResult>> = flow {
        val jsonObject = JSONObject().apply {
            val profile = JSONObject()
            profile.put("is_night_advertise", isNightAdvertise)
            put("profile", profile)
        }
        val requestBody = jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val response = accountService.updateUser(requestBody, userId)
        emit(response.toResultWrapper { it.mapToDomain() })
    }
}
