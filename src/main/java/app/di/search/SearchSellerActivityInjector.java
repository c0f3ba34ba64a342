package app.di.search;

import shaker.bar.com.presentation.view.search.seller.SearchSellerActivity;

/**
 * Entry point that fills the given SearchSellerActivity with its dependencies.
 */
public interface SearchSellerActivityInjector {
    void injectSearchSellerActivity(SearchSellerActivity searchSellerActivity);
}
