/*
 * Renders the tasting-note block from its parameters alone and reports clicks through callbacks,
 * holding no state of its own. Collapsed, it shows only the toggle button. Expanded, it lists the
 * three keyword rows built from one table and then four taste scores, each read from the selected
 * taste with the recommended taste as fallback.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.PretendardTypography
import shaker.bar.com.domain.model.review.TastingNoteElement
import shaker.bar.com.domain.model.review.WineTaste

/**
 * Tasting-note block of the review form. Each keyword row (0 aroma, 1 taste, 2 finish) has its
 * chips, which delete on click, and an add chip that passes the row index.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TastingNoteSection(
    aromaKeywords: List<TastingNoteElement>,
    tasteKeywords: List<TastingNoteElement>,
    finishKeywords: List<TastingNoteElement>,
    selectedWineTaste: WineTaste,
    recommendationWineTaste: WineTaste?,
    isExpanded: Boolean,
    onClickExpand: () -> Unit,
    onClickAddRoundAroma: (Int) -> Unit,
    onClickDeleteRoundAroma: (TastingNoteElement) -> Unit,
    onClickAddRoundTaste: (Int) -> Unit,
    onClickDeleteRoundTaste: (TastingNoteElement) -> Unit,
    onClickAddRoundFinish: (Int) -> Unit,
    onClickDeleteRoundFinish: (TastingNoteElement) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onClickExpand) {
            Text(text = if (isExpanded) "테이스팅 노트 접기" else "테이스팅 노트 작성하기", style = PretendardTypography.body1_600)
        }
        // Returning from the Column lambda skips everything below, so the collapsed form draws
        // only the toggle.
        if (!isExpanded) return@Column
        // Each Triple holds a label, its keywords, and a pair whose first is the add callback and
        // second the delete callback. The list order sets the index that add receives.
        val rows = listOf(
            Triple("Aroma", aromaKeywords, onClickAddRoundAroma to onClickDeleteRoundAroma),
            Triple("Taste", tasteKeywords, onClickAddRoundTaste to onClickDeleteRoundTaste),
            Triple("Finish", finishKeywords, onClickAddRoundFinish to onClickDeleteRoundFinish),
        )
        rows.forEachIndexed { index, (label, keywords, actions) ->
            Text(text = label, style = PretendardTypography.body2_600)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                keywords.forEach { keyword ->
                    InputChip(selected = true, onClick = { actions.second(keyword) }, label = { Text(keyword.name) })
                }
                AssistChip(onClick = { actions.first(index) }, label = { Text("+") })
            }
        }
        // Each label is paired with a getter that accepts a null taste, so one getter serves both
        // the selected and the recommended taste.
        val taste = listOf(
            "Body" to { w: WineTaste? -> w?.body },
            "Tannin" to { w: WineTaste? -> w?.tannin },
            "Sweetness" to { w: WineTaste? -> w?.sweetness },
            "Acidity" to { w: WineTaste? -> w?.acidity },
        )
        taste.forEach { (label, value) ->
            // The chosen value, else the item's recommended one.
            val shown = value(selectedWineTaste) ?: value(recommendationWineTaste)
            // For example, a null selected body with a recommended body of 3 shows "Body 3 / 5";
            // if both are null it shows "Body - / 5".
            Text(text = "$label ${shown ?: "-"} / 5", style = PretendardTypography.body2_400)
        }
    }
}
