package shaker.bar.com.presentation.view.main.mypage

import app.data.error.DialogEvent
import app.util.processError

class ErrorProcessorCoroutine(private val fragment: MainMypageFragment) {
    /**
     * requireActivity throws if the fragment is detached, so call this only while it is attached.
     */
    operator fun invoke(error: DialogEvent): Unit = processError(fragment.requireActivity(), error)

}
