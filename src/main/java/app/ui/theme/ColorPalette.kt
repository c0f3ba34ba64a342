/*
 * Holds the app's colours as Compose Color constants in one object, each written as a 0xAARRGGBB
 * literal, and re-exports a few of them as top-level properties.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's colour palette for Compose screens (same values as res/values/colors.xml). */
object ColorPalette {
    val white = Color(0xFFFFFFFF)
    val black = Color(0xFF000000)
    /**
     * The top byte is alpha: 0x0A is 10 of 255, about 4 percent, and 0x4D below is 77, about 30
     * percent.
     */
    val blackAlpha4 = Color(0x0A000000)
    val blackAlpha30 = Color(0x4D000000)
    val blackAlpha55 = Color(0x8C000000)
    val blackAlpha75 = Color(0xBF000000)
    val gray50 = Color(0xFFF8F9FA)
    val gray100 = Color(0xFFF1F3F5)
    val gray200 = Color(0xFFE1E4E8)
    val gray300 = Color(0xFFC8CDD2)
    val gray400 = Color(0xFFA8AEB5)
    val gray500 = Color(0xFF8A9099)
    val gray600 = Color(0xFF6B7280)
    val gray700 = Color(0xFF4B5159)
    val gray800 = Color(0xFF343A40)
    val gray900 = Color(0xFF1C1F23)
    val gray950 = Color(0xFF111315)
    val orange400 = Color(0xFFFF9A3D)
    val orange500 = Color(0xFFFF7A00)
    val orange700 = Color(0xFFCC6200)
    val red500 = Color(0xFFE53935)
    val blue500 = Color(0xFF1E88E5)
    val purple500 = Color(0xFF8E24AA)
    val cuPurple500 = Color(0xFF652F8D)
    val shillaBrown800 = Color(0xFF6D4C41)
    val vivino = Color(0xFFA61A30)
}

/**
 * Each getter reads the object's value on every access, so these always match ColorPalette.
 */
val white get() = ColorPalette.white
val gray400 get() = ColorPalette.gray400
val gray500 get() = ColorPalette.gray500
val gray600 get() = ColorPalette.gray600
val gray900 get() = ColorPalette.gray900
val gray950 get() = ColorPalette.gray950
val orange500 get() = ColorPalette.orange500
