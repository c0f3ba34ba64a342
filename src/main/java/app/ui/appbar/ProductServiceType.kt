/*
 * Draws a service-type tag as a row: an icon, a 4dp gap, then a label. The icon resource, label
 * text, text color and text style all come from the ServiceTypeDisplay getters. This composable
 * only lays them out and adds no state of its own. The row keeps items at the start and centers
 * them vertically, so an icon and text of different heights stay aligned.
 */
package app.ui.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.resources.StringResources

@Composable
fun ProductServiceType(
    modifier: Modifier = Modifier,
    productServiceTypeUiModel: ServiceTypeDisplay,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `Color.Unspecified` applies no tint, so the vector keeps its own colors. The content
        // description is a fixed string resource and does not change with the service type.
        Icon(
            contentDescription = stringResource(StringResources.desc_service_tag_icon),
            imageVector = ImageVector.vectorResource(productServiceTypeUiModel.getServiceTypeIconResource()),
            tint = Color.Unspecified,
        )
        // A 4dp square spacer. Inside a Row only its width adds space between the icon and the
        // text.
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = productServiceTypeUiModel.getServiceTypeText(),
            color = productServiceTypeUiModel.getServiceTypeTextColor(),
            style = productServiceTypeUiModel.getServiceTypeTextStyle(),
        )
    }
}
