package app.api2;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import shaker.bar.com.data.model.request.review.ReviewReq;

/**
 * Suspend-style calls: each Flow result comes through the continuation.
 */
public interface ReviewApi {
    /**
     * lastId is a nullable Integer, while size must always be given.
     */
    Object getFeeds(Integer lastId, int size, @NotNull Continuation<? super Flow> continuation);

    Object getReview(int reviewId, @NotNull Continuation<? super Flow> continuation);

    Object getReviewableCount(@NotNull Continuation<? super Flow> continuation);

    /**
     * productId, sellerId and lastId may each be null; sort must not be.
     */
    Object getReviews(Integer productId, Integer sellerId, @NotNull String sort, Integer lastId, int size, @NotNull Continuation<? super Flow> continuation);

    Object getReviewsItemInformation(int id, @NotNull Continuation<? super Flow> continuation);

    Object getReviewsOptionsServiceExperience(int id, @NotNull Continuation<? super Flow> continuation);

    Object getReviewsUpvoteCount(@NotNull Continuation<? super Flow> continuation);

    Object patchReview(int reviewId, @NotNull ReviewReq reviewReq, @NotNull Continuation<? super Flow> continuation);

    /**
     * sellerId comes before productId, and both are ints, so swapping them still compiles.
     */
    Object postReview(int sellerId, int productId, @NotNull ReviewReq reviewReq, @NotNull Continuation<? super Flow> continuation);

    Object postReviewReport(int reviewId, @NotNull Continuation<? super Flow> continuation);

    Object postReviewUpvote(int reviewId, @NotNull Continuation<? super Flow> continuation);
}
