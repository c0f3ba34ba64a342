/*
 * Function object that turns a CheckDuplicateRes into CheckDuplicate by calling mapToDomain on it.
 */
package app.account

import account.dto.CheckDuplicate
import shaker.bar.com.data.model.response.account.CheckDuplicateRes

internal object CheckDuplicateResMapper : (CheckDuplicateRes) -> CheckDuplicate {
    override fun invoke(res: CheckDuplicateRes): CheckDuplicate = res.mapToDomain()
}
