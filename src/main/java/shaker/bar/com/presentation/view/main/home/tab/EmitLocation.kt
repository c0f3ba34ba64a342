/*
 * Forwards a location to the view model's location stream, suspending until emit completes.
 */
package shaker.bar.com.presentation.view.main.home.tab

import shaker.bar.com.domain.model.location.Location

internal class EmitLocation(private val viewModel: HomeTabFragmentViewModel) {
    suspend operator fun invoke(location: Location) {
        viewModel._location.emit(location)
    }
}
