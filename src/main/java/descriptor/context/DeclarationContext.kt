/*
 * Receiver context bound to any declaration descriptor, which stays public, plus an optional
 * custom label served through LabelledContext.
 */
package descriptor.context

import app.types.inline.KotlinType
import descriptors.DeclarationDescriptor
import names.Name

class DeclarationContext(
    val declarationDescriptor: DeclarationDescriptor,
    receiverType: KotlinType,
    private val customLabel: Name?,
    original: ReceiverValue?,
) : ReceiverContext(receiverType, original), LabelledContext {

    /**
     * Null when the context was built without a custom label.
     */
    override val customLabelName
        get() = customLabel

    /**
     * Unlike ClassContext, the string leaves out the receiver type.
     */
    override fun toString() = "Cxt { $declarationDescriptor }"
}
