/*
 * Carries the card's data; membership defaults to null, and a null value hides that section.
 */
package app.compose

data class UserProfileCardUiModel(
    val userProfileInfoUiModel: UserProfileInfoUiModel,
    val userProfileMembershipUiModel: UserProfileMembershipUiModel? = null,
)
