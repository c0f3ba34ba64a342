/*
 * Helpers for reading XML. stringToDocument parses a string into a DOM Document, with external
 * entity and DTD loading turned off where the parser supports it. The two readers then take
 * attribute values and trimmed text from nodes of that tree. stringToDocument gives null on any
 * failure, so callers must check for null before passing nodes on.
 */
package app.ads.cache

import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory

import org.w3c.dom.CharacterData
import org.w3c.dom.Document
import org.w3c.dom.Node
import org.xml.sax.InputSource

public object XmlUtils {

    /**
     * Never gives null: a null node or a missing attribute both give an empty string.
     */
    public fun getAttributeValue(node: Node?, name: String?): String {
        if (node != null) {
            val attribute = node.attributes.getNamedItem(name)
            if (attribute != null) {
                return attribute.nodeValue
            }
        }
        return ""
    }

    public fun getElementValue(node: Node): String? {
        val children = node.childNodes
        var value: String? = null
        for (i in 0 until children.length) {
            // Expects every child to be text or CDATA; any other kind of child node makes this
            // cast throw.
            val data = (children.item(i) as CharacterData).data
            var start = 0
            var end = data.length - 1
            var startWhiteSpace = true
            var endWhiteSpace: Boolean
            // Trims characters at or below space from both ends: start moves forward first, then
            // end moves back. For example, "  ab \n" stops at start 2 and end 3, giving "ab".
            while (start <= end) {
                val spaceChecked = if (startWhiteSpace) start else end
                endWhiteSpace = data[spaceChecked] <= ' '
                when {
                    startWhiteSpace -> {
                        if (endWhiteSpace) start++ else startWhiteSpace = false
                    }
                    endWhiteSpace -> end--
                    else -> break
                }
            }
            value = data.subSequence(start, end + 1).toString()
            // The first child with non-empty trimmed text wins. If there is none, the last child's
            // trimmed value is returned, which is "" or null when there are no children.
            if (value.isNotEmpty()) {
                return value
            }
        }
        return value
    }

    public fun stringToDocument(xml: String?): Document? {
        return try {
            val factory = DocumentBuilderFactory.newInstance()
            // Keep external entities and DTDs from being loaded where the parser supports it
            disableFeature(factory, "http://xml.org/sax/features/external-general-entities")
            disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities")
            disableFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd")
            // Any exception while building the parser or parsing is caught below and turned into a
            // null result.
            factory.newDocumentBuilder()
                .parse(InputSource().apply { characterStream = StringReader(xml) })
        } catch (e: Exception) {
            null
        }
    }

    /**
     * An unsupported feature makes setFeature throw, and swallowing that lets parsing go on with
     * the parser's defaults.
     */
    private fun disableFeature(factory: DocumentBuilderFactory, feature: String) {
        try {
            factory.setFeature(feature, false)
        } catch (e: Exception) {
            // Parser does not support this feature
        }
    }
}
