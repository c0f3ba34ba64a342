package shaker.bar.com.presentation.view.main.mypage

class ScrollToTopCollector(private val fragment: MainMypageFragment) : suspend (Int) -> Unit {
    override suspend operator fun invoke(value: Int) {
        // Only this one value triggers a scroll; every other value is ignored.
        if (value == 3) {
            fragment.binding.svMain.smoothScrollTo(0, 0)
        }
    }
}
