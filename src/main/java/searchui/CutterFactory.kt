package searchui

/**
 * 중복 클릭을 막는 MultipleEventsCutter 를 생성합니다.
 */
fun MultipleEventsCutter.Companion.get(): MultipleEventsCutter = ClickDebouncer()
