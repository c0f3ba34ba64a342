package app.json.stream

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor

/** How a structure is written: as an object, a list, a map or a polymorphic wrapper. */
internal enum class WriteMode { OBJ, LIST, MAP, POLY_OBJ }

internal class InvalidKeyKindException(keyDescriptor: SerialDescriptor) : SerializationException(
    "Value of type '${keyDescriptor.serialName}' can't be used in JSON as a key in the map. " +
        "It should have either primitive or enum kind, but its kind is '${keyDescriptor.kind}'."
)
