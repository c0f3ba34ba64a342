// Stand-in for the Kakao SDK v2, written from the app's calls.
package com.kakao.sdk.common.model

import android.content.Context

class ApiError(
    val statusCode: Int,
    val reason: ApiErrorCause,
    val response: ApiErrorResponse,
) : Exception(response.msg)

class ApiErrorResponse(
    val code: Int,
    val msg: String,
    val apiType: String? = null,
    val requiredScopes: List<String>? = null,
    val allowedScopes: List<String>? = null,
)

enum class ApiErrorCause(val errorCode: Int) {
    InsufficientScope(403),
    Unknown(-1),
}

interface ApplicationContextInfo {
    val applicationContext: Context
}

