/*
 * Suspend callback that takes a user and saves their profile gaid as the last sent ad id.
 */
package shaker.bar.com.presentation.view.main

import shaker.bar.com.domain.model.user.User

internal class AdIdSaver(
    private val viewModel: MainViewModel
) : suspend (User) -> Unit {

    override suspend fun invoke(user: User) {
        val adId = user.profile.gaid
        viewModel.dataStoreUseCase.saveLastSentAdId(adId)
    }
}
