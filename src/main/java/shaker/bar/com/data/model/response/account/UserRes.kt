/*
 * Decodes an account JSON response into UserRes and its nested ProfileRes, then turns both into
 * the domain User and Profile. Every property has a default, so kotlinx.serialization fills any
 * missing key with 0, false, an empty string or null instead of failing. UserRes.mapToDomain first
 * maps the profile, then builds the User around it.
 */
package shaker.bar.com.data.model.response.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.user.Profile
import shaker.bar.com.domain.model.user.User

/**
 * SerialName ties each snake_case key such as "is_staff" to its property; if "profile" is missing,
 * an all-default ProfileRes is used.
 */
@Serializable
data class UserRes(
    @SerialName("id")
    val id: Int = 0,
    @SerialName("username")
    val userName: String = "",
    @SerialName("is_staff")
    val isStaff: Boolean = false,
    @SerialName("token")
    val token: String = "",
    @SerialName("profile")
    val profile: ProfileRes = ProfileRes()
){
    /**
     * Nullable fields such as realname, phone, birth_year, gender, viral and avatar become null
     * when absent, while the other strings become empty and flags false, so the domain side sees
     * two kinds of "no value".
     */
    @Serializable
    data class ProfileRes(
        @SerialName("realname")
        val realName: String? = null,
        @SerialName("is_validated")
        val isValidated: Boolean = false,
        @SerialName("is_optional_privacy_agreed")
        val isOptionalPrivacyAgreed: Boolean = false,
        @SerialName("optional_privacy_agreed_at")
        val optionalPrivacyAgreedAt: String = "",
        @SerialName("optional_privacy_disagreed_at")
        val optionalPrivacyDisagreedAt: String = "",
        @SerialName("is_advertise")
        val isAdvertise: Boolean = false,
        @SerialName("advertise_agreed_at")
        val advertiseAgreedAt: String = "",
        @SerialName("advertise_disagreed_at")
        val advertiseDisagreedAt: String = "",
        @SerialName("is_night_advertise")
        val isNightAdvertise: Boolean = false,
        @SerialName("night_advertise_agreed_at")
        val nightAdvertiseAgreedAt: String = "",
        @SerialName("night_advertise_disagreed_at")
        val nightAdvertiseDisagreedAt: String = "",
        @SerialName("has_service_process_experience")
        val hasServiceProcessExperience: Boolean = false,
        @SerialName("phone")
        val phone: String? = null,
        @SerialName("birth_year")
        val birthYear: String? = null,
        @SerialName("gender")
        val gender: String? = null,
        @SerialName("is_social")
        val isSocial: Boolean = false,
        @SerialName("viral")
        val viral: String? = null,
        @SerialName("avatar")
        val avatar: String? = null,
        @SerialName("last_payment_admin_url")
        val lastPaymentAdminUrl: String = "",
        @SerialName("referrer")
        val referrer: String = "",
        @SerialName("total_payment_amount")
        val totalPaymentAmount: Int = 0,
        @SerialName("personal_customs_clearance_code")
        val personalCustomsClearanceCode: String = "",
        @SerialName("created_at")
        val createdAt: String = "",
        @SerialName("validated_at")
        val validatedAt: String = "",
        @SerialName("gaid")
        val gaid: String = ""
    ){
        // Arguments are passed by position, so this order must match Profile's constructor;
        // swapping same-typed neighbours such as the agreed and disagreed timestamps would still
        // compile but mix the values.
        fun mapToDomain() = Profile(
            realName ,isValidated , isOptionalPrivacyAgreed ,optionalPrivacyAgreedAt ,optionalPrivacyDisagreedAt ,isAdvertise ,advertiseAgreedAt ,advertiseDisagreedAt ,isNightAdvertise ,nightAdvertiseAgreedAt ,nightAdvertiseDisagreedAt ,hasServiceProcessExperience ,phone ,birthYear ,gender ,isSocial ,viral ,avatar ,lastPaymentAdminUrl ,referrer ,totalPaymentAmount ,personalCustomsClearanceCode ,createdAt ,validatedAt ,gaid
        )
    }
    /**
     * Also positional: token comes before isStaff here, unlike the declaration order above, so
     * this order follows User's parameters.
     */
    fun mapToDomain() = User(
        id ,userName ,token ,isStaff ,profile.mapToDomain()
    )
}
