/*
 * Function object that converts a ChangePhoneRes into the domain ChangePhone via mapToDomain.
 */
package app.account

import account.dto.ChangePhone
import shaker.bar.com.data.model.response.account.ChangePhoneRes

internal object ChangePhoneMapper : (ChangePhoneRes) -> ChangePhone {
    override fun invoke(it: ChangePhoneRes): ChangePhone {
        return it.mapToDomain()
    }
}
