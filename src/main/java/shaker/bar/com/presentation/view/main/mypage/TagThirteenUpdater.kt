/*
 * Suspend callback that sets tag 13 on the info adapter to the received flag.
 */
package shaker.bar.com.presentation.view.main.mypage

class TagThirteenUpdater(private val fragment: MainMypageFragment) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(value: Boolean) {
        fragment.infoAdapter.updateTag(13, value)
    }
}
