package app.binding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 앱 내에서 전역에서 접근할 수 있는 이벤트 버스 유틸리티.
 * SharedFlow를 사용해 구독자 간 메시지를 실시간으로 전달합니다.
 *
 * 사용 예시:
 * ```
 * // 이벤트 발행
 *   coroutineScope.launch {
 *     EventBus.post(Test())
 *   }
 * // 이벤트 구독
 * EventBus.subscribe<Test>()
 *     .onEach { it -> ... }
 *     .launchIn(lifecycleScope)
 * ```
 */
object EventBus {
    // 내부에서 사용하는 변경 가능한 Flow. 수신된 모든 이벤트를 방출합니다.
    private val eventFlow = MutableSharedFlow<Any>()
    // 외부에서 구독할 수 있도록 노출하는 SharedFlow
    val mutableEvents = eventFlow.asSharedFlow()

    /**
     * 이벤트를 전역에 전송합니다.
     * 코루틴 내에서 호출해야 합니다.
     *
     * @param event 전송할 이벤트 객체
     */
    suspend fun post(event: Any) {
        // With no replay or buffer, this suspends until every current subscriber takes the event.
        // Events posted with no subscribers are dropped.
        eventFlow.emit(event)
    }

    /**
     * 특정 타입의 이벤트를 구독합니다.
     * 지정한 타입과 일치하는 이벤트만 수신합니다.
     *
     * @param T 구독할 이벤트의 타입
     * @return T 타입에 해당하는 이벤트만 포함하는 Flow
     */
    inline fun <reified T> subscribe(): Flow<T> {
        // The unchecked cast holds because only values passing `is T` are emitted. T must be
        // reified for that check.
        return object: Flow<Any> {
            override suspend fun collect(collector: FlowCollector<Any>) {
                mutableEvents.collect {
                    if(it is T) {
                        collector.emit(it)
                    }
                }
            }
        } as Flow<T>
    }
}
