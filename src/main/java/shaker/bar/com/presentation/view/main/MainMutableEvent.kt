package shaker.bar.com.presentation.view.main

import app.promo.Popup

/** Events posted on EventBus.mutableEvents for MainViewModel. */
sealed class MainMutableEvent {
    object FetchCartCount : MainMutableEvent()
    object FetchAllUnRead : MainMutableEvent()
    object FetchUserInfo : MainMutableEvent()
    object SetExitPossibilityFalse : MainMutableEvent()
    object SetExitPossibilityTrue : MainMutableEvent()
    data class SetPopup(val popup: Popup) : MainMutableEvent()
    data class SetNeSetExitPopup(val popup: Popup?) : MainMutableEvent()
}
