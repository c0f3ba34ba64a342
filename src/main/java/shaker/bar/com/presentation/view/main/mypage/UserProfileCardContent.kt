/*
 * Composable that collects the view model's user-profile card model as state and draws
 * UserProfileCard with profile, clipboard-copy and settings callbacks.
 */
package shaker.bar.com.presentation.view.main.mypage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.compose.UserProfileCard
import app.compose.UserProfileCardUiModel

class UserProfileCardContent(private val fragment: MainMypageFragment) {
    /**
     * The early return leaves the whole invoke before any later argument is evaluated, so no
     * callback wrappers are built while the model is null.
     */
    @Composable
    operator fun invoke() {
        // Nothing is drawn until the model arrives.
        UserProfileCard(
            fragment.mypageViewModel.userProfileCardUiModel
                .collectAsState()
                .extractUserProfile() ?: return,
            MoveProfilePageRef(fragment),
            CopyClipboardRef(fragment),
            MoveSettingPageRef(fragment)
        )
    }
}

private fun State<UserProfileCardUiModel?>.extractUserProfile(): UserProfileCardUiModel? {
    return value
}
