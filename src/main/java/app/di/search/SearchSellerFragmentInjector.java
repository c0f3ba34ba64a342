/*
 * Entry point in the fragment component whose one method injects dependencies into a
 * SellerSearchFragment instance.
 */
package app.di.search;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import shaker.bar.com.presentation.view.search.seller.SellerSearchFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchSellerFragmentInjector {
    void injectSearchSellerFragment(SellerSearchFragment sellerSearchFragment);
}
