/*
 * Injects PickupSellerMapActivity's fields from two providers. The Object overload casts and
 * forwards to the typed injectMembers, which calls get on each provider every time. It assigns the
 * TrackEventUseCase first, through TrackEventMembersInjector, and then the assist factory. The
 * static injectAssistFactory lets a caller set that one field without building an injector.
 */
package shaker.bar.com.presentation.view.map.pickup_seller;

import analytics.TrackEventUseCase;

import app.domain.model.TrackEventMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickupSellerMapActivity_MembersInjector implements MembersInjector {
  /**
   * Raw Provider fields, so each get result is cast in injectMembers, and a wrongly typed value
   * fails there with ClassCastException.
   */
  private final Provider trackEventUseCaseProvider;

  private final Provider assistFactoryProvider;

  public PickupSellerMapActivity_MembersInjector(Provider trackEventUseCaseProvider,
                                                 Provider assistFactoryProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.assistFactoryProvider = assistFactoryProvider;
  }

  public static MembersInjector create(Provider trackEventUseCaseProvider,
                                                                   Provider assistFactoryProvider
      ) {
    return new PickupSellerMapActivity_MembersInjector(trackEventUseCaseProvider, assistFactoryProvider);
  }

  public static void injectAssistFactory(PickupSellerMapActivity instance,
                                         PickupSellerMapViewModel.AssistFactory assistFactory) {
    instance.assistFactory = assistFactory;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((PickupSellerMapActivity) instance);
  }

  public void injectMembers(PickupSellerMapActivity instance) {
    TrackEventMembersInjector.injectTrackEventUseCase(
        instance, (TrackEventUseCase) trackEventUseCaseProvider.get());
    injectAssistFactory(instance, (PickupSellerMapViewModel.AssistFactory) assistFactoryProvider.get());
  }
}
