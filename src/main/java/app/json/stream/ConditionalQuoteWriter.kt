/*
 * Emits strings quoted through the base printer when quoteValues is set, otherwise raw.
 */
package app.json.stream

internal class ConditionalQuoteWriter(writer: JsonOutput, private val quoteValues: Boolean) :
    JsonPrinter(writer) {
    override fun printQuoted(value: String) {
        if (quoteValues) {
            super.printQuoted(value)
        } else {
            print(value)
        }
    }
}
