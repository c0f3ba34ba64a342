/*
 * Sets three fields of a ProductGroupActivity. The typed injectMembers reads each stored value
 * with get() and casts it. It first sets the track-event use case through
 * TrackEventMembersInjector, then shareManager, then assistFactory. The Object overload casts its
 * argument and delegates. The static helpers write a single field each.
 */
package shaker.bar.com.presentation.view.product.group;

import analytics.TrackEventUseCase;
import app.domain.model.TrackEventMembersInjector;
import app.binding.ShareController;
import dagger.MembersInjector;

public final class ProductGroupMembersInjector implements MembersInjector {
	
	/**
	 * Each of these values is read with get() on every injectMembers call and cast to the target
	 * field's type; nothing is cached here.
	 */
	private final hc.a_2 trackEventUseCaseProvider;
	private final hc.a_2 shareManagerProvider;
	private final hc.a_2 assistFactoryProvider;
	
	public ProductGroupMembersInjector(hc.a_2 trackEventUseCaseProvider, hc.a_2 shareManagerProvider, hc.a_2 assistFactoryProvider) {
		this.trackEventUseCaseProvider = trackEventUseCaseProvider;
		this.shareManagerProvider = shareManagerProvider;
		this.assistFactoryProvider = assistFactoryProvider;
	}
	
	public static MembersInjector create(hc.a_2 trackEventUseCaseProvider, hc.a_2 shareManagerProvider, hc.a_2 assistFactoryProvider) {
		return new ProductGroupMembersInjector(trackEventUseCaseProvider, shareManagerProvider, assistFactoryProvider);
	}
	
	public static void injectAssistFactory(ProductGroupActivity instance, ProductGroupViewModel.AssistFactory assistFactory) {
		// Assigns the field directly, so the field must be accessible from this package.
		instance.assistFactory = assistFactory;
	}
	
	public static void injectShareManager(ProductGroupActivity instance, ShareController shareManager) {
		instance.shareManager = shareManager;
	}
	
	@Override
	public void injectMembers(Object instance) {
		// Throws ClassCastException when the instance is not a ProductGroupActivity.
		injectMembers((ProductGroupActivity) instance);
	}
	
	public void injectMembers(ProductGroupActivity instance) {
		// A value of the wrong type from any get() call fails at its cast, and the fields after it
		// are left unset.
		TrackEventMembersInjector.injectTrackEventUseCase(instance, (TrackEventUseCase) trackEventUseCaseProvider.get());
		injectShareManager(instance, (ShareController) shareManagerProvider.get());
		injectAssistFactory(instance, (ProductGroupViewModel.AssistFactory) assistFactoryProvider.get());
	}
}
