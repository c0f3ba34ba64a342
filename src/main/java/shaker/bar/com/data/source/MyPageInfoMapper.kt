/*
 * Converts a MyPageCountRes response into the MyPageCount model by calling its mapToDomain.
 */
package shaker.bar.com.data.source

import account.dto.MyPageCount as MyPageInfo
import shaker.bar.com.data.model.response.account.MyPageCountRes

internal object MyPageInfoMapper : (MyPageCountRes) -> MyPageInfo {
   override fun invoke(value: MyPageCountRes): MyPageInfo = value.mapToDomain()
}
