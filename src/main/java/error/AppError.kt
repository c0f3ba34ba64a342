package error

interface AppError {
    /** An error whose screen offers to run the failed step again. */
    interface Retryable : AppError
}
