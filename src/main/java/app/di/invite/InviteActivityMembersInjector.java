/*
 * Dagger members injector for InviteActivity. Each injectMembers call takes one value from each of
 * three providers and writes it into the activity. The tracking use case is set first, through a
 * shared helper, then the GiftShareHelper and ShareController fields. The static injectors each
 * write one field and can be called on their own.
 */
package app.di.invite;

import analytics.TrackEventUseCase;

import app.binding.GiftShareHelper;
import app.binding.ShareController;

import app.domain.model.TrackEventMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import shaker.bar.com.presentation.view.invite.InviteActivity;

public final class InviteActivityMembersInjector implements MembersInjector<InviteActivity> {
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<GiftShareHelper> kakaoShareProvider;

  private final Provider<ShareController> shareManagerProvider;

  public InviteActivityMembersInjector(Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GiftShareHelper> kakaoShareProvider,
      Provider<ShareController> shareManagerProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.kakaoShareProvider = kakaoShareProvider;
    this.shareManagerProvider = shareManagerProvider;
  }

  /**
   * Equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<InviteActivity> create(
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GiftShareHelper> kakaoShareProvider,
      Provider<ShareController> shareManagerProvider) {
    return new InviteActivityMembersInjector(trackEventUseCaseProvider, kakaoShareProvider, shareManagerProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    // Set through TrackEventMembersInjector, which the ShortCutStoreActivity injector also uses,
    // rather than through a local setter.
    TrackEventMembersInjector.injectTrackEventUseCase(instance, trackEventUseCaseProvider.get());
    injectKakaoShare(instance, kakaoShareProvider.get());
    injectShareManager(instance, shareManagerProvider.get());
  }

  public static void injectKakaoShare(InviteActivity instance, GiftShareHelper kakaoShare) {
    // Direct write to a field of a class in another package, so kakaoShare must be public for this
    // to compile.
    instance.kakaoShare = kakaoShare;
  }

  public static void injectShareManager(InviteActivity instance, ShareController shareManager) {
    instance.shareManager = shareManager;
  }
}
