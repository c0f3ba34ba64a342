/*
 * Hilt entry point installed in the activity component, exposing a method that accepts a
 * BannerListActivity for injection.
 */
package injector;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.banner.BannerListActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface BannerListInjector {
    void injectBannerListActivity(BannerListActivity bannerListActivity);
}
