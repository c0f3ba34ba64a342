/*
 * Decides how a descriptor is laid out in JSON. carrierDescriptor unwraps contextual and inline
 * descriptors. selectMapMode uses the unwrapped key descriptor to choose object-style or
 * list-style map output. switchMode turns a descriptor kind into a WriteMode and hands maps to
 * selectMapMode.
 */
package app.json.stream

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.getContextualDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

// Resolves contextual and inline descriptors to the descriptor that is actually written.
internal fun SerialDescriptor.carrierDescriptor(module: SerializersModule): SerialDescriptor {
    return when {
        // Contextual descriptors resolve recursively through the module; when nothing is
        // registered, the contextual descriptor itself is returned.
        kind == SerialKind.CONTEXTUAL ->
            module.getContextualDescriptor(this)?.carrierDescriptor(module) ?: this
        // An inline class is written as its single underlying element, so recursion continues on
        // element 0 until a plain descriptor remains.
        isInline -> getElementDescriptor(0).carrierDescriptor(module)
        else -> this
    }
}

// Maps with primitive or enum keys are written as objects, other keys need structured map keys.
internal inline fun <T, R1: T, R2: T> Json.selectMapMode(
    mapDescriptor: SerialDescriptor,
    ifMap: () -> R1,
    ifList: () -> R2
): T {
    // Element 0 of a map descriptor is its key, and unwrapping lets an inline class over String
    // count as a primitive key.
    val keyDescriptor = mapDescriptor.getElementDescriptor(0).carrierDescriptor(serializersModule)
    return when (keyDescriptor.kind) {
        is PrimitiveKind, SerialKind.ENUM -> ifMap.invoke()
        else -> when {
            // Any other key kind becomes list mode only when allowStructuredMapKeys is on;
            // otherwise InvalidKeyKindException is thrown.
            configuration.allowStructuredMapKeys -> ifList.invoke()
            else -> throw InvalidKeyKindException(keyDescriptor)
        }
    }
}

internal fun Json.switchMode(desc: SerialDescriptor): WriteMode =
    when (desc.kind) {
        is PolymorphicKind -> WriteMode.POLY_OBJ
        StructureKind.LIST -> WriteMode.LIST
        StructureKind.MAP -> selectMapMode(desc, { WriteMode.MAP }, { WriteMode.LIST })
        else -> WriteMode.OBJ
    }
