/*
 * Hilt entry point installed in the activity component; its one method injects dependencies into a
 * ShortCutStoreMapActivity instance.
 */
package app.di.shortcut;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.shortcut.store.ShortCutStoreMapActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ShortCutStoreMapActivityInjector {
  void injectShortCutStoreMapActivity(ShortCutStoreMapActivity shortCutStoreMapActivity);
}
