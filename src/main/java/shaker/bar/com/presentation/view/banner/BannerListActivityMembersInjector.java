/*
 * Fills the injectable fields of BannerListActivity from two providers. Each call to injectMembers
 * calls get() on both providers, so each activity gets whatever its provider returns at that
 * moment. The tracking use case is set through TrackEventMembersInjector, and the ViewModel assist
 * factory through the static injectAssistFactory, which can also be called directly with a
 * ready-made factory.
 */
package shaker.bar.com.presentation.view.banner;

import app.domain.model.TrackEventMembersInjector;
import analytics.TrackEventUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BannerListActivityMembersInjector implements MembersInjector<BannerListActivity> {
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<BannerListViewModel.AssistFactory> assistFactoryProvider;

  public BannerListActivityMembersInjector(Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<BannerListViewModel.AssistFactory> assistFactoryProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.assistFactoryProvider = assistFactoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the providers are stored and not
   * called until injectMembers runs.
   */
  public static MembersInjector<BannerListActivity> create(
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<BannerListViewModel.AssistFactory> assistFactoryProvider) {
    return new BannerListActivityMembersInjector(trackEventUseCaseProvider, assistFactoryProvider);
  }

  @Override
  public void injectMembers(BannerListActivity instance) {
    TrackEventMembersInjector.injectTrackEventUseCase(instance, trackEventUseCaseProvider.get());
    injectAssistFactory(instance, assistFactoryProvider.get());
  }

  public static void injectAssistFactory(BannerListActivity instance,
      BannerListViewModel.AssistFactory assistFactory) {
    // Assigns the field directly, so the field must stay visible to this package; a null factory
    // is stored unchanged.
    instance.assistFactory = assistFactory;
  }
}
