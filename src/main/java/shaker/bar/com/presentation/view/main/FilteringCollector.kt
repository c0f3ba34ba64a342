/*
 * Passes only ReviewEvent values to the downstream collector and drops every other value without
 * error.
 */
package shaker.bar.com.presentation.view.main

import app.data.error.ReviewEvent
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(private val downstream: FlowCollector<ReviewEvent>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is ReviewEvent) {
            downstream.emit(value)
        }
    }
}
