/*
 * Fills the injectable fields of a PickupDateReservationActivity from two providers. injectMembers
 * first hands a TrackEventUseCase to the shared TrackEventMembersInjector, then writes the assist
 * factory through the static injectAssistFactory. Each injection calls get() on both providers, so
 * the providers decide whether instances are shared.
 */
package shaker.bar.com.presentation.view.date;

import analytics.TrackEventUseCase;

import dagger.MembersInjector;

import app.domain.model.TrackEventMembersInjector;

import javax.inject.Provider;

/**
 * Injects the track event use case and the view model assist factory into a {@link PickupDateReservationActivity}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PickupDateReservationActivityMembersInjector implements MembersInjector<PickupDateReservationActivity> {
  // Supplies the use case passed to TrackEventMembersInjector on each injectMembers call.
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  // Supplies the factory stored in the activity's assistFactory field.
  private final Provider<PickupDateReservationViewModel.AssistFactory> assistFactoryProvider;

  public PickupDateReservationActivityMembersInjector(
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<PickupDateReservationViewModel.AssistFactory> assistFactoryProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.assistFactoryProvider = assistFactoryProvider;
  }

  public static MembersInjector<PickupDateReservationActivity> create(
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<PickupDateReservationViewModel.AssistFactory> assistFactoryProvider) {
    // Returns a fresh injector each call; the providers are stored as given, with no null check.
    return new PickupDateReservationActivityMembersInjector(trackEventUseCaseProvider, assistFactoryProvider);
  }

  @Override
  public void injectMembers(PickupDateReservationActivity instance) {
    // The track-event field is injected before the assist factory; neither step reads the other's
    // result.
    TrackEventMembersInjector.injectTrackEventUseCase(instance, trackEventUseCaseProvider.get());
    injectAssistFactory(instance, assistFactoryProvider.get());
  }

  // Static so it can be called without an injector instance. It writes the field directly, which
  // works because this class and the activity share a package.
  public static void injectAssistFactory(PickupDateReservationActivity instance,
      PickupDateReservationViewModel.AssistFactory assistFactory) {
    instance.assistFactory = assistFactory;
  }
}
