/*
 * Connectivity failure typed as IOException, so toResult retries it.
 */
package shaker.bar.com.domain.usecase.support

import java.io.IOException

class NetworkConnectException : IOException("Network is Not Connected.")
