/*
 * Dagger members injector for the product search widget receiver. injectMembers takes one value
 * from its provider and assigns it to the receiver's trackEventUseCase through the static
 * injectTrackEventUseCase, which can also be called directly with any instance.
 */
package app.di.receiver;

import analytics.TrackEventUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import shaker.bar.com.broadcast.ProductSearchWidgetReceiver;

public final class ProductSearchWidgetReceiverMembersInjector implements MembersInjector<ProductSearchWidgetReceiver> {
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  public ProductSearchWidgetReceiverMembersInjector(
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
  }

  public static MembersInjector<ProductSearchWidgetReceiver> create(
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    return new ProductSearchWidgetReceiverMembersInjector(trackEventUseCaseProvider);
  }

  @Override
  public void injectMembers(ProductSearchWidgetReceiver instance) {
    injectTrackEventUseCase(instance, trackEventUseCaseProvider.get());
  }

  public static void injectTrackEventUseCase(ProductSearchWidgetReceiver instance,
      TrackEventUseCase trackEventUseCase) {
    // Plain write across packages, so the field must be public; a second call overwrites the first
    // value.
    instance.trackEventUseCase = trackEventUseCase;
  }
}
