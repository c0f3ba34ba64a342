package app.improve

import androidx.compose.ui.text.AnnotatedString as d_2

import androidx.compose.ui.text.input.OffsetMapping as M_2
import androidx.compose.ui.text.input.TransformedText as g0_2
import androidx.compose.ui.text.input.VisualTransformation as i0_2

class PhoneNumberVisualTransformation : i0_2 {
    override fun filter(text: d_2): g0_2 {
        val trimmed = text.text
        var out = ""
        for (i in trimmed.indices) {
            out += trimmed[i]
            // Dashes follow the 3rd and 7th characters: "12345678901" becomes "123-4567-8901".
            if (i == 2 || i == 6) out += "-"
        }

        return g0_2(
            d_2(out),
            createOffsetMapping()
        )
    }

    private fun createOffsetMapping(): M_2 =
        PhoneOffsetMapping()

    private class PhoneOffsetMapping : M_2 {
        // Offsets from 3 on move past the first dash, and offsets from 7 on move past both dashes.
        override fun originalToTransformed(offset: Int): Int {
            return when (offset) {
                in Int.MIN_VALUE..2 -> offset
                in 3..6 -> offset + 1
                in 7..10 -> offset + 2
                else -> offset + 2
            }
        }

        // Inverse mapping: positions up to 3 are unchanged, and later positions drop one or two
        // dashes.
        override fun transformedToOriginal(offset: Int): Int {
            return when (offset) {
                in Int.MIN_VALUE..3 -> offset
                in 4..8 -> offset - 1
                in 9..12 -> offset - 2
                else -> offset - 2
            }
        }
    }
}
