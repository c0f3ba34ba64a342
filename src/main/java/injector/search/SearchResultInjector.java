/*
 * Hilt entry point installed in the activity component, exposing a method that accepts a
 * SearchResultProductWithSellerActivity for injection.
 */
package injector.search;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.search.temp.SearchResultProductWithSellerActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchResultInjector {
    void injectSearchResultProductWithSellerActivity(SearchResultProductWithSellerActivity searchResultProductWithSellerActivity);
}
