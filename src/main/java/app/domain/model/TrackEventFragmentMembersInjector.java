/*
 * Injects a TrackEventUseCase into a LocationPermissionFragment. The generic injectMembers casts
 * its argument and hands it to the typed overload. That overload asks the provider for a value on
 * each call and stores it through the static helper.
 */
package app.domain.model;

import androidx.databinding.ViewDataBinding;

import analytics.TrackEventUseCase;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class TrackEventFragmentMembersInjector implements MembersInjector {
    private final Provider trackEventUseCaseProvider;

    public TrackEventFragmentMembersInjector(Provider trackEventUseCaseProvider) {
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    }

    public static <T extends ViewDataBinding> MembersInjector create(
            Provider trackEventUseCaseProvider) {
        return new TrackEventFragmentMembersInjector(trackEventUseCaseProvider);
    }

    /**
     * Assigns the field directly, so trackEventUseCase on LocationPermissionFragment must stay
     * visible to this package.
     */
    public static <T extends ViewDataBinding> void injectTrackEventUseCase(LocationPermissionFragment instance, TrackEventUseCase trackEventUseCase) {
        instance.trackEventUseCase = trackEventUseCase;
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for anything that is not a LocationPermissionFragment.
        injectMembers((LocationPermissionFragment) instance);
    }

    public void injectMembers(LocationPermissionFragment instance) {
        // The provider is queried anew on every injection, so repeated injections may set
        // different instances.
        injectTrackEventUseCase(instance, (TrackEventUseCase) trackEventUseCaseProvider.get());
    }
}
