/*
 * A Hilt entry point on the activity component, used to inject RestockListActivity's dependencies
 * into a given instance.
 */
package app.di.restock;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.restock.RestockListActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface RestockListComponent {
    void injectRestockListActivity(RestockListActivity activity);
}
