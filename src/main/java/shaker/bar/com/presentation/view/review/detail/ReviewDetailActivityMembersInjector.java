package shaker.bar.com.presentation.view.review.detail;

import analytics.TrackEventUseCase;
import app.domain.model.TrackEventMembersInjector;
import dagger.MembersInjector;
import hc.a_2;

@SuppressWarnings("unchecked")
public final class ReviewDetailActivityMembersInjector implements MembersInjector<ReviewDetailActivity> {
  private final a_2<TrackEventUseCase> trackEventUseCaseProvider;

  private final a_2<ReviewDetailViewModel.AssistFactory> assistFactoryProvider;

  public ReviewDetailActivityMembersInjector(
      a_2<TrackEventUseCase> trackEventUseCaseProvider,
      a_2<ReviewDetailViewModel.AssistFactory> assistFactoryProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.assistFactoryProvider = assistFactoryProvider;
  }

  public static MembersInjector<ReviewDetailActivity> create(
      a_2<TrackEventUseCase> trackEventUseCaseProvider,
      a_2<ReviewDetailViewModel.AssistFactory> assistFactoryProvider) {
    return new ReviewDetailActivityMembersInjector(trackEventUseCaseProvider, assistFactoryProvider);
  }

  /**
   * Assigns the field directly, so assistFactory in ReviewDetailActivity must stay visible to this
   * package.
   */
  public static void injectAssistFactory(ReviewDetailActivity instance,
      ReviewDetailViewModel.AssistFactory assistFactory) {
    instance.assistFactory = assistFactory;
  }

  @Override
  public void injectMembers(ReviewDetailActivity instance) {
    // Both providers are asked for a value on every call, not at construction. The tracking use
    // case is set before the factory.
    TrackEventMembersInjector.injectTrackEventUseCase(instance, trackEventUseCaseProvider.get());
    injectAssistFactory(instance, assistFactoryProvider.get());
  }
}
