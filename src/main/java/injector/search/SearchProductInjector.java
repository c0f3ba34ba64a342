package injector.search;

import shaker.bar.com.presentation.view.search.temp.SearchProductWithSellerActivity;

public interface SearchProductInjector {
    void injectSearchProductWithSellerActivity(SearchProductWithSellerActivity searchProductWithSellerActivity);
}
