package app.util

import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.widget.EditText

/**
 * 커서를 텍스트 끝에 두고 transformationMethod를 안전하게 적용하는 확장 함수
 */
fun EditText.setTransformationMethodSafely(method: TransformationMethod?, watcher: TextWatcher?) {
    // TextWatcher 일시 제거
    watcher?.let { removeTextChangedListener(watcher) }

    // transformationMethod 적용
    transformationMethod = method

    // 커서를 텍스트 끝으로 이동
    setSelection(text?.length ?: 0)

    // TextWatcher 다시 추가
    watcher?.let { addTextChangedListener(watcher) }
}
