package app.di;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;

/**
 * Component bound to a single view model; exposes the view model factories.
 */
public abstract class ViewModelComponent implements Ob.f_2,
        Sb.c_2.d_2, Wb.a_2 {
    /**
     * Raw Map, like getHiltViewModelMap below, so the compiler checks neither keys nor values.
     */
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    @Override
    public abstract Map getHiltViewModelMap();

    /**
     * Reached through ActivityComponent.getViewModelComponentBuilder. Each setter returns Rb.f_2,
     * so calls chain up to build.
     */
    interface ViewModelComponentBuilder extends Rb.f_2 {
        @Override
        Rb.f_2 viewModelLifecycle(Nb.c_2 viewModelLifecycle);

        @Override
        Rb.f_2 savedStateHandle(SavedStateHandle handle);

        @Override
        Ob.f_2 build();
    }
}
