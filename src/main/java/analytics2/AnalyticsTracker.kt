package analytics2

import android.content.Context
import account.dto.UserProfile

interface AnalyticsTracker {

    /**
     * 초기화
     */
    fun init(context: Context)

    /**
     * 이벤트 추적
     * @param eventName 이벤트 명
     */
    fun viewEvent(eventName: String)

    /**
     * A one-argument call resolves to this overload, not the defaulted one below, because Kotlin
     * prefers the candidate that needs no default arguments.
     */
    fun clickEvent(eventName: String)

    /**
     * Properties are ordered key/value pairs, and values may be null.
     */
    fun track(event: String, properties: List<Pair<String, Any?>> = emptyList())

    /**
     * viewEvent: 상품 상세 페이지, 리스트 등 VIEW 인 화면에서의 이벤트 (원하는 데이터가 얼마나 열람되었는지)
     */
    fun viewEvent(eventName: String, properties: List<Pair<String, Any?>> = emptyList())

    /**
     * clickEvent: 사용자 클릭 행위 (login, logout, register, completePayment 등등)
     */
    fun clickEvent(eventName: String, properties: List<Pair<String, Any?>> = emptyList())

    /**
     * 사용자 정보 설정
     */
    fun setUser(user: UserProfile?)

    /**
     * 기본 동작: segmentationEventParamKeys 는 무시하고 track 으로 위임
     */
    fun trackJalsanoEventWithParams(
        eventName: String,
        properties: List<Pair<String, Any?>> = emptyList(),
        segmentationEventParamKeys: List<String> = emptyList()
    ) {
        track(eventName, properties)
    }
}
