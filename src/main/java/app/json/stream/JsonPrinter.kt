package app.json.stream

/** Where the printer's text goes. */
internal interface JsonOutput {
    fun writeLong(value: Long)
    fun writeChar(char: Char)
    fun write(text: String)
    fun writeQuoted(text: String)
}

/** Prints JSON tokens to a [JsonOutput]; subclasses change spacing and quoting. */
internal open class JsonPrinter(@JvmField val writer: JsonOutput) {
    var writingFirst = true
        protected set

    open fun indent() {
        writingFirst = true
    }

    open fun unIndent() = Unit

    open fun nextItem() {
        writingFirst = false
    }

    open fun nextItemIfNotFirst() {
        writingFirst = false
    }

    open fun space() = Unit

    fun print(value: Char) = writer.writeChar(value)

    fun print(value: String) = writer.write(value)

    open fun print(value: Byte) = writer.writeLong(value.toLong())

    open fun print(value: Short) = writer.writeLong(value.toLong())

    open fun print(value: Int) = writer.writeLong(value.toLong())

    open fun print(value: Long) = writer.writeLong(value)

    open fun printQuoted(value: String) = writer.writeQuoted(value)
}
