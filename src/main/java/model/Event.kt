package model

/**
 * Events posted on app.binding.EventBus by the home tab.
 */
sealed class Event {
    data object CollapseBottomBar : Event()
}
