/*
 * Hilt entry point installed in the fragment component. Its single method performs field injection
 * into a MainHomeFragment instance.
 */
package fragmentcomponent;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import shaker.bar.com.presentation.view.main.home.MainHomeFragment;

/**
 * BaseMainHomeFragment.inject casts the fragment component to this type.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface MainHomeFragmentComponent {
  void injectMainHomeFragment(MainHomeFragment mainHomeFragment);
}
