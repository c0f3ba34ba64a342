package app.binding

/** Called once a signed-in user has been stored; nothing is bound to it yet. */
object BindingUpdater {
    fun update() = Unit
}
