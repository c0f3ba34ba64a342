/*
 * A Hilt entry point on the activity component, used to inject ReviewFeedListActivity's
 * dependencies into a given instance when called.
 */
package app.di.reviewfeed;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.review.feed.ReviewFeedListActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ReviewFeedListComponent {
    void injectReviewFeedListActivity(ReviewFeedListActivity activity);
}
