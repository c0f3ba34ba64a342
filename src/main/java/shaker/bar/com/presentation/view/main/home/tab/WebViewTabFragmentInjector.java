/*
 * Hilt entry point installed in the fragment component. BaseWebViewTabFragment.inject() casts its
 * component to this interface to inject WebViewTabFragment.
 */
package shaker.bar.com.presentation.view.main.home.tab;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface WebViewTabFragmentInjector {

  /**
   * Injects the dependencies.
   *
   * @param webViewTabFragment The target
   */
  void injectWebViewTabFragment(WebViewTabFragment webViewTabFragment);



}
