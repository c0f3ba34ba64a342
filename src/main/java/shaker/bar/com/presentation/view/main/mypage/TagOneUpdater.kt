/*
 * Suspend callback that sets tag 1 on the account adapter to the received flag.
 */
package shaker.bar.com.presentation.view.main.mypage

class TagOneUpdater(private val fragment: MainMypageFragment) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(value: Boolean) {
        fragment.accountAdapter.updateTag(1, value)
    }
}
