package auth;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.webview.auth.AuthWebViewActivity;

/**
 * Implemented by the component that AuthWebViewBaseActivity casts generatedComponent() to.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface AuthWebViewActivityInjector {
    void injectAuthWebViewActivity(AuthWebViewActivity activity);
}
