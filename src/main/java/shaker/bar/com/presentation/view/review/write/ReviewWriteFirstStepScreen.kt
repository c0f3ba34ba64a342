/*
 * Draws the first step of review writing from the view model's screen state and sends each tap or
 * text change straight back to the view model, which owns every value shown. The app bar and the
 * Next button stay fixed while the middle column scrolls. The feedback title, option chips and
 * text field appear only once reviewOptions is non-null. ChoiceButton shows the chosen answer as a
 * filled button and the other as an outlined one.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.appbar.CenterAppBar
import app.ui.appbar.ProductThumbnail
import app.ui.theme.PretendardTypography
import shaker.bar.com.R

/** Step one of review writing: service experience (good or not), its options and feedback. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReviewWriteFirstStepStatefulScreen(
    onBackPress: () -> Unit,
    onClickReviewPolicy: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ReviewWriteFirstStepViewModel,
) {
    // Recomposes on each screenState emission; collection pauses while the lifecycle is below
    // STARTED.
    val state by viewModel.screenState.collectAsStateWithLifecycle()
    Column(modifier = modifier) {
        CenterAppBar(
            title = { Text(text = "리뷰 작성(1/2)", style = PretendardTypography.title1_600) },
            navigationIcon = {
                IconButton(onClick = onBackPress) {
                    Icon(imageVector = ImageVector.vectorResource(R.drawable.close), contentDescription = null)
                }
            },
        )
        // weight(1f) gives this column all the height left after the app bar and the button, so
        // Next stays at the bottom and only this part scrolls.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            state.thumbnailUiModel?.let { ProductThumbnail(thumbnailUiModel = it) }
            Text(text = state.serviceExperienceQuestionTitle, style = PretendardTypography.body1_600)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The selection flags are nullable; comparing them to true treats null, meaning no
                // answer yet, as not selected.
                ChoiceButton("좋았어요", state.isPositiveButtonSelected == true, viewModel::onPositiveButtonClick)
                ChoiceButton("아쉬웠어요", state.isNegativeButtonSelected == true, viewModel::onNegativeButtonClick)
            }
            state.reviewOptions?.let { options ->
                Text(text = state.feedBackTitleText, style = PretendardTypography.body1_600)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A chip is selected when its value is in selectedReviewOptions. A tap only
                    // reports the value, and the chip changes once the view model updates the
                    // state.
                    options.forEach { option ->
                        FilterChip(
                            selected = option.value in state.selectedReviewOptions,
                            onClick = { viewModel.onReviewOptionChanged(option.value) },
                            label = { Text(option.label) },
                        )
                    }
                }
                // The field shows only what state.feedBackText holds, so a keystroke appears only
                // after onFeedbackTextChanged updates the state.
                OutlinedTextField(
                    value = state.feedBackText,
                    onValueChange = viewModel::onFeedbackTextChanged,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            TextButton(onClick = onClickReviewPolicy) { Text(stringResource(R.string.review_write_provide_guide1)) }
        }
        // Enabled once either answer is true; while both are null or false, Next stays disabled.
        Button(
            onClick = viewModel::onNextButtonClick,
            enabled = state.isPositiveButtonSelected == true || state.isNegativeButtonSelected == true,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            Text(stringResource(R.string.review_writer_next_button))
        }
    }
}

/**
 * Both forms use the same onClick; only the button style marks the selection.
 */
@Composable
private fun ChoiceButton(text: String, selected: Boolean, onClick: () -> Unit) {
    if (selected) Button(onClick = onClick) { Text(text) } else OutlinedButton(onClick = onClick) { Text(text) }
}
