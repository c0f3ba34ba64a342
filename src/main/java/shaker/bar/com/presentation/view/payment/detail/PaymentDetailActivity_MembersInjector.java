/*
 * Injects three fields of PaymentDetailActivity, each from its own provider. The typed
 * injectMembers assigns them in a fixed order: the TrackEventUseCase through
 * TrackEventMembersInjector, then the GiftShareHelper, then the PaymentDetailAssistFactory. It
 * calls get on every provider for each injection. The Object overload only casts and forwards, and
 * the static inject methods let a caller set one field at a time.
 */
package shaker.bar.com.presentation.view.payment.detail;

import analytics.TrackEventUseCase;

import app.domain.model.TrackEventMembersInjector;

import app.binding.GiftShareHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentDetailActivity_MembersInjector implements MembersInjector {
  /**
   * Untyped providers: their results are cast in injectMembers, where a provider of the wrong type
   * throws ClassCastException.
   */
  private final Provider trackEventUseCaseProvider;

  private final Provider kakaoShareProvider;

  private final Provider assistFactoryProvider;

  public PaymentDetailActivity_MembersInjector(Provider trackEventUseCaseProvider,
                                               Provider kakaoShareProvider,
                                               Provider assistFactoryProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.kakaoShareProvider = kakaoShareProvider;
    this.assistFactoryProvider = assistFactoryProvider;
  }

  public static MembersInjector create(Provider trackEventUseCaseProvider,
                                                                   Provider kakaoShareProvider,
      Provider assistFactoryProvider) {
    return new PaymentDetailActivity_MembersInjector(trackEventUseCaseProvider, kakaoShareProvider, assistFactoryProvider);
  }

  public static void injectAssistFactory(PaymentDetailActivity instance,
                                         PaymentDetailViewModel.PaymentDetailAssistFactory assistFactory) {
    instance.assistFactory = assistFactory;
  }

  /**
   * Writes the share helper field directly, so the activity must expose that field to this
   * package.
   */
  public static void injectKakaoShare(PaymentDetailActivity instance, GiftShareHelper kakaoShare) {
    instance.kakaoShare = kakaoShare;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((PaymentDetailActivity) instance);
  }

  public void injectMembers(PaymentDetailActivity instance) {
    TrackEventMembersInjector.injectTrackEventUseCase(
        instance, (TrackEventUseCase) trackEventUseCaseProvider.get());
    injectKakaoShare(instance, (GiftShareHelper) kakaoShareProvider.get());
    injectAssistFactory(instance, (PaymentDetailViewModel.PaymentDetailAssistFactory) assistFactoryProvider.get());
  }
}
