/*
 * No-argument callback that opens the profile page through the fragment.
 */
package shaker.bar.com.presentation.view.main.mypage

class MoveProfilePageRef(private val fragment: MainMypageFragment) : () -> Unit {
    override fun invoke() {
        fragment.moveProfilePage()
    }
}
