/*
 * Hilt entry point in the activity component, exposing one method that injects dependencies into a
 * ShortCutStoreActivity.
 */
package app.di.shortcut;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.shortcut.store.ShortCutStoreActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ShortCutStoreActivityInjector {
  void injectShortCutStoreActivity(ShortCutStoreActivity shortCutStoreActivity);
}
