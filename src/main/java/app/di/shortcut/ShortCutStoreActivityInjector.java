package app.di.shortcut;

import shaker.bar.com.presentation.view.shortcut.store.ShortCutStoreActivity;

/**
 * The component must implement this entry point, which injects ShortCutStoreActivity.
 */
public interface ShortCutStoreActivityInjector {
  void injectShortCutStoreActivity(ShortCutStoreActivity shortCutStoreActivity);
}
