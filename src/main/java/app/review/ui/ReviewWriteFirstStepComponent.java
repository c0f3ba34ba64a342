/*
 * A Hilt entry point on the activity component, used to inject ReviewWriteFirstStepActivity's
 * dependencies into a given instance when called.
 */
package app.review.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.review.write.ReviewWriteFirstStepActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ReviewWriteFirstStepComponent {
    void injectReviewWriteFirstStepActivity(ReviewWriteFirstStepActivity activity);
}
