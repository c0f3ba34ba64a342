/*
 * Callback that passes a string to the fragment's clipboard copy.
 */
package shaker.bar.com.presentation.view.main.mypage

class CopyClipboardRef(private val fragment: MainMypageFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.copyToClipboard(p1)
    }
}
