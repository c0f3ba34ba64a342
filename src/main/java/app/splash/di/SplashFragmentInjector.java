/*
 * Hilt entry point, installed in the fragment component, whose single method injects a
 * SplashFragment's dependencies.
 */
package app.splash.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import app.splash.SplashFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface SplashFragmentInjector {
    void injectSplashFragment(SplashFragment fragment);
}
