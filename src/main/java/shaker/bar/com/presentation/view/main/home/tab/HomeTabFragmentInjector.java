package shaker.bar.com.presentation.view.main.home.tab;

/**
 * BaseHomeTabFragment.inject casts the fragment component to this type.
 */
public interface HomeTabFragmentInjector {

  /**
   * Injects the dependencies.
   *
   * @param homeTabFragment The target
   */
  void injectHomeTabFragment(HomeTabFragment homeTabFragment);



}
