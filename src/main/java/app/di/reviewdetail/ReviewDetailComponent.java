/*
 * A Hilt entry point on the activity component, used to inject ReviewDetailActivity's dependencies
 * into a given instance.
 */
package app.di.reviewdetail;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.review.detail.ReviewDetailActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ReviewDetailComponent {
    void injectReviewDetailActivity(ReviewDetailActivity activity);
}
