// Stand-in for the AppsFlyer attribution SDK (an ad-attribution service, not rebuilt; the served SDK loads code at run
// time that only runs on Android's runtime). Written from the app's calls: there is no attribution server here, so
// launches and events are reported as not sent, and deep-link subscribers hear that no attribution link was found.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private static final String NO_SERVER = "no attribution server here";

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        return this;
    }

    public void setCustomerUserId(String id) {
    }

    public void start(Context context, String devKey) {
        start(context, devKey, null);
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        if (listener != null) listener.onError(-1, NO_SERVER);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues, AppsFlyerRequestListener listener) {
        if (listener != null) listener.onError(-1, NO_SERVER);
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDeepLinking(new DeepLinkResult(null)));
    }
}
