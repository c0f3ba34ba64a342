package mypoint;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.point.MyPointActivity;

/**
 * The generated component implements this so the in-source base can inject MyPointActivity.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface MyPointComponent {
  void injectMyPointActivity(MyPointActivity myPointActivity);
}
