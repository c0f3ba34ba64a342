/*
 * Declares suspend calls for reviews: cursor-paged feeds and review lists, single reviews, counts,
 * and item and option information. It also declares writes that create, edit, report and upvote
 * reviews. The list calls take a nullable Integer lastId together with a page size.
 */
package app.api2;

import kotlinx.coroutines.flow.Flow;
import java.util.List;
import app.review.ReviewFeed;
import app.review.ReviewItemInformation;
import app.review.ReviewReport;
import app.review.ReviewUpvote;
import app.ui.state.Page;
import shaker.bar.com.domain.model.review.Review;
import shaker.bar.com.domain.model.review.ReviewOptions;
import app.ui.state.UiState;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import shaker.bar.com.data.model.request.review.ReviewReq;

public interface ReviewApi {
    Object getFeeds(Integer lastId, int size, @NotNull Continuation<? super Flow<UiState<Page<ReviewFeed>>>> continuation);

    Object getReview(int reviewId, @NotNull Continuation<? super Flow<UiState<Review>>> continuation);

    Object getReviewableCount(@NotNull Continuation<? super Flow<UiState<Integer>>> continuation);

    /**
     * productId and sellerId are boxed Integers and may be null, so either filter can be left out;
     * sort is a required String.
     */
    Object getReviews(Integer productId, Integer sellerId, @NotNull String sort, Integer lastId, int size, @NotNull Continuation<? super Flow<UiState<Page<Review>>>> continuation);

    Object getReviewsItemInformation(int id, @NotNull Continuation<? super Flow<UiState<List<ReviewItemInformation>>>> continuation);

    Object getReviewsOptionsServiceExperience(int id, @NotNull Continuation<? super Flow<UiState<ReviewOptions>>> continuation);

    Object getReviewsUpvoteCount(@NotNull Continuation<? super Flow<UiState<Integer>>> continuation);

    /**
     * Edits and creations share the ReviewReq body; an edit addresses the review by id, while
     * postReview names the seller and the product.
     */
    Object patchReview(int reviewId, @NotNull ReviewReq reviewReq, @NotNull Continuation<? super Flow<UiState<Review>>> continuation);

    Object postReview(int sellerId, int productId, @NotNull ReviewReq reviewReq, @NotNull Continuation<? super Flow<UiState<Review>>> continuation);

    /**
     * Report and upvote take only the review id, and each resolves to its own result type.
     */
    Object postReviewReport(int reviewId, @NotNull Continuation<? super Flow<UiState<ReviewReport>>> continuation);

    Object postReviewUpvote(int reviewId, @NotNull Continuation<? super Flow<UiState<ReviewUpvote>>> continuation);
}
