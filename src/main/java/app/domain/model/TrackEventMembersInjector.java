package app.domain.model;

import androidx.databinding.ViewDataBinding;

import analytics.TrackEventUseCase;
import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Sets trackEventUseCase on a BaseActivity, taking a fresh value from the provider field on every
 * injection.
 */
public final class TrackEventMembersInjector implements MembersInjector {
    private final Provider trackEventUseCaseProvider;

    public TrackEventMembersInjector(Provider trackEventUseCaseProvider) {
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    }

    public static <T extends ViewDataBinding> MembersInjector create(
            Provider trackEventUseCaseProvider) {
        return new TrackEventMembersInjector(trackEventUseCaseProvider);
    }

    /**
     * Writes the field directly, so trackEventUseCase on BaseActivity must stay visible to this
     * package.
     */
    public static <T extends ViewDataBinding> void injectTrackEventUseCase(BaseActivity instance,
                                                               TrackEventUseCase trackEventUseCase) {
        instance.trackEventUseCase = trackEventUseCase;
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for anything that is not a BaseActivity.
        injectMembers((BaseActivity) instance);
    }

    public void injectMembers(BaseActivity instance) {
        injectTrackEventUseCase(instance, (TrackEventUseCase) trackEventUseCaseProvider.get());
    }
}
