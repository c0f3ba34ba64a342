/*
 * Writes signed integer values as their unsigned reinterpretation, so a Byte of -1 prints as 255.
 * Each value is wrapped in quotes when quoteNumbers is set.
 */
package app.json.stream

internal class UnsignedNumberWriter(writer: JsonOutput, private val quoteNumbers: Boolean) :
    JsonPrinter(writer) {
    override fun print(value: Int) {
        val token = value.toUInt().toString()
        if (quoteNumbers) {
            printQuoted(token)
        } else {
            print(token)
        }
    }

    override fun print(value: Long) {
        // toULong keeps the same bits, so a Long of -1 becomes 18446744073709551615.
        val token = value.toULong().toString()
        if (quoteNumbers) {
            printQuoted(token)
        } else {
            print(token)
        }
    }

    override fun print(value: Byte) {
        val token = value.toUByte().toString()
        if (quoteNumbers) {
            printQuoted(token)
        } else {
            print(token)
        }
    }

    override fun print(value: Short) {
        val token = value.toUShort().toString()
        if (quoteNumbers) {
            printQuoted(token)
        } else {
            print(token)
        }
    }
}
