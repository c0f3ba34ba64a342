/*
 * Fills the injectable fields of a SellerChangeMapActivity from two providers.
 * injectMembers(Object) casts its argument and hands it to the typed overload. That overload sets
 * the track-event use case through TrackEventMembersInjector first, then the assist factory.
 */
package shaker.bar.com.presentation.view.payment.detail.map;

import analytics.TrackEventUseCase;
import app.domain.model.TrackEventMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SellerChangeMapMembersInjector implements MembersInjector {
	
	/**
	 * These are raw providers, so get() returns Object and injectMembers casts each value to its
	 * field type.
	 */
	private final Provider trackEventUseCaseProvider;
	private final Provider assistFactoryProvider;
	
	public SellerChangeMapMembersInjector(Provider trackEventUseCaseProvider, Provider assistFactoryProvider) {
		this.trackEventUseCaseProvider = trackEventUseCaseProvider;
		this.assistFactoryProvider = assistFactoryProvider;
	}
	
	public static MembersInjector create(Provider trackEventUseCaseProvider, Provider assistFactoryProvider) {
		return new SellerChangeMapMembersInjector(trackEventUseCaseProvider, assistFactoryProvider);
	}
	
	public static void injectAssistFactory(SellerChangeMapActivity instance, SellerChangeMapViewModel.AssistFactory assistFactory) {
		instance.assistFactory = assistFactory;
	}
	
	@Override
	public void injectMembers(Object instance) {
		// Throws ClassCastException if the instance is not a SellerChangeMapActivity.
		injectMembers((SellerChangeMapActivity) instance);
	}
	
	public void injectMembers(SellerChangeMapActivity instance) {
		// Both providers are queried on every call; nothing is cached in this injector.
		TrackEventMembersInjector.injectTrackEventUseCase(instance, (TrackEventUseCase) trackEventUseCaseProvider.get());
		injectAssistFactory(instance, (SellerChangeMapViewModel.AssistFactory) assistFactoryProvider.get());
	}
}
