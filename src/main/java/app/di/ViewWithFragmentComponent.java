package app.di;

import android.view.View;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component bound to a view that lives inside a fragment.
 */
public abstract class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Reached through FragmentComponent.viewWithFragmentComponentBuilder, which returns dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder.
     */
    interface ViewWithFragmentComponentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        @Override
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(View view);

        @Override
        dagger.hilt.android.components.ViewWithFragmentComponent build();
    }
}
