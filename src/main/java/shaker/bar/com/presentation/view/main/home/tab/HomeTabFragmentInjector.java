/*
 * Hilt entry point installed in the fragment component. BaseHomeTabFragment.inject() casts its
 * component to this interface to inject HomeTabFragment.
 */
package shaker.bar.com.presentation.view.main.home.tab;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeTabFragmentInjector {

  /**
   * Injects the dependencies.
   *
   * @param homeTabFragment The target
   */
  void injectHomeTabFragment(HomeTabFragment homeTabFragment);



}
