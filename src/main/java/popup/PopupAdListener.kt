package popup

/** The two buttons under a popup ad. */
interface PopupAdListener {
    fun onLeftButtonClicked()
    fun onRightButtonClicked()
}
