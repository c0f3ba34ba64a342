package wish;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import shaker.bar.com.presentation.view.main.wish.MainWishFragment;

/**
 * The generated component implements this so the in-source base can inject MainWishFragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface MainWishFragmentInjector {
  void injectMainWishFragment(MainWishFragment mainWishFragment);
}
