package shaker.bar.com.presentation.view.limited

/** Actions the draw screens ask of their host, LimitedItemApplyingActivity. */
interface LimitedItemInterface {
    fun finishPage()
    fun goHistory()
    fun goMap()
    fun goOrder()
    fun goProductPage()
    fun share()
}
