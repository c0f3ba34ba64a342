/*
 * Holds gift details; getDecryptFriendRealName runs decryptCBC over friendRealName on every call.
 */
package gift

import app.util.decryptCBC

data class GiftInfo(
    val id: Int = -1,
    val paymentId: Int = -1,
    val friendRealName: String = ""
) {
    fun getDecryptFriendRealName() = decryptCBC(friendRealName)
}
