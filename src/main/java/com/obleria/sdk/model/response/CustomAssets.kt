package com.obleria.sdk.model.response

/** Text assets of a native ad creative. */
interface CustomText {
    val code: String?
    val value: String
}

interface CustomCtaButton : CustomText

interface CustomAdBadge : CustomText

/** Image assets of a native ad creative. */
interface CustomImage : ImageResource {
    val code: String?
    val backgroundColor: String
}

interface CustomProfileImage : ImageResource {
    val code: String?
}
