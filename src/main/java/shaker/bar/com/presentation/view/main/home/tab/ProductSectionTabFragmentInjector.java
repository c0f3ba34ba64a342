package shaker.bar.com.presentation.view.main.home.tab;

/**
 * BaseProductSectionTabFragment.inject casts the fragment component to this type.
 */
public interface ProductSectionTabFragmentInjector {

  /**
   * Injects the dependencies.
   *
   * @param productSectionTabFragment The target
   */
  void injectProductSectionTabFragment(ProductSectionTabFragment productSectionTabFragment);



}
