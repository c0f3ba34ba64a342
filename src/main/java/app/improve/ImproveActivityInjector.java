/*
 * A Hilt entry point on the activity component, used to inject ImproveActivity's dependencies into
 * a given instance.
 */
package app.improve;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.ui.improve.ImproveActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ImproveActivityInjector {
    void injectImproveActivity(ImproveActivity activity);
}
