/*
 * No-argument callback that opens the settings page through the fragment.
 */
package shaker.bar.com.presentation.view.main.mypage

class MoveSettingPageRef(private val fragment: MainMypageFragment) : () -> Unit {
    override fun invoke() {
        fragment.moveSettingPage()
    }
}
