// Stand-in type of the AppsFlyer SDK (see AppsFlyerLib): the app passes none.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
