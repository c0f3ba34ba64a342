/*
 * Entry point in the activity component whose one method injects dependencies into a given
 * SearchSellerResultActivity instance.
 */
package app.di.search;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.search.seller.SearchSellerResultActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchSellerResultActivityInjector {
    void injectSearchSellerResultActivity(SearchSellerResultActivity searchSellerResultActivity);
}
