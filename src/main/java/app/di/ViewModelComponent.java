package app.di;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component bound to a single view model; exposes the view model factories.
 */
public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Raw Map, like getHiltViewModelMap below, so the compiler checks neither keys nor values.
     */
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    @Override
    public abstract Map getHiltViewModelMap();

    /**
     * Reached through ActivityComponent.getViewModelComponentBuilder. Each setter returns dagger.hilt.android.internal.builders.ViewModelComponentBuilder,
     * so calls chain up to build.
     */
    interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        @Override
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

        @Override
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

        @Override
        dagger.hilt.android.components.ViewModelComponent build();
    }
}
