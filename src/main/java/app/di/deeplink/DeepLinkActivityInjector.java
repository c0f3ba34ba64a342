package app.di.deeplink;

import shaker.bar.com.presentation.view.DeepLinkActivity;

public interface DeepLinkActivityInjector {
    /**
     * Declares a single method taking the DeepLinkActivity to inject into.
     */
    void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity);
}
