/*
 * Dagger MembersInjector for HomeTabFragment2. It holds providers for the track-event use case and
 * the ViewModel assist factory, and injectMembers takes one value from each and writes them into
 * the fragment's fields.
 */
package shaker.bar.com.presentation.view.main.home.tab;

import analytics.TrackEventUseCase;

import app.domain.model.TrackEventFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProductSectionTabMembersInjector implements
    MembersInjector<HomeTabFragment2> {

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<ProductSectionTabViewModel.AssistFactory> assistFactoryProvider;

  public ProductSectionTabMembersInjector(
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<ProductSectionTabViewModel.AssistFactory> assistFactoryProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.assistFactoryProvider = assistFactoryProvider;
  }

  public static MembersInjector<HomeTabFragment2> create(
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<ProductSectionTabViewModel.AssistFactory> assistFactoryProvider) {
    return new ProductSectionTabMembersInjector(trackEventUseCaseProvider, assistFactoryProvider);
  }

  public static void injectAssistFactory(HomeTabFragment2 instance,
      ProductSectionTabViewModel.AssistFactory assistFactory) {
    // Assigns the field directly, so assistFactory must be non-private and reachable from this
    // package.
    instance.assistFactory = assistFactory;
  }

  @Override
  public void injectMembers(HomeTabFragment2 instance) {
    // The inherited track-event field is set first through the shared fragment injector, then the
    // assist factory; each provider's get() is called once per injection.
    TrackEventFragmentMembersInjector.injectTrackEventUseCase(instance, trackEventUseCaseProvider.get());
    injectAssistFactory(instance, assistFactoryProvider.get());
  }
}
