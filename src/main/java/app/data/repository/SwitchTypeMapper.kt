/*
 * Converts each int emitted upstream to the matching SwitchType and passes it to the wrapped
 * collector; any id other than those of ALL, WHISKY or WINE becomes ALL.
 */
package app.data.repository

import shaker.bar.com.presentation.support.constant.SwitchType
import kotlinx.coroutines.flow.FlowCollector

class SwitchTypeMapper(private val collector: FlowCollector<SwitchType>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val switchType = when (value) {
            SwitchType.ALL.id -> SwitchType.ALL
            SwitchType.WHISKY.id -> SwitchType.WHISKY
            SwitchType.WINE.id -> SwitchType.WINE
            else -> SwitchType.ALL
        }
        collector.emit(switchType)
    }
}
