package app.domain.model;

import androidx.databinding.n_2;

import analytics.TrackEventUseCase;
import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Sets trackEventUseCase on a BaseFragment, taking a fresh value from the provider field on every
 * injection.
 */
public final class TrackEventMembersInjector implements MembersInjector {
    private final Provider trackEventUseCaseProvider;

    public TrackEventMembersInjector(Provider trackEventUseCaseProvider) {
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    }

    public static <T extends n_2> MembersInjector create(
            Provider trackEventUseCaseProvider) {
        return new TrackEventMembersInjector(trackEventUseCaseProvider);
    }

    /**
     * Writes the field directly, so trackEventUseCase on BaseFragment must stay visible to this
     * package.
     */
    public static <T extends n_2> void injectTrackEventUseCase(BaseFragment instance,
                                                               TrackEventUseCase trackEventUseCase) {
        instance.trackEventUseCase = trackEventUseCase;
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for anything that is not a BaseFragment.
        injectMembers((BaseFragment) instance);
    }

    public void injectMembers(BaseFragment instance) {
        injectTrackEventUseCase(instance, (TrackEventUseCase) trackEventUseCaseProvider.get());
    }
}
