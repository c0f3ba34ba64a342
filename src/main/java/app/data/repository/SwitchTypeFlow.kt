/*
 * Adapts a Flow of stored int ids into a Flow of SwitchType by wrapping each collector in
 * SwitchTypeMapper.
 */
package app.data.repository

import shaker.bar.com.presentation.support.constant.SwitchType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchTypeFlow(private val flow: Flow<Int>) : Flow<SwitchType> {
    override suspend fun collect(collector: FlowCollector<SwitchType>) {
        flow.collect(SwitchTypeMapper(collector))
    }
}
