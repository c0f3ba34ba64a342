/*
 * Fragment-component entry point used by BaseProductSectionTabFragment.inject() to inject the tab,
 * which is passed in as HomeTabFragment2.
 */
package shaker.bar.com.presentation.view.main.home.tab;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductSectionTabFragmentInjector {

  /**
   * Injects the dependencies.
   *
   * @param productSectionTabFragment The target
   */
  void injectProductSectionTabFragment(HomeTabFragment2 productSectionTabFragment);



}
