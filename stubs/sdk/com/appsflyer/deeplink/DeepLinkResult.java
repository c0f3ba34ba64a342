// Stand-in type of the AppsFlyer SDK (see com.appsflyer.AppsFlyerLib): the link found by attribution, or null.
package com.appsflyer.deeplink;

public final class DeepLinkResult {
    private final DeepLink deepLink;

    public DeepLinkResult(DeepLink deepLink) {
        this.deepLink = deepLink;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }
}
