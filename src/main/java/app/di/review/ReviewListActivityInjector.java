package app.di.review;

import shaker.bar.com.presentation.view.review.list.ReviewListActivity;

public interface ReviewListActivityInjector {
    /**
     * Declares a single method taking the ReviewListActivity to inject into.
     */
    void injectReviewListActivity(ReviewListActivity reviewListActivity);
}
