/*
 * Hilt entry point installed in the activity component, exposing a method that accepts a
 * SearchProductWithSellerActivity for injection.
 */
package injector.search;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.search.temp.SearchProductWithSellerActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchProductInjector {
    void injectSearchProductWithSellerActivity(SearchProductWithSellerActivity searchProductWithSellerActivity);
}
