/*
 * Exposes MyPageCountRes.mapToDomain as a stateless singleton function, usable wherever a mapper
 * parameter of that type is expected.
 */
package app.account

import shaker.bar.com.data.model.response.account.MyPageCountRes
import account.dto.MyPageCount

internal object MyPageCountResToDomainMapper : (MyPageCountRes) -> MyPageCount {
    override fun invoke(myPageCountRes: MyPageCountRes): MyPageCount =
        myPageCountRes.mapToDomain()
}
