package app.di.search;

import shaker.bar.com.presentation.view.search.seller.SellerSearchFragment;

/**
 * Entry point that fills the given SellerSearchFragment with its dependencies.
 */
public interface SearchSellerFragmentInjector {
    void injectSearchSellerFragment(SellerSearchFragment sellerSearchFragment);
}
