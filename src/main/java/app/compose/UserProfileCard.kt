/*
 * Draws a user's profile card as a rounded, bordered white column. It shows a membership section
 * and a divider only when membership data is present, then the profile info section. The three
 * click callbacks pass straight through to UserProfileInfo, and the card keeps no state of its
 * own.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

@Composable
fun UserProfileCard(
    userProfileCardUiModel: UserProfileCardUiModel,
    onEmojiEditClick: () -> Unit,
    onCopyClick: (String) -> Unit,
    onSettingClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping comes before the background so the white fill is cut to the 8dp corners, and the
    // border reuses the same shape so its outline matches.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(ColorPalette.white)
            .border(
                width = 1.dp, color = ColorPalette.gray300, shape = RoundedCornerShape(8.dp)
            )
    ) {
        // A null membership model skips both the membership row and its divider, which leaves the
        // info section at the top of the card.
        userProfileCardUiModel.userProfileMembershipUiModel?.let {
            UserProfileMembership(it)
            HorizontalDivider(color = ColorPalette.gray300)
        }
        UserProfileInfo(
            userProfileInfoUiModel = userProfileCardUiModel.userProfileInfoUiModel,
            onEmojiEditClick = onEmojiEditClick,
            onCopyClick = onCopyClick,
            onSettingClick = onSettingClick,
            modifier = Modifier
        )
    }
}
