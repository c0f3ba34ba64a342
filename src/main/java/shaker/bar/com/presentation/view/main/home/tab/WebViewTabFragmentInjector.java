package shaker.bar.com.presentation.view.main.home.tab;

/**
 * BaseWebViewTabFragment.inject casts the fragment component to this type.
 */
public interface WebViewTabFragmentInjector {

  /**
   * Injects the dependencies.
   *
   * @param webViewTabFragment The target
   */
  void injectWebViewTabFragment(WebViewTabFragment webViewTabFragment);



}
