/*
 * Dagger members injector for ShortCutStoreActivity. injectMembers sets the tracking use case
 * through the shared TrackEventMembersInjector helper, then assigns the UserApi from the second
 * provider to accountRepository. Each call requests one value from each provider.
 */
package app.di.shortcut;

import analytics.TrackEventUseCase;

import app.api2.UserApi;

import app.domain.model.TrackEventMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import shaker.bar.com.presentation.view.shortcut.store.ShortCutStoreActivity;

public final class ShortCutStoreActivityMembersInjector implements MembersInjector<ShortCutStoreActivity> {
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<UserApi> accountRepositoryProvider;

  public ShortCutStoreActivityMembersInjector(Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<UserApi> accountRepositoryProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<ShortCutStoreActivity> create(
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<UserApi> accountRepositoryProvider) {
    return new ShortCutStoreActivityMembersInjector(trackEventUseCaseProvider, accountRepositoryProvider);
  }

  @Override
  public void injectMembers(ShortCutStoreActivity instance) {
    // Tracking is injected before the account repository; neither write reads the other.
    TrackEventMembersInjector.injectTrackEventUseCase(instance, trackEventUseCaseProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  public static void injectAccountRepository(ShortCutStoreActivity instance,
      UserApi accountRepository) {
    // Direct write to a field in another package, so accountRepository must be public; no null
    // check is made.
    instance.accountRepository = accountRepository;
  }
}
