/*
 * Contract that turns any throwable into an ErrorCause.
 */
package domain

import shaker.bar.com.domain.usecase.support.ErrorCause

interface ErrorHandler {
    fun getError(throwable: Throwable): ErrorCause
}
