/*
 * Fills the two injected fields of a ReviewDetailActivity: the TrackEventUseCase, set through the
 * shared TrackEventMembersInjector, and the ReviewDetailViewModel.AssistFactory, written directly.
 * The providers are stored at construction, and each is asked for a value every time injectMembers
 * runs.
 */
package shaker.bar.com.presentation.view.review.detail;

import analytics.TrackEventUseCase;
import app.domain.model.TrackEventMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ReviewDetailActivityMembersInjector implements MembersInjector<ReviewDetailActivity> {
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<ReviewDetailViewModel.AssistFactory> assistFactoryProvider;

  public ReviewDetailActivityMembersInjector(
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<ReviewDetailViewModel.AssistFactory> assistFactoryProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.assistFactoryProvider = assistFactoryProvider;
  }

  /**
   * Static factory that does exactly what the constructor does.
   */
  public static MembersInjector<ReviewDetailActivity> create(
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<ReviewDetailViewModel.AssistFactory> assistFactoryProvider) {
    return new ReviewDetailActivityMembersInjector(trackEventUseCaseProvider, assistFactoryProvider);
  }

  /**
   * Static, so a caller can set the field without an injector instance. It writes the field
   * directly, so assistFactory must stay reachable from this package.
   */
  public static void injectAssistFactory(ReviewDetailActivity instance,
      ReviewDetailViewModel.AssistFactory assistFactory) {
    instance.assistFactory = assistFactory;
  }

  @Override
  public void injectMembers(ReviewDetailActivity instance) {
    // The track-event use case is set first, then the assist factory, each with a fresh get() from
    // its provider.
    TrackEventMembersInjector.injectTrackEventUseCase(instance, trackEventUseCaseProvider.get());
    injectAssistFactory(instance, assistFactoryProvider.get());
  }
}
