/*
 * Adds a 500-weight variant of title1_600 and gathers the package's top-level text styles in one
 * object whose getters read them on each access.
 */
package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Title 1/500 — 18sp, LH 24sp, LS -0.3sp */
val title1_500 = title1_600.copy(fontWeight = FontWeight.W500)

/** The Pretendard styles of PretendardTypography.kt under one name. */
object PretendardTypography {
    // The package-qualified names are needed: inside the object a bare title1_600 would name this
    // property, so the getter would call itself.
    val title1_600: TextStyle get() = app.ui.theme.title1_600
    val body1_700: TextStyle get() = app.ui.theme.body1_700
    val body1_600: TextStyle get() = app.ui.theme.body1_600
    val body1_500: TextStyle get() = app.ui.theme.body1_500
    val body1_400: TextStyle get() = app.ui.theme.body1_400
    val body2_700: TextStyle get() = app.ui.theme.body2_700
    val body2_600: TextStyle get() = app.ui.theme.body2_600
    val body2_400: TextStyle get() = app.ui.theme.body2_400
    val caption_700: TextStyle get() = app.ui.theme.caption_700
    val caption_500: TextStyle get() = app.ui.theme.caption_500
    val tag_600: TextStyle get() = app.ui.theme.tag_600
    val content1_400: TextStyle get() = app.ui.theme.content1_400
}
