package activitycomponent;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.main.MainActivity;

/**
 * BaseMainActivity.inject casts the activity component to this type.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityComponent {
  void injectMainActivity(MainActivity mainActivity);
}
