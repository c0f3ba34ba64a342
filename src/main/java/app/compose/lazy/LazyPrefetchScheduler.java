package app.compose.lazy;

/**
 * Only scheduling is declared, with no way to report completion or cancel a request.
 */
public interface LazyPrefetchScheduler {
    /**
     * Schedules prefetching of the item at the given index.
     */
    void schedulePrefetch(int index);

    /**
     * Schedules prefetching of the item at the given index with the given constraints.
     */
    void schedulePrefetch_0kLqBqw(int index, long constraints);
}
