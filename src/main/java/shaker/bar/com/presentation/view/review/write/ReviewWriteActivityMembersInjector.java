/*
 * Sets the two injected fields of a ReviewWriteActivity. The TrackEventUseCase goes through the
 * shared TrackEventMembersInjector, and the ReviewWriteViewModel.AssistedFactory is assigned
 * directly. Both providers are kept from construction and queried again on every injectMembers
 * call.
 */
package shaker.bar.com.presentation.view.review.write;

import analytics.TrackEventUseCase;
import app.domain.model.TrackEventMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ReviewWriteActivityMembersInjector implements MembersInjector<ReviewWriteActivity> {
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<ReviewWriteViewModel.AssistedFactory> assistedFactoryProvider;

  public ReviewWriteActivityMembersInjector(
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<ReviewWriteViewModel.AssistedFactory> assistedFactoryProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same providers.
   */
  public static MembersInjector<ReviewWriteActivity> create(
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<ReviewWriteViewModel.AssistedFactory> assistedFactoryProvider) {
    return new ReviewWriteActivityMembersInjector(trackEventUseCaseProvider, assistedFactoryProvider);
  }

  /**
   * Static, so the field can be set without an injector instance. Because it assigns the field
   * directly, assistedFactory must remain accessible from this package.
   */
  public static void injectAssistedFactory(ReviewWriteActivity instance,
      ReviewWriteViewModel.AssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }

  @Override
  public void injectMembers(ReviewWriteActivity instance) {
    // Sets the track-event use case first, then the assisted factory, each from a new get() on its
    // provider.
    TrackEventMembersInjector.injectTrackEventUseCase(instance, trackEventUseCaseProvider.get());
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }
}
