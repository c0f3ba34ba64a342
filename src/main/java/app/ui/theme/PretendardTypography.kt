package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import app.resources.FontResources

/*
 * Pretendard 기반 타이포그래피 스타일.
 */

/** Pretendard 폰트 패밀리 */
val pretendard = FontFamily(
    Font(FontResources.pretendard_regular, FontWeight.W400),
    Font(FontResources.pretendard_medium, FontWeight.W500),
    Font(FontResources.pretendard_semibold, FontWeight.W600),
    Font(FontResources.pretendard_bold, FontWeight.W700),
)

/** 줄 높이 안에서 텍스트를 중앙 정렬하고 여백은 자르지 않는다 */
val lineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None
)

/** Display/700 — 32sp, LH 44sp, LS -0.3sp */
val display_700 = TextStyle(
    fontSize = 32.sp,
    fontWeight = FontWeight.W700,
    fontFamily = pretendard,
    letterSpacing = (-0.3).sp,
    lineHeight = 44.sp,
)

/** Headline 1/700 — 24sp, LH 28sp, LS -0.3sp */
val headline1_700 = TextStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.W700,
    fontFamily = pretendard,
    letterSpacing = (-0.3).sp,
    lineHeight = 28.sp,
    lineHeightStyle = lineHeightStyle
)

/** Headline 2/700 — 20sp, LH 120% (24sp, 1.2em), LS -0.3sp */
val headline2_700 = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.W700,
    fontFamily = pretendard,
    letterSpacing = (-0.3).sp,
    lineHeight = 24.sp,
    lineHeightStyle = lineHeightStyle
)

/** Headline 2/400 — 20sp, LH 120% (24sp, 1.2em), LS -0.3sp */
val headline2_400 = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.W400,
    fontFamily = pretendard,
    letterSpacing = (-0.3).sp,
    lineHeight = 24.sp,
    lineHeightStyle = lineHeightStyle
)

/** Title 1/700 — 18sp, LH 24sp, LS -0.3sp */
val title1_700 = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.W700,
    fontFamily = pretendard,
    letterSpacing = (-0.3).sp,
    lineHeight = 24.sp,
    lineHeightStyle = lineHeightStyle
)

/** Title 1/600 — 18sp, LH 24sp, LS -0.3sp */
val title1_600 = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.W600,
    fontFamily = pretendard,
    letterSpacing = (-0.3).sp,
    lineHeight = 24.sp,
    lineHeightStyle = lineHeightStyle
)

/** Title 1/400 — 18sp, LH 24sp, LS -0.3sp */
val title1_400 = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.W400,
    fontFamily = pretendard,
    letterSpacing = (-0.3).sp,
    lineHeight = 24.sp,
    lineHeightStyle = lineHeightStyle
)

/** Body 1/700 — 16sp, LH 150% (24sp) */
val body1_700 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.W700,
    fontFamily = pretendard,
    lineHeight = 24.sp,
    lineHeightStyle = lineHeightStyle
)

/** Body 1/600 — 16sp, LH 150% (24sp) */
val body1_600 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.W600,
    fontFamily = pretendard,
    lineHeight = 24.sp,
    lineHeightStyle = lineHeightStyle
)

/** Body 1/500 — 16sp, LH 150% (24sp) */
val body1_500 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.W500,
    fontFamily = pretendard,
    lineHeight = 24.sp,
    lineHeightStyle = lineHeightStyle
)

/** Body 1/400 — 16sp, LH 150% (24sp) */
val body1_400 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.W400,
    fontFamily = pretendard,
    lineHeight = 24.sp,
    lineHeightStyle = lineHeightStyle
)

/** Body 2/700 — 14sp, LH 142.9% (20sp, 1.429em) */
val body2_700 = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.W700,
    fontFamily = pretendard,
    lineHeight = 20.sp,
    lineHeightStyle = lineHeightStyle
)

/** Body 2/600 — 14sp, LH 142.9% (20sp, 1.429em) */
val body2_600 = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.W600,
    fontFamily = pretendard,
    lineHeight = 20.sp,
    lineHeightStyle = lineHeightStyle
)

/** Body 2/400 — 14sp, LH 142.9% (20sp, 1.429em) */
val body2_400 = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.W400,
    fontFamily = pretendard,
    lineHeight = 20.sp,
    lineHeightStyle = lineHeightStyle
)

/** Caption/700 — 12sp, LH 133.3% (16sp) */
val caption_700 = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.W700,
    fontFamily = pretendard,
    lineHeight = 16.sp,
    lineHeightStyle = lineHeightStyle
)

/** Caption/600 — 12sp, LH 133.3% (16sp) */
val caption_600 = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.W600,
    fontFamily = pretendard,
    lineHeight = 16.sp,
    lineHeightStyle = lineHeightStyle
)

/** Caption/500 — 12sp, LH 133.3% (16sp) */
val caption_500 = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.W500,
    fontFamily = pretendard,
    lineHeight = 16.sp,
    lineHeightStyle = lineHeightStyle
)

/** Tag/600 — 10sp, LH 120% (12sp) */
val tag_600 = TextStyle(
    fontSize = 10.sp,
    fontWeight = FontWeight.W600,
    fontFamily = pretendard,
    lineHeight = 12.sp,
    lineHeightStyle = lineHeightStyle
)

/** Tag/500 — 10sp, LH 120% (12sp) */
val tag_500 = TextStyle(
    fontSize = 10.sp,
    fontWeight = FontWeight.W500,
    fontFamily = pretendard,
    lineHeight = 12.sp,
    lineHeightStyle = lineHeightStyle
)

/** Content/1/600 — 16sp, LH 162.5% (26sp) */
val content1_600 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.W600,
    fontFamily = pretendard,
    lineHeight = 26.sp,
    lineHeightStyle = lineHeightStyle
)

/** Content/1/400 — 16sp, LH 162.5% (26sp) */
val content1_400 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.W400,
    fontFamily = pretendard,
    lineHeight = 26.sp,
    lineHeightStyle = lineHeightStyle
)

/** Content/2/500 — 15sp, LH 146.7% (22sp) */
val content2_500 = TextStyle(
    fontSize = 15.sp,
    fontWeight = FontWeight.W500,
    fontFamily = pretendard,
    lineHeight = 22.sp,
    lineHeightStyle = lineHeightStyle
)

/** Content/2/400 — 15sp, LH 146.7% (22sp) */
val content2_400 = TextStyle(
    fontSize = 15.sp,
    fontWeight = FontWeight.W400,
    fontFamily = pretendard,
    lineHeight = 22.sp,
    lineHeightStyle = lineHeightStyle
)
