/*
 * Profile holds user profile data that can be serialized, with realName stored in encrypted form.
 * Derived properties decrypt it on each read through CryptoUtils.decryptCBC.
 */
package shaker.bar.com.domain.model.user

import app.util.CipherUtil as CryptoUtils
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx deserialization fills in any missing keys. Each consent
 * flag has a pair of agreed and disagreed timestamp strings, which default to empty.
 */
@Serializable
data class Profile(
    val realName: String? = null,
    val isValidated: Boolean = false,
    val isOptionalPrivacyAgreed: Boolean = false,
    val optionalPrivacyAgreedAt: String = "",
    val optionalPrivacyDisagreedAt: String = "",
    val isAdvertise: Boolean = false,
    val advertiseAgreedAt: String = "",
    val advertiseDisagreedAt: String = "",
    val isNightAdvertise: Boolean = false,
    val nightAdvertiseAgreedAt: String = "",
    val nightAdvertiseDisagreedAt: String = "",
    val hasServiceProcessExperience: Boolean = false,
    val phone: String? = null,
    val birthYear: String? = null,
    val gender: String? = null,
    val isSocial: Boolean = false,
    val viral: String? = null,
    val avatar: String? = null,
    val lastPaymentAdminUrl: String = "",
    val referrer: String = "",
    val totalPaymentAmount: Int = 0,
    val personalCustomsClearanceCode: String = "",
    val createdAt: String = "",
    val validatedAt: String = "",
    val gaid: String = ""
) {
    /**
     * Returns the stored realName as it is, with no decryption.
     */
    val originRealName: String?
        get() = realName

    /**
     * A null realName gives "" without calling decryptCBC. Any other value is decrypted each time
     * this is read.
     */
    val decryptedRealName: String
        get() = realName?.let { CryptoUtils.decryptCBC(it) } ?: ""

    /**
     * Appends " 님" to the decrypted name. When realName is null, the result is " 님" with a leading
     * space.
     */
    val displayName: String
        get() = "${realName?.let { CryptoUtils.decryptCBC(it) } ?: ""} 님"
}
