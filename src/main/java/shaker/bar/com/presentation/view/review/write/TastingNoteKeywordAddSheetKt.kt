/*
 * Renders a full-height sheet where the user picks tasting-note keywords from a horizontal
 * recommended row and from text-search results, sees the picks in a removable strip at the bottom,
 * and can reset or apply them. KeywordAddSheetStatefulContent collects two flows from
 * KeywordSelectionViewModel and hands plain values plus view-model method references to
 * KeywordAddSheetStatelessContent. Data therefore flows down as lists, a set and a string, and
 * every user action flows back up as a callback. Apart from the preview, no composable here
 * changes the selection itself. Whether a chip shows as selected is decided by Set.contains, so it
 * depends on TastingNoteElement equality.
 */
package shaker.bar.com.presentation.view.review.write

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.appbar.CenterAppBar
import app.button.ButtonHierarchy
import app.button.ButtonShape
import app.button.ButtonSize
import app.button.SolidButtons.SolidButton
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.domain.model.review.TastingNoteElement
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography

/**
 * Container composable that connects the view model's state and handlers
 * to the stateless keyword add sheet.
 */
@Composable
fun KeywordAddSheetStatefulContent(
    viewModel: KeywordSelectionViewModel,
    onClose: () -> Unit,
    onUpdateKeyword: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // sheet shows the last value seen and resumes collecting when it returns to the foreground;
    // screenState supplies all three keyword collections at once.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    // The search text comes from its own flow, so the text field can update on each keystroke
    // separately from screenState emissions.
    val searchKeyword by viewModel.searchKeyword.collectAsStateWithLifecycle()

    // Selection and search callbacks are bound to the view model, while onClose and
    // onUpdateKeyword stay with the caller, so closing and applying are decided outside this
    // composable.
    KeywordAddSheetStatelessContent(
        recommendationKeywords = screenState.recommendationKeywords,
        searchResultKeywords = screenState.searchResultKeywords,
        selectedKeywords = screenState.selectedKeywords,
        searchText = searchKeyword,
        onClose = onClose,
        onKeywordClick = viewModel::onKeywordSelected,
        onSearchTextChange = viewModel::onSearchTextChange,
        onSearchTextClear = viewModel::onSearchTextClear,
        onRemoveKeyword = viewModel::onRemoveKeyword,
        onSelectedKeywordReset = viewModel::onSelectedKeywordReset,
        onUpdateKeyword = onUpdateKeyword,
        modifier = modifier,
    )
}

/**
 * Pure presentation composable for the keyword add sheet.
 * No ViewModel / state holder dependencies – suitable for previews.
 */
@Composable
fun KeywordAddSheetStatelessContent(
    recommendationKeywords: List<TastingNoteElement>,
    searchResultKeywords: List<TastingNoteElement>,
    selectedKeywords: Set<TastingNoteElement>,
    searchText: String,
    onClose: () -> Unit,
    onKeywordClick: (TastingNoteElement) -> Unit,
    onSearchTextChange: (String) -> Unit,
    onSearchTextClear: () -> Unit,
    onRemoveKeyword: (TastingNoteElement) -> Unit,
    onSelectedKeywordReset: () -> Unit,
    onUpdateKeyword: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before background so the white fill is cut to the rounded top corners; with
    // background first, the corners would be drawn square.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.size(18.dp))
        BackAppBar(onBackClick = onClose, modifier = Modifier)
        Spacer(Modifier.size(12.dp))

        // Header text
        Text(
            text = "느껴지는 키워드를 선택해보세요.",
            color = ColorPalette.gray900,
            style = PretendardTypography.body1_500,
        )
        Spacer(Modifier.size(16.dp))

        // Keyword content takes the remaining height
        KeywordSelectionContent(
            recommendationKeywords = recommendationKeywords,
            searchResultKeywords = searchResultKeywords,
            selectedKeywords = selectedKeywords,
            searchText = searchText,
            onKeywordClick = onKeywordClick,
            onSearchTextChange = onSearchTextChange,
            onSearchTextClear = onSearchTextClear,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
        )

        // Because the keyword panel above is given weight(1f), this spacer and BottomActionBar
        // keep their measured height and stay at the bottom; when space runs short, the panel
        // shrinks instead.
        Spacer(Modifier.size(20.dp))

        // Bottom controls fixed
        BottomActionBar(
            selectedKeywords = selectedKeywords,
            onKeywordRemove = onRemoveKeyword,
            onSelectedKeywordReset = onSelectedKeywordReset,
            onUpdateClick = onUpdateKeyword,
        )
    }
}

/**
 * Grey rounded panel stacking the recommended row, a divider and the search section; the same
 * selectedKeywords set goes to both sections, so a keyword that appears in both is highlighted in
 * both.
 */
@Composable
private fun KeywordSelectionContent(
    recommendationKeywords: List<TastingNoteElement>,
    searchResultKeywords: List<TastingNoteElement>,
    selectedKeywords: Set<TastingNoteElement>,
    searchText: String,
    onKeywordClick: (TastingNoteElement) -> Unit,
    onSearchTextChange: (String) -> Unit,
    onSearchTextClear: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize here fills whatever height the weighted slot in the parent column grants.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(ColorPalette.gray100)
            .fillMaxSize(),
    ) {
        Spacer(Modifier.height(16.dp))
        RecommendedKeywordSection(
            recommendationKeywords = recommendationKeywords,
            selectedKeywords = selectedKeywords,
            onKeywordClick = onKeywordClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
        // Padding is applied after fillMaxWidth, so the divider line is inset 16dp on each side
        // and gets 16dp of space above and below.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            color = ColorPalette.gray300,
        )
        AddKeyword(
            searchText = searchText,
            searchResultKeywords = searchResultKeywords,
            selectedKeywords = selectedKeywords,
            onSearchTextChange = onSearchTextChange,
            onSearchTextClear = onSearchTextClear,
            onKeywordClick = onKeywordClick,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}

/**
 * Shows a title, the search field, and then either the matching chips or an empty-state message;
 * the field is fully controlled by searchText and its callbacks.
 */
@Composable
fun AddKeyword(
    searchText: String,
    searchResultKeywords: List<TastingNoteElement>,
    selectedKeywords: Set<TastingNoteElement>,
    onSearchTextChange: (String) -> Unit,
    onSearchTextClear: () -> Unit,
    onKeywordClick: (TastingNoteElement) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title
        Text(
            text = "추가 키워드",
            color = ColorPalette.gray950,
            style = PretendardTypography.body2_600,
        )
        Spacer(Modifier.height(12.dp))

        // Search field
        SearchTextField(
            value = searchText,
            onValueChange = onSearchTextChange,
            onClear = onSearchTextClear,
        )
        Spacer(Modifier.height(12.dp))

        // Search results, or an empty state message
        if (searchText.isNotEmpty() && searchResultKeywords.isNotEmpty()) {
            // Results appear only when both the text and the result list are non-empty; for
            // example, text "xyz" with no matches, or empty text while stale results remain, both
            // fall through to the empty-state message.
            SearchResultKeywordList(
                searchResultKeywords = searchResultKeywords,
                selectedKeywords = selectedKeywords,
                onClick = onKeywordClick,
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            // fillMaxSize lets the message take the rest of the panel's height, so the Box centers
            // it in that space.
            EmptyStateMessage(modifier = Modifier.fillMaxSize())
        }
    }
}

/**
 * Centers a two-line gray message in whatever space the modifier gives it.
 */
@Composable
fun EmptyStateMessage(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(
            text = "검색한 키워드가 없습니다.\n키워드 추가로 테이스팅 노트를 작성해보세요.",
            color = ColorPalette.gray600,
            textAlign = TextAlign.Center,
            style = PretendardTypography.body2_400,
        )
    }
}

/**
 * Wraps a single FlowRow inside one LazyColumn item, so every result chip is composed at once but
 * the block scrolls vertically when the wrapped rows are taller than the space available.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchResultKeywordList(
    searchResultKeywords: List<TastingNoteElement>,
    selectedKeywords: Set<TastingNoteElement>,
    onClick: (TastingNoteElement) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier) {
        item {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Chips keep the order of searchResultKeywords and wrap onto new rows with 8dp
                // gaps in both directions; each chip closes over its own keyword for the click.
                searchResultKeywords.forEach { keyword ->
                    KeywordChip(
                        text = keyword.name,
                        selected = selectedKeywords.contains(keyword),
                        onClick = { onClick(keyword) },
                    )
                }
            }
        }
    }
}

/**
 * Bottom bar with the strip of selected keywords, shown only when there are any, and a row holding
 * the reset and apply buttons.
 */
@Composable
fun BottomActionBar(
    selectedKeywords: Set<TastingNoteElement>,
    onKeywordRemove: (TastingNoteElement) -> Unit,
    onSelectedKeywordReset: () -> Unit,
    onUpdateClick: () -> Unit,
) {
    // The remembered list state survives recompositions and is shared with the LazyRow below, so
    // the effect can scroll it.
    val listState: LazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // New selections scroll to start
    LaunchedEffect(selectedKeywords.toList()) {
        // The effect is keyed on a fresh list copy, which compares element by element, so it
        // restarts whenever the set's contents or iteration order change, including removals; when
        // the set is empty the LazyRow is not composed, so no scroll is attempted.
        if (selectedKeywords.isNotEmpty()) {
            // The scroll runs in the composable's remembered scope, so a restart of the effect
            // does not cancel a scroll already launched; scrollToItem(0) jumps without animation
            // to the first item.
            scope.launch {
                listState.scrollToItem(0)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.gray200,
        )

        // Selected keywords area
        if (selectedKeywords.isNotEmpty()) {
            // Uses the shared listState so the effect's scrollToItem acts on this row; the row
            // disappears entirely when nothing is selected.
            LazyRow(
                modifier = Modifier.padding(16.dp),
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Items are keyed by id, so ids must be unique among the selected keywords,
                // because LazyRow rejects duplicate keys; keys also let chips keep their identity
                // when the order shifts.
                items(items = selectedKeywords.toList(), key = { it.id }) { keyword ->
                    SelectedKeywordChip(
                        keyword = keyword,
                        onRemove = onKeywordRemove,
                    )
                }
            }
        }

        // Controls row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The reset button has a fixed width of 108dp, and the apply button's weight(1f) takes
            // the remaining row width minus the 12dp gap.
            SolidButton(
                onClick = onSelectedKeywordReset,
                hierarchy = ButtonHierarchy.Tertiary,
                buttonSize = ButtonSize.H48,
                shape = ButtonShape.RoundedShape,
                modifier = Modifier.width(108.dp),
                text = "초기화",
                startIconRes = R.drawable.refresh,
            )
            SolidButton(
                onClick = onUpdateClick,
                hierarchy = ButtonHierarchy.Primary,
                buttonSize = ButtonSize.H48,
                shape = ButtonShape.RoundedShape,
                modifier = Modifier.weight(1f),
                text = "키워드 적용",
            )
        }
    }
}

/**
 * Pill-shaped chip whose selected state turns its text and border orange and uses the heavier text
 * style; unselected chips use gray text and a gray border.
 */
@Composable
fun KeywordChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val contentColor = if (selected) ColorPalette.orange500 else ColorPalette.gray900
    val borderColor = if (selected) ColorPalette.orange500 else ColorPalette.gray300

    // composed gives each chip its own remembered MutableInteractionSource, and indication = null
    // turns off the ripple while the whole surface stays clickable.
    Surface(
        // Clickable without a ripple indication
        modifier = modifier.composed {
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick() }
        },
        shape = CircleShape,
        color = ColorPalette.white,
        border = BorderStroke(1.dp, borderColor),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = contentColor,
            style = if (selected) PretendardTypography.body2_600 else PretendardTypography.body2_400,
        )
    }
}

/**
 * Chip for an already-selected keyword; a tap anywhere on it, not only on the close icon, calls
 * onRemove with that keyword.
 */
@Composable
fun SelectedKeywordChip(
    keyword: TastingNoteElement,
    onRemove: (TastingNoteElement) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Same ripple-free clickable setup as KeywordChip, with its own interaction source per chip.
    Surface(
        // Clickable without a ripple indication
        modifier = modifier.composed {
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onRemove(keyword) }
        },
        shape = RoundedCornerShape(4.dp),
        color = ColorPalette.gray100,
    ) {
        Row(modifier = Modifier.padding(6.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = keyword.name,
                color = ColorPalette.gray900,
                style = PretendardTypography.caption_500,
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The icon only signals removal; the click itself is handled by the surrounding
            // Surface.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.close_small),
                contentDescription = "삭제",
                modifier = Modifier.size(16.dp),
                tint = ColorPalette.gray900,
            )
        }
    }
}

/**
 * Single-line text field with a custom decoration holding a search icon, a placeholder and a clear
 * button; it keeps no state of its own and shows only the value the caller passes back through
 * onValueChange.
 */
@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        textStyle = PretendardTypography.body2_600,
        singleLine = true,
        cursorBrush = SolidColor(ColorPalette.orange500),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorPalette.white, RoundedCornerShape(8.dp))
                    .border(1.dp, ColorPalette.gray300, RoundedCornerShape(8.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.search),
                    contentDescription = "검색",
                    modifier = Modifier
                        .padding(start = 12.dp, top = 10.dp, bottom = 10.dp)
                        .size(20.dp),
                    tint = ColorPalette.gray600,
                )
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the input whatever width the icon and clear button leave; the
                // placeholder and the input are stacked in the same Box, so the hint sits under
                // the cursor while the value is empty.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    if (value.isEmpty()) {
                        Text(
                            text = "사과, 초콜릿 등의 키워드로 검색해보세요.",
                            color = ColorPalette.gray600,
                            style = PretendardTypography.body2_400,
                        )
                    }
                    // The decoration box has to call innerTextField exactly once; this is where
                    // the editable text is actually placed.
                    innerTextField()
                }
                // The clear button appears only when there is text; clip comes before clickable so
                // the press feedback is confined to the rounded shape.
                if (value.isNotEmpty()) {
                    Box(
                        modifier = Modifier
                            .padding(top = 4.dp, end = 6.dp, bottom = 4.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { onClear() },
                    ) {
                        // Color.Unspecified leaves the vector's own colors untinted.
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.close),
                            contentDescription = "지우기",
                            modifier = Modifier
                                .padding(6.dp)
                                .size(20.dp),
                            tint = Color.Unspecified,
                        )
                    }
                }
            }
        },
    )
}

/**
 * Shows a title and then either a centered empty message or a horizontal row of chips for the
 * recommendations, each highlighted if it is in selectedKeywords.
 */
@Composable
private fun RecommendedKeywordSection(
    recommendationKeywords: List<TastingNoteElement>,
    selectedKeywords: Set<TastingNoteElement>,
    onKeywordClick: (TastingNoteElement) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = "하루잔 추천 키워드",
            color = ColorPalette.gray950,
            style = PretendardTypography.body2_600,
        )
        Spacer(Modifier.size(12.dp))
        if (recommendationKeywords.isEmpty()) {
            Text(
                text = "추천 키워드가 없습니다.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                color = ColorPalette.gray600,
                textAlign = TextAlign.Center,
                style = PretendardTypography.body2_400,
            )
        } else {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Items are keyed by id, so recommendation ids must be unique within the list.
                items(items = recommendationKeywords, key = { it.id }) { keyword ->
                    KeywordChip(
                        text = keyword.name,
                        selected = selectedKeywords.contains(keyword),
                        onClick = { onKeywordClick(keyword) },
                    )
                }
            }
        }
    }
}

/**
 * App bar with an empty title and a close icon as its navigation slot; pressing the icon calls
 * onBackClick.
 */
@Composable
private fun BackAppBar(
    onBackClick: () -> Unit,
    modifier: Modifier,
) {
    CenterAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.size(40.dp),
            ) {
                // contentDescription is null, so accessibility services get no label for this
                // icon.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.close),
                    contentDescription = null,
                )
            }
        },
    )
}

// ================= Previews =================
@Preview
@Composable
fun KeywordAddSheetContentPreview() {
    // This remembered list is passed as the recommendation row, while the separate list below is
    // what the search filters over.
    val keywords = remember {
        mutableListOf<TastingNoteElement>(
            TastingNoteElement(1, "과일향"),
            TastingNoteElement(2, "꽃향"),
            TastingNoteElement(3, "스파이시"),
            TastingNoteElement(4, "오크향"),
        )
    }
    // Rebuilt on every recomposition; it serves only as the search pool for the preview.
    val recommended: List<TastingNoteElement> = listOf(
        TastingNoteElement(5, "바닐라"),
        TastingNoteElement(6, "초콜릿"),
        TastingNoteElement(7, "커피"),
        TastingNoteElement(8, "캐러멜"),
        TastingNoteElement(9, "견과류"),
        TastingNoteElement(10, "허브"),
        TastingNoteElement(11, "abc"),
    )
    // Local state stands in for the view model's selection and search text so the preview stays
    // interactive.
    var selected by remember { mutableStateOf(setOf<TastingNoteElement>()) }
    var searchText by remember { mutableStateOf("") }

    // searchResultKeywords를 recommended와 searchText를 기반으로 계산
    val searchResultKeywords by remember(searchText) {
        // remember is keyed on searchText, so the derived list is rebuilt for each new text; for
        // example, "AB" matches "abc" because ignoreCase is true, while whitespace-only text
        // counts as blank and gives an empty list.
        derivedStateOf {
            if (searchText.isBlank()) {
                emptyList()
            } else {
                recommended.filter { it.name.contains(searchText, ignoreCase = true) }
            }
        }
    }

    // onKeywordClick toggles membership: clicking an unselected keyword adds it, and clicking it
    // again removes it; reset replaces the set with an empty one, which hides the selected strip.
    KeywordAddSheetStatelessContent(
        recommendationKeywords = keywords,
        searchResultKeywords = searchResultKeywords,
        selectedKeywords = selected,
        searchText = searchText,
        onClose = {},
        onKeywordClick = { kw ->
            selected = if (selected.contains(kw)) selected - kw else selected + kw
        },
        onSearchTextChange = { searchText = it },
        onSearchTextClear = { searchText = "" },
        onRemoveKeyword = { selected = selected - it },
        onSelectedKeywordReset = { selected = emptySet() },
        onUpdateKeyword = {},
    )
}
