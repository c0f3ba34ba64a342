package model

/**
 * Which flow the self-verification web page runs; [value] goes to its certification_type query.
 */
enum class CertificationType(val value: String) {
    SignupComplete("signup_complete"),
    ChangePhone("change_phone"),
}

typealias AuthType = CertificationType
