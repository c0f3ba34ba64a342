package exception

/** A non-success HTTP answer from the ad server. */
class HttpErrorException(val responseCode: Int, message: String) : Exception(message)
