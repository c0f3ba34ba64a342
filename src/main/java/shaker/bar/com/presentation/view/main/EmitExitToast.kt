/*
 * Hides progress first, then tells the view to show the exit toast.
 */
package shaker.bar.com.presentation.view.main

internal suspend fun MainViewModel.emitExitToast() {
    exitToastFlow.emit(MainViewModel.ViewEvent.SetProgressVisible(isVisible = false))
    exitToastFlow.emit(MainViewModel.ViewEvent.ShowExitToast)
}
