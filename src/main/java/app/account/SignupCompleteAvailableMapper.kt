/*
 * Wraps SignupCompleteAvailableRes.mapToDomain as a singleton function object so it can be passed
 * as the mapper to toResultWrapper.
 */
package app.account

import shaker.bar.com.data.model.response.account.SignupCompleteAvailableRes
import account.dto.SignupCompleteAvailable

internal object SignupCompleteAvailableMapper : (SignupCompleteAvailableRes) -> SignupCompleteAvailable {
    override fun invoke(res: SignupCompleteAvailableRes): SignupCompleteAvailable = res.mapToDomain()
}
