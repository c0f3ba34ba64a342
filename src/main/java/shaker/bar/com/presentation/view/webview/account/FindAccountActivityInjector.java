package shaker.bar.com.presentation.view.webview.account;

/**
 * Implemented by the component that FindAccountBaseActivity casts generatedComponent() to.
 */
public interface FindAccountActivityInjector { void injectFindAccountActivity(FindAccountActivity activity); }
