/*
 * Hilt entry point installed in the activity component, with one method that injects
 * LocationActivity's fields.
 */
package locationdi;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.location.LocationActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface LocationActivityComponent {
    void injectLocationActivity(LocationActivity activity);
}
