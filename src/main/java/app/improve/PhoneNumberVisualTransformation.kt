/*
 * Shows a digit string with hyphens after the third and seventh characters while the stored text
 * stays unchanged, and supplies an offset mapping so the cursor moves correctly between the raw
 * and hyphenated forms. For example, "01012345678" is shown as "010-1234-5678".
 */
package app.improve

import androidx.compose.ui.text.AnnotatedString

import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = text.text
        var out = ""
        for (i in trimmed.indices) {
            out += trimmed[i]
            if (i == 2 || i == 6) out += "-"
        }

        return TransformedText(
            AnnotatedString(out),
            createOffsetMapping()
        )
    }

    private fun createOffsetMapping(): OffsetMapping =
        PhoneOffsetMapping()

    private class PhoneOffsetMapping : OffsetMapping {
        // Offsets 0–2 stay the same, 3–6 shift by one for the first hyphen, and 7 and above shift
        // by two; for example, offset 7 maps to 9.
        override fun originalToTransformed(offset: Int): Int {
            return when (offset) {
                in Int.MIN_VALUE..2 -> offset
                in 3..6 -> offset + 1
                in 7..10 -> offset + 2
                else -> offset + 2
            }
        }

        // This is the reverse of the mapping above: transformed offsets 0–3 stay the same, 4–8
        // lose one, and 9 and above lose two; for example, 9 maps back to 7.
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
