/*
 * Wraps a class descriptor as both classifier and type provider. Equality and hashing use only the
 * descriptor, so holders with different roots but the same descriptor are equal.
 */
package descriptor.context

import app.types.inline.SimpleType
import descriptors.ClassDescriptor

open class ClassTypeHolder(
    final override val classDescriptor: ClassDescriptor,
    root: ClassTypeHolder?
) : ClassifierProvider, TypeProvider {

    private val root = root ?: this // a root holder refers to itself

    private val originalDescriptor = classDescriptor

    /**
     * Any non-holder argument gives false: the safe cast yields null, and the non-null descriptor
     * never equals null.
     */
    override fun equals(other: Any?) = classDescriptor == (other as? ClassTypeHolder)?.classDescriptor
    override fun hashCode() = classDescriptor.hashCode()

    /**
     * Read from the descriptor on every access.
     */
    override val type: SimpleType
        get() = classDescriptor.defaultType

    override fun toString() = "Class{$type}"
}
