package shaker.bar.com.presentation.view.review.list

/** A suspending callback for one result of the review list's requests. */
interface KSuspendCallback<T> {
    suspend fun invoke(value: T)
}
