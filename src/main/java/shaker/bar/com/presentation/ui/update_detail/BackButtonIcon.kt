/*
 * Draws the black back-arrow vector drawable as a Material 3 icon with the content description
 * "닫기" for accessibility services.
 */
package shaker.bar.com.presentation.ui.update_detail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import shaker.bar.com.R

@Composable
fun BackButtonIcon() {
    Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back_black), contentDescription = "닫기")
}
