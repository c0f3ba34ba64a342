/*
 * Populates three fields of a ProductSectionActivity. The typed injectMembers calls get() on each
 * stored value and casts the result. It sets the track-event use case through
 * TrackEventMembersInjector, then shareManager, then assistFactory, in that order.
 * injectMembers(Object) casts its argument and delegates, and the static helpers each assign one
 * field.
 */
package shaker.bar.com.presentation.view.product.section;

import analytics.TrackEventUseCase;
import app.domain.model.TrackEventMembersInjector;
import app.binding.ShareController;
import dagger.MembersInjector;

public final class ProductSectionMembersInjector implements MembersInjector {
	
	/**
	 * All three are read with get() anew on every injection; their results are cast to the field
	 * types in injectMembers.
	 */
	private final hc.a_2 trackEventUseCaseProvider;
	private final hc.a_2 shareManagerProvider;
	private final hc.a_2 assistFactoryProvider;
	
	public ProductSectionMembersInjector(hc.a_2 trackEventUseCaseProvider, hc.a_2 shareManagerProvider, hc.a_2 assistFactoryProvider) {
		this.trackEventUseCaseProvider = trackEventUseCaseProvider;
		this.shareManagerProvider = shareManagerProvider;
		this.assistFactoryProvider = assistFactoryProvider;
	}
	
	public static MembersInjector create(hc.a_2 trackEventUseCaseProvider, hc.a_2 shareManagerProvider, hc.a_2 assistFactoryProvider) {
		return new ProductSectionMembersInjector(trackEventUseCaseProvider, shareManagerProvider, assistFactoryProvider);
	}
	
	public static void injectAssistFactory(ProductSectionActivity instance, ProductSectionViewModel.AssistFactory assistFactory) {
		instance.assistFactory = assistFactory;
	}
	
	public static void injectShareManager(ProductSectionActivity instance, ShareController shareManager) {
		// Writes the field directly, so shareManager must be visible to this package.
		instance.shareManager = shareManager;
	}
	
	@Override
	public void injectMembers(Object instance) {
		// A non-ProductSectionActivity argument throws ClassCastException here.
		injectMembers((ProductSectionActivity) instance);
	}
	
	public void injectMembers(ProductSectionActivity instance) {
		// A wrongly typed get() result fails at its cast, and the fields after it stay unset.
		TrackEventMembersInjector.injectTrackEventUseCase(instance, (TrackEventUseCase) trackEventUseCaseProvider.get());
		injectShareManager(instance, (ShareController) shareManagerProvider.get());
		injectAssistFactory(instance, (ProductSectionViewModel.AssistFactory) assistFactoryProvider.get());
	}
}
