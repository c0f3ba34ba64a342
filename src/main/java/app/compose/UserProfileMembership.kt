/*
 * Draws the membership block as three stacked texts read from its UI model, with no state or
 * events of its own.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography

/** The membership block above the profile info: its name, main benefit and expiry. */
@Composable
fun UserProfileMembership(uiModel: UserProfileMembershipUiModel) {
    // The padding puts 16dp on the sides and 12dp above and below the block.
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        // The texts run name, benefit, then expiry, top to bottom. Only the expiry line is set in
        // orange.
        Text(text = uiModel.membershipName, color = ColorPalette.gray900, style = PretendardTypography.body1_600)
        Text(text = uiModel.mainBenefitTitle, color = ColorPalette.gray600, style = PretendardTypography.body2_400)
        Text(text = uiModel.expiration, color = ColorPalette.orange500, style = PretendardTypography.caption_500)
    }
}
