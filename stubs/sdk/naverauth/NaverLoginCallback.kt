// Stand-in for the Naver sign-in SDK's login callback, which this build cannot fetch.
package naverauth

interface NaverLoginCallback {
    fun onSuccess()
    fun onFailure(httpStatus: Int, message: String)
    fun onError(errorCode: Int, message: String)
}
