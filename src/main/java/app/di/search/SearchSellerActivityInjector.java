/*
 * Entry point in the activity component whose one method injects dependencies into a
 * SearchSellerActivity instance.
 */
package app.di.search;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.search.seller.SearchSellerActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchSellerActivityInjector {
    void injectSearchSellerActivity(SearchSellerActivity searchSellerActivity);
}
