/*
 * Uses Glide to load the image for each emitted Int into the call-to-action image view, with the
 * root view's context.
 */
package shaker.bar.com.presentation.view.review.list

import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector

internal class CtaImageLoader(private val activity: ReviewListActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        Glide.with(activity.binding.root.context)
            .load(value)
            .into(activity.binding.imgCta)
    }
}
