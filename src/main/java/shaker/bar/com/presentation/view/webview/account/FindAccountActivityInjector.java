/*
 * Declares a Hilt entry point on the activity component whose single method injects the
 * dependencies of a FindAccountActivity.
 */
package shaker.bar.com.presentation.view.webview.account;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface FindAccountActivityInjector { void injectFindAccountActivity(FindAccountActivity activity); }
