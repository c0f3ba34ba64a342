/*
 * Carries a user's login, ad and cuid identifiers, gender, age and audience parameters as one
 * serializable record.
 */
package com.obleria.sdk.model

import ads.tracking.Gender
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.ads.cache.AudienceParametersSerializer

/**
 * Only cuid and gender are non-null; audienceParameters is mutable, defaults to null and uses
 * AudienceParametersSerializer because values of type Any have no built-in serializer.
 */
@Serializable
@SerialName("secure")
data class Secure(
    val loginId: String?,
    val adid: String?,
    val cuid: String,
    val gender: Gender,
    val age: Int?,
    @Serializable(with = AudienceParametersSerializer::class) var audienceParameters: Map<String, Array<Any>>? = null
)
