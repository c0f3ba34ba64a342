/*
 * Draws a single profile header row: a circular emoji avatar with a pen badge, a column with the
 * user name and the invite code plus a copy action, and a settings button at the end. The
 * composable keeps no state of its own. Everything shown comes from userProfileInfoUiModel, and
 * every tap goes to one of three callbacks, so the caller handles emoji editing, clipboard work
 * and navigation. Taps on the avatar and on the copy row show no ripple, while the settings
 * IconButton keeps its default Material feedback.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography

/**
 * The caller's modifier is applied only to the outer Row. Inner elements start fresh Modifier
 * chains, so a passed modifier cannot reach the avatar, the texts or the buttons.
 */
@Composable
internal fun UserProfileInfo(
    userProfileInfoUiModel: UserProfileInfoUiModel,
    onEmojiEditClick: () -> Unit,
    onCopyClick: (String) -> Unit,
    onSettingClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 12dp padding is chained after the caller's modifier, so it sits inside any size or
    // background the caller sets.
    Row(
        modifier = modifier.padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This outer Box is the tap target for emoji editing. It wraps both the circle and the pen
        // badge, so a tap on either, within its bounds, calls onEmojiEditClick.
        Box(
            // Click without ripple indication
            modifier = Modifier.composed {
                // Running inside composed lets remember keep the same MutableInteractionSource
                // across recompositions. Setting indication to null removes the ripple.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onEmojiEditClick()
                }
            },
            contentAlignment = Alignment.TopStart,
        ) {
            // The border uses the same CircleShape as the clip, so the 1dp outline follows the
            // clipped edge.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .border(1.dp, ColorPalette.gray300, CircleShape),
                contentAlignment = Alignment.TopStart
            ) {
                // The Text's own Center alignment overrides the Box's TopStart, so the emoji sits
                // in the middle of the 44dp circle.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = userProfileInfoUiModel.emoji,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.W400,
                )
            }
            // The badge aligns to the bottom-end of the outer Box, which is 44dp because the
            // circle is its largest child. The offset then shifts it 4dp right and 4dp down to
            // overhang the circle. Offset does not change layout size, so the row's spacing is
            // unaffected.
            Image(
                painter = painterResource(id = R.drawable.ic_pen),
                contentDescription = stringResource(id = R.string.profile_emoji_edit_button),
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.BottomEnd)
                    .offset(x = 4.dp, y = 4.dp),
            )
        }
        // weight(1f) gives this column all the width left after the avatar and the 40dp settings
        // button, which pushes the button to the row's end.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = userProfileInfoUiModel.userName,
                color = ColorPalette.gray900,
                style = PretendardTypography.body1_600,
            )
            Spacer(modifier = Modifier.size(2.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The invite line shows the prefix, then the code, then the copy action, with 4dp
                // spacers between them.
                Text(
                    text = stringResource(id = R.string.profile_invite_code_prefix),
                    color = ColorPalette.gray600,
                    style = PretendardTypography.body2_400,
                )
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = userProfileInfoUiModel.inviteCode,
                    color = ColorPalette.gray600,
                    style = PretendardTypography.body2_600,
                )
                Spacer(modifier = Modifier.size(4.dp))
                // Only this inner Row is clickable, so the copy icon and its label form the
                // target. Tapping the prefix or the code text does nothing.
                Row(
                    // Click without ripple indication
                    modifier = Modifier.composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // The model's inviteCode is handed to the callback; this composable
                            // never touches the clipboard itself.
                            onCopyClick(userProfileInfoUiModel.inviteCode)
                        }
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_copy),
                        contentDescription = stringResource(id = R.string.profile_copy_invite_button),
                        modifier = Modifier.size(16.dp),
                        tint = ColorPalette.orange500,
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = stringResource(id = R.string.profile_copy_invite_code),
                        color = ColorPalette.orange500,
                        style = PretendardTypography.body2_400,
                    )
                }
            }
        }
        // The 40dp button around a 24dp icon leaves 8dp of touch area on each side.
        IconButton(
            onClick = onSettingClick,
            modifier = Modifier.size(40.dp),
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_settings),
                    contentDescription = stringResource(id = R.string.profile_setting_button),
                    tint = ColorPalette.gray500,
                    modifier = Modifier.size(24.dp)
                )
            }
        )
    }
}
