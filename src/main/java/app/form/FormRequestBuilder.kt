/*
 * Builds the request body for a form from its type and its inputs, putting cached answers in place
 * by input position.
 */
package app.form

import com.dordavel.channel.plugin.android.util.RequestUtils
import com.dordavel.okhttp3.RequestBody
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.model.entity.FormInput

object FormRequestBuilder {

    fun createRequestBody(form: Form, cachedValues: Map<Int, Any?>): RequestBody {
        return RequestUtils.form()
            .set("type", form.type)
            .set("inputs", form.inputs.mapIndexed { index, input: FormInput ->
                val cachedValue = cachedValues[index]
                when {
                    // The key's presence decides this, not its value, so {1: null} still clones
                    // input 1 with null.
                    cachedValues.contains(index) -> input.clone(cachedValue)
                    else -> input
                }
            })
            .create()
    }

    /**
     * A form counts as submitted as soon as submittedAt is non-null.
     */
    fun isSubmitted(form: Form): Boolean = form.submittedAt != null
}
