/*
 * Suspend callback that sets tag 12 on the info adapter to the received flag.
 */
package shaker.bar.com.presentation.view.main.mypage

class TagTwelveUpdater(private val fragment: MainMypageFragment) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(value: Boolean) {
        fragment.infoAdapter.updateTag(12, value)
    }
}
