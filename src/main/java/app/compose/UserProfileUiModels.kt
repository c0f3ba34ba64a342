package app.compose

/** The profile row of the my-page card: name, avatar emoji and invite code. */
data class UserProfileInfoUiModel(
    val userName: String,
    val emoji: String,
    val inviteCode: String,
)

/** The membership block of the my-page card. */
data class UserProfileMembershipUiModel(
    val membershipName: String,
    val mainBenefitTitle: String,
    val expiration: String,
)
