/*
 * Holds a share link and its display texts. It builds either the link with a referrer parameter
 * placed first in the query, or a share message that adds invite details when a referrer and a
 * positive discount are given.
 */
package app.model

import android.net.Uri

import io.sentry.Sentry

data class Share (
    val appLink: String,
    val title: String = "",
    val socialMetaTitle: String = "",
    val socialMetaImageUrl: String = "",
    val shareMessage: String = "",
) {
    fun appendReferrerToUri(referrer: String): Uri {
        // With one part there is no query, and with two parts the existing query follows the
        // referrer. For example, "a?x=1" with referrer "r" becomes "a?referrer=r&x=1". Three or
        // more parts return the link unchanged.
        val sourceArr : List<String> = appLink.split("?")
        val _uri = try {
            // An empty referrer returns the link as it is.
            if( referrer.isNotEmpty() ) {
                when( sourceArr.size ) {
                    1 -> {
                        Uri.parse(sourceArr[0] + "?referrer=${referrer}")
                    }
                    2 -> {
                        Uri.parse(sourceArr[0] + "?referrer=${referrer}" + "&" + sourceArr[1] )
                    }
                    else -> {
                        Uri.parse(appLink)
                    }
                }
            } else Uri.parse(appLink)
        } catch (e: Exception) {
            // Report the malformed link and fall back to the default link
            Sentry.captureException(e)
            Uri.parse("https://link.shop.example/")
        }
        return _uri
    }

    fun getDefaultShareMessage(
        referrer: String,
        discountAmount: Int,
    ) : String {
        val shareMessage : StringBuilder = StringBuilder("")
        shareMessage.append(title)
        // Both conditions are required. Otherwise the message is only the title.
        if (discountAmount > 0 && referrer.isNotEmpty()) {
            shareMessage.append("\n\n")
            shareMessage.append("지금 친구 초대로 가입하면\n")
            shareMessage.append("맛있는 술 ${discountAmount}원 할인\n\n")
            shareMessage.append("친구 초대 코드 : ${referrer}\n\n")
            shareMessage.append("* 가입 단계에서 초대 코드를 입력해야 혜택이 적용됩니다.")
        }
        return shareMessage.toString()
    }
}
