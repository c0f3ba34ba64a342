/*
 * Hilt entry point in the activity component through which the component injects dependencies into
 * a DeepLinkActivity.
 */
package app.di.deeplink;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.DeepLinkActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface DeepLinkActivityInjector {
    void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity);
}
