package app.data.repository

/** Passes the response body on unchanged. */
internal object GenericResultMapper : (Any?) -> Any? {
    override fun invoke(body: Any?): Any? = body
}
