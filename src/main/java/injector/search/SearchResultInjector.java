package injector.search;

import shaker.bar.com.presentation.view.search.temp.SearchResultProductWithSellerActivity;

public interface SearchResultInjector {
    void injectSearchResultProductWithSellerActivity(SearchResultProductWithSellerActivity searchResultProductWithSellerActivity);
}
