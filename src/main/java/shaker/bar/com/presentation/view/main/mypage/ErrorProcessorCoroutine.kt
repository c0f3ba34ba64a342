/*
 * Suspend callback that hands each DialogEvent to processError on the fragment's host activity;
 * requireActivity throws if the fragment is detached.
 */
package shaker.bar.com.presentation.view.main.mypage

import app.data.error.DialogEvent
import app.util.processError

class ErrorProcessorCoroutine(private val fragment: MainMypageFragment) : suspend (DialogEvent) -> Unit {
    override suspend operator fun invoke(error: DialogEvent): Unit = fragment.requireActivity().processError(error)

}
