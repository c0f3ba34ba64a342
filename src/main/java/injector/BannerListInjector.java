package injector;

import shaker.bar.com.presentation.view.banner.BannerListActivity;

/**
 * Takes the activity instance that receives the injected members.
 */
public interface BannerListInjector {
    void injectBannerListActivity(BannerListActivity bannerListActivity);
}
