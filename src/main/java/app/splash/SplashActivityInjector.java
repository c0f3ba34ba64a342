/*
 * Hilt entry point installed in the activity component, with one method that injects a
 * SplashActivity's dependencies.
 */
package app.splash;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.splash.SplashActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashActivityInjector {


      void injectSplashActivity(SplashActivity activity);

}
