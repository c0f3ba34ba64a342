/*
 * Fills the injectable fields of a ProductDetailWebViewActivity from three Providers held since
 * construction. create builds the instance form. The static inject methods let a caller set one
 * field at a time on an existing activity. injectMembers reuses those methods, together with
 * TrackEventMembersInjector for the tracking use case.
 */
package shaker.bar.com.presentation.view.webview.product;

import analytics.TrackEventUseCase;

import app.domain.model.TrackEventMembersInjector;

import dagger.MembersInjector;

import app.binding.ShareController;

import javax.inject.Provider;

public final class ProductDetailWebViewMembersInjector implements MembersInjector<ProductDetailWebViewActivity> {
    private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

    private final Provider<ShareController> shareManagerProvider;

    private final Provider<ProductDetailWebViewViewModel.AssistFactory> assistFactoryProvider;

    public ProductDetailWebViewMembersInjector(Provider<TrackEventUseCase> trackEventUseCaseProvider, Provider<ShareController> shareManagerProvider, Provider<ProductDetailWebViewViewModel.AssistFactory> assistFactoryProvider) {
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
        this.shareManagerProvider = shareManagerProvider;
        this.assistFactoryProvider = assistFactoryProvider;
    }

    public static MembersInjector<ProductDetailWebViewActivity> create(Provider<TrackEventUseCase> trackEventUseCaseProvider, Provider<ShareController> shareManagerProvider, Provider<ProductDetailWebViewViewModel.AssistFactory> assistFactoryProvider) {
        return new ProductDetailWebViewMembersInjector(trackEventUseCaseProvider, shareManagerProvider, assistFactoryProvider);
    }

    /**
     * Writes the field directly, so assistFactory must stay visible to this package on the
     * activity.
     */
    public static void injectAssistFactory(ProductDetailWebViewActivity instance, ProductDetailWebViewViewModel.AssistFactory assistFactory) {
        instance.assistFactory = assistFactory;
    }

    /**
     * Also a direct field write for shareManager; a null argument is simply stored as null.
     */
    public static void injectShareManager(ProductDetailWebViewActivity instance, ShareController shareManager) {
        instance.shareManager = shareManager;
    }

    /**
     * Each call asks every Provider for a value anew. The order is track event, then share, then assist
     * factory.
     */
    @Override
    public void injectMembers(ProductDetailWebViewActivity instance) {
        // The tracking field is set through a separate injector class, so this class declares
        // setters only for the share and assist-factory fields.
        TrackEventMembersInjector.injectTrackEventUseCase(instance, trackEventUseCaseProvider.get());
        injectShareManager(instance, shareManagerProvider.get());
        injectAssistFactory(instance, assistFactoryProvider.get());
    }
}
