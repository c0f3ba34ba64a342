/*
 * Passes the given user to the account repository to update it.
 */
package shaker.bar.com.presentation.view.main

import shaker.bar.com.domain.model.user.User

internal suspend fun MainViewModel.updateUserAccount(user: User) {
    accountRepository.updateUser(user)
}
