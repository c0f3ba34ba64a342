package app.data.error

/** Review list orderings: the label shown and the ordering value sent. */
sealed class ReviewSort(val name: String, val ordering: String) {
    object RecommendedSort : ReviewSort("추천순", "priority")
    object UpvoteSort : ReviewSort("도움순", "-upvote_count")
    object LatestSort : ReviewSort("최신순", "-created_at")
    object RateDescendingSort : ReviewSort("별점 높은순", "-rate")
    object RateAscendingSort : ReviewSort("별점 낮은순", "rate")
}
