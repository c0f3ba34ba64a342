/*
 * Hilt entry point in the activity component through which the component injects dependencies into
 * a ReviewListActivity.
 */
package app.di.review;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.review.list.ReviewListActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ReviewListActivityInjector {
    void injectReviewListActivity(ReviewListActivity reviewListActivity);
}
