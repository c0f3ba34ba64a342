/*
 * Builds the improvement-suggestion form screen in Jetpack Compose. ImproveScreen collects each
 * observable value of ImproveViewModel as Compose state and hands that snapshot to one LazyColumn
 * item through buildImproveContent. It places a register button below the list and adds a toast
 * layer and a loading spinner after the form. The smaller composables here hold no state of their
 * own and report changes only through callbacks. The phone field forwards only digits, and the
 * action button hides while the soft keyboard is showing, which is tracked by a global layout
 * listener on the root view.
 */
package app.improve

import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.toast.BaseInputField
import app.toast.ToastMessage
import app.ui.theme.ColorPalette
import app.ui.theme.PretendardTypography
import shaker.bar.com.R
import shaker.bar.com.presentation.ui.improve.ImproveViewModel

@Composable
fun ImproveScreen(
    onBackClick: () -> Unit,
    onRegisterClick: () -> Unit,
    model: ImproveViewModel = viewModel()
) {
    // Each collectAsState call subscribes for as long as ImproveScreen is in composition, so any
    // new value from the view model recomposes the screen and pushes fresh arguments down to the
    // form.
    val isLoading by model.isLoading.collectAsState()
    val content by model.content.collectAsState()
    val phone by model.phone.collectAsState()
    val isContentError by model.isContentError.collectAsState()
    val isPhoneError by model.isPhoneError.collectAsState()
    val phoneErrorMessage by model.phoneErrorMessage.collectAsState()
    val isPhoneEnabled by model.isPhoneEnabled.collectAsState()
    val isPrivacyAgree by model.isPrivacyAgree.collectAsState()
    val isPrivacyError by model.isPrivacyError.collectAsState()
    val isShowPrivacyAgreeToast by model.isShowPrivacyAgreeToastMessage.collectAsState()
    // The form, the toast layer and the loading overlay are emitted as three fillMaxSize siblings.
    // They overlap only when the caller places them in a stacking layout such as a Box, where the
    // later ones draw on top.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column {
            headerWithBack(
                title = stringResource(R.string.title_improve),
                onBackClick = onBackClick
            )
            // weight(1f) gives the list whatever height the header and the button leave free, so
            // the button stays at the bottom. The 100.dp bottom content padding adds empty space
            // after the last item so it can scroll up past the lower edge.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(top = 16.dp, bottom = 100.dp),
            ) {
                // Arguments are matched to buildImproveContent by position, and content and phone
                // are both Strings. Swapping them would still compile, so keep this order in step
                // with the parameter list.
                buildImproveContent(
                    isContentError,
                    isPhoneError,
                    phoneErrorMessage,
                    isPhoneEnabled,
                    isPrivacyError,
                    content,
                    model,
                    phone,
                    isPrivacyAgree
                )
            }
            // ActionButton emits nothing while the keyboard is visible, and the weighted list then
            // takes back that height.
            ActionButton(
                text = stringResource(R.string.title_register),
                onClick = onRegisterClick
            )
        }
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // Visibility comes only from isShowPrivacyAgreeToast. onTimeout hides the toast by writing
        // false back through the view model, and the 65.dp padding lifts it that far above the
        // bottom edge.
        ToastMessage(
            visible = isShowPrivacyAgreeToast,
            message = stringResource(R.string.msg_toast_check_privacy),
            onTimeout = { model.onPrivacyAgreeToastAction(false) }, // 토스트 숨김
            modifier = Modifier.padding(bottom = 65.dp)
        )
    }
    // The spinner is emitted last, so it draws above the form and the toast when the parent stacks
    // its children.
    if (isLoading) {
        LoadingIndicator()
    }
}

/**
 * Shows a fixed-height (185.dp) input area. Caller modifiers are applied before fillMaxWidth and
 * height, and the error line always shows the same required-content message whatever caused the
 * error.
 */
@Composable
fun NormalTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
) {
    Column {
        BaseInputField(
            value = value,
            onValueChange = onValueChange,
            onFocusChanged = {}, // ImproveScreen에서는 on focus changed 로직이 없으므로 빈 람다 전달
            modifier = modifier
                .fillMaxWidth()
                .height(185.dp),
            placeholder = stringResource(R.string.title_improve_input),
            textStyle = PretendardTypography.body1_400,
            isError = isError
        )
        if (isError) {
            Text(
                text = stringResource(R.string.msg_required_improve),
                modifier = Modifier.padding(start = 12.dp, top = 4.dp),
                color = ColorPalette.red500,
                style = PretendardTypography.body2_400
            )
        }
    }
}

@Composable
fun PhoneNumberInputField(
    value: String,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    errorMessage: String = "",
    enabled: Boolean = true
) {
    Column {
        // Non-digit characters are stripped before the callback runs, so the view model only ever
        // receives digits; for example, typing or pasting "12-34 56" forwards "123456". Any
        // formatting seen on screen comes from PhoneNumberVisualTransformation.
        BaseInputField(
            value = value,
            onValueChange = { onValueChange(it.filter(Char::isDigit)) },
            onFocusChanged = onFocusChanged,
            modifier = modifier
                .fillMaxWidth()
                .height(44.dp),
            placeholder = stringResource(R.string.title_please_enter_your_phone),
            textStyle = PretendardTypography.body2_600,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            visualTransformation = remember { PhoneNumberVisualTransformation() },
            enabled = enabled,
            isError = isError
        )
        // errorMessage defaults to an empty string and is shown only when isError is true.
        if (isError) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(start = 12.dp, top = 4.dp),
                color = ColorPalette.red500,
                style = PretendardTypography.body2_400
            )
        }
    }
}

/**
 * The checkbox holds no state of its own. Clicking anywhere on the row calls onCheckedChange with
 * the inverse of checked, so the icon changes only if the caller feeds the new value back in.
 */
@Composable
internal fun PrivacyCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false
) {
    // The remembered interaction source is required by the clickable overload that takes
    // indication = null, which turns off the press ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val label = stringResource(R.string.title_agree_privacy_info)
    // The drawable is chosen again on every recomposition from checked, switching between the on
    // and off check icons.
    val checkPainter = painterResource(
        id = if (checked) app.design.R.drawable.ic_check_on else app.design.R.drawable.ic_check_off
    )
    Column {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .clickable(interactionSource = interactionSource, indication = null) { onCheckedChange(!checked) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.size(20.dp)) {
                // Color.Unspecified leaves the drawable's own colors untouched instead of tinting
                // the icon.
                Icon(
                    painter = checkPainter,
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
            Text(
                text = label,
                color = ColorPalette.gray900,
                style = PretendardTypography.body1_400,
                modifier = Modifier.padding(horizontal = 8.dp)
            )
        }
        // The 28.dp start padding equals the 20.dp icon box plus the label's 8.dp horizontal
        // padding, so the error text lines up under the label text rather than under the icon.
        if (isError) {
            Text(
                text = stringResource(R.string.msg_required_check_privacy),
                modifier = Modifier.padding(start = 28.dp),
                color = ColorPalette.red500,
                style = PretendardTypography.body2_400
            )
        }
    }
}

/**
 * Shows a fixed consent notice: a heading and three bulleted lines, all written as literals here.
 */
@Composable
internal fun PrivacyConsentNotice(
    modifier: Modifier = Modifier
) {
    val bullet = stringResource(app.design.R.string.bullet)
    val items = listOf(
        "수집 목적 : 개선 제안에 대한 안내",
        "수집 항목 : 휴대폰 번호",
        "보유 및 이용기간 : 등록일로부터 2년 또는 회원탈퇴 시까지"
    )

    // Modifier order matters here: clip comes before background so the grey fill follows the 8.dp
    // rounded corners, and padding comes after background so the padding sits inside the grey
    // area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(color = ColorPalette.gray50)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = "개인정보 수집 및 이용 동의",
            color = ColorPalette.gray700,
            style = PretendardTypography.body1_400,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // spacedBy puts 2.dp between consecutive bullet rows but none after the last one.
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            items.forEach { item ->
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    // The row aligns to Top, so when an item wraps onto several lines the bullet
                    // stays beside its first line.
                    Text(
                        text = bullet,
                        color = ColorPalette.gray600,
                        style = PretendardTypography.body2_400,
                        modifier = Modifier.padding(horizontal = 8.dp)
                    )
                    Text(
                        text = item,
                        color = ColorPalette.gray600,
                        style = PretendardTypography.body2_400
                    )
                }
            }
        }
    }
}

@Composable
private fun LoadingIndicator() {
    // Fills the available space and centers the orange spinner in it.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = ColorPalette.orange500)
    }
}

@Composable
internal fun PrivacyAnnotatedText(
    modifier: Modifier = Modifier
) {
    val bullet = stringResource(app.design.R.string.bullet)
    val requiredLabelMessage = stringResource(R.string.title_agree_privacy_info_required)
    val requiredLabel = stringResource(R.string.required)
    val optionalLabelMessage = stringResource(R.string.title_agree_privacy_info_more)

    // Joins the parts as message, space, bold label, then the optional message with no separator.
    // For example, parts "A", "B" and "C" give "A " followed by a bold "B" and then "C", shown as
    // "A BC".
    val annotatedString = buildAnnotatedString {
            append(requiredLabelMessage)
            append(" ")
            withStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold)
            ) {
                append(requiredLabel)
            }
            append(optionalLabelMessage)
        }

    // The Column only carries the caller's modifier with full width; the single Row inside holds
    // the bullet beside the annotated text.
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = bullet,
                color = ColorPalette.gray700,
                style = PretendardTypography.body2_400,
                modifier = Modifier.padding(horizontal = 8.dp)
            )
            Text(
                text = annotatedString,
                color = ColorPalette.gray700,
                style = PretendardTypography.body2_400
            )
        }
    }
}

@Composable
internal fun SectionTitle(
    modifier: Modifier = Modifier
) {
    // Shows the section title text from resources. The Column exists only to apply the caller's
    // modifier at full width.
    val title = stringResource(R.string.title_cause)
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = title,
            color = ColorPalette.gray900,
            style = PretendardTypography.body1_400,
        )
    }
}

/**
 * 뒤로가기 버튼과 제목으로 구성된 헤더 컴포저블
 *
 * 화면 상단에 뒤로가기 아이콘과 중앙 정렬된 제목을 표시합니다.
 * 전체 너비를 차지하며, IME/안드로이드 바 패딩은 적용하지 않습니다.
 *
 * 현재 사용중인 곳
 * - ImproveScreen
 */
@Composable
private fun headerWithBack(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val titleStyle = PretendardTypography.title1_600
    // The Box puts the back button at the start. The title is aligned to Center on its own, so it
    // is centered across the full 44.dp-high width rather than in the space left beside the
    // button.
    Box(
        modifier = modifier
            .height(44.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ) {
        // The 40.dp button fits inside the 44.dp header height.
        IconButton(onClick = onBackClick, modifier = Modifier.size(40.dp)) {
            Icon(
                painter = painterResource(id = app.design.R.drawable.ic_navigation_back),
                contentDescription = null,
                tint = ColorPalette.gray900
            )
        }
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = ColorPalette.gray900,
            style = titleStyle
        )
    }
}

/**
 * Returns a State that starts false and is updated on every global layout pass of the current root
 * view with whether the IME inset is visible. Returning the State instead of a plain Boolean lets
 * readers recompose when it changes.
 */
@Composable
private fun rememberKeyboardVisible(): State<Boolean> {
    val visible = remember { mutableStateOf(false) }
    val rootView = LocalView.current
    // Keyed on rootView, so the listener is registered again if the view changes, and onDispose
    // removes it when the composable leaves composition.
    DisposableEffect(rootView) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val insets = ViewCompat.getRootWindowInsets(rootView)
            // Null insets, such as before the view is attached, count as the keyboard being
            // hidden.
            val imeVisible = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
            visible.value = imeVisible
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
    return visible
}

@Composable
private fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val keyboardVisible by rememberKeyboardVisible()
    // The early return emits nothing at all, so the button and its divider take no space while the
    // keyboard is up.
    if (keyboardVisible) return
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // The gray divider draws a line across the full width, separating the button from the
        // scrolling list above it.
        HorizontalDivider(color = ColorPalette.gray200)
        Button(
            onClick = onClick,
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = ColorPalette.orange500,
                contentColor = ColorPalette.white
            ),
            contentPadding = PaddingValues(12.dp)
        ) {
            Text(
                text = text,
                style = PretendardTypography.body1_600
            )
        }
    }
}

/**
 * LazyColumn 내부에 콘텐츠를 추가하는 확장 함수
 */
private fun LazyListScope.buildImproveContent(
    isContentError: Boolean,
    isPhoneError: Boolean,
    phoneErrorMessage: String,
    isPhoneEnabled: Boolean,
    isPrivacyError: Boolean,
    content: String,
    model : ImproveViewModel,
    phone: String,
    isPrivacyAgree: Boolean
) {
    // The whole form is one lazy item, so the LazyColumn supplies scrolling but does not load the
    // form piece by piece. Every argument is forwarded by position, in the same order, to
    // ImproveFormContent.
    item {
        ImproveFormContent(
            isContentError,
            isPhoneError,
            phoneErrorMessage,
            isPhoneEnabled,
            isPrivacyError,
            content,
            model,
            phone,
            isPrivacyAgree
        )
    }
}
