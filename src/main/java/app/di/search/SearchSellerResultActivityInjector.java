package app.di.search;

import shaker.bar.com.presentation.view.search.seller.SearchSellerResultActivity;

/**
 * Entry point that fills the given SearchSellerResultActivity with its dependencies.
 */
public interface SearchSellerResultActivityInjector {
    void injectSearchSellerResultActivity(SearchSellerResultActivity searchSellerResultActivity);
}
