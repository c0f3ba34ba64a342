/*
 * Holds an HTTP status code, an optional body and an optional error, counting 200, 201, 202 and
 * 304 as success.
 */
package app.net.response

class ApiResponse2(
    val statusCode: Int,
    val payload: String?,
    val throwable: Throwable? = null
) {
    val isSuccess: Boolean
        get() = statusCode == 200 || statusCode == 202 || statusCode == 304 || statusCode == 201
}
