package app.di.shortcut;

import shaker.bar.com.presentation.view.shortcut.store.ShortCutStoreMapActivity;

/**
 * The component must implement this entry point, which injects ShortCutStoreMapActivity.
 */
public interface ShortCutStoreMapActivityInjector {
  void injectShortCutStoreMapActivity(ShortCutStoreMapActivity shortCutStoreMapActivity);
}
