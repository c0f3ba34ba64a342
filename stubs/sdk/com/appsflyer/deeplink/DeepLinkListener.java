// Stand-in type of the AppsFlyer SDK (see com.appsflyer.AppsFlyerLib).
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
