/*
 * Pretty-prints JSON. nextItem starts a new line and repeats prettyPrintIndent indentLevel times,
 * while indent and unIndent adjust that level around nested structures.
 */
package app.json.stream

import kotlinx.serialization.json.Json

internal class PrettyPrintWriter(writer: JsonOutput, private val json: Json) : JsonPrinter(writer) {
    private var indentLevel = 0

    override fun nextItem() {
        writingFirst = false
        print("\n")
        repeat(indentLevel) {
            print(json.configuration.prettyPrintIndent)
        }
    }

    override fun nextItemIfNotFirst() {
        if (!writingFirst)
            nextItem()
        else
            writingFirst = false
    }

    override fun indent() {
        // After indent, the next nextItemIfNotFirst call only clears writingFirst and writes no
        // newline.
        writingFirst = true
        indentLevel++
    }

    override fun space() {
        print(' ')
    }

    override fun unIndent() {
        indentLevel--
    }
}
