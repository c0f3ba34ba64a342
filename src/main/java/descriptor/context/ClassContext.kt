/*
 * Receiver context bound to a class descriptor, with an optional custom label exposed through
 * LabelledContext; receiver type and original value go to ReceiverContext.
 */
package descriptor.context

import app.types.inline.KotlinType
import descriptors.ClassDescriptor
import names.Name

class ClassContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    private val customLabel: Name?,
    original: ReceiverValue?,
) : ReceiverContext(receiverType, original), LabelledContext {

    /**
     * Null when the context was built without a custom label.
     */
    override val customLabelName
        get() = customLabel

    override fun toString() = "${type}: Ctx { $classDescriptor }"
}
