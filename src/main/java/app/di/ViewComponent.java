/*
 * Declares the Hilt component for a view attached directly to an activity, built for the View
 * given to its builder.
 */
package app.di;

import android.view.View;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component bound to a single view.
 */
public abstract class ViewComponent implements dagger.hilt.android.components.ViewComponent, GeneratedComponent {
    /**
     * Reached through ActivityComponent.viewComponentBuilder, which returns dagger.hilt.android.internal.builders.ViewComponentBuilder.
     */
    interface ViewComponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
        /**
         * Must be set before build.
         */
        @Override
        dagger.hilt.android.internal.builders.ViewComponentBuilder view(View view);

        /**
         * Each build gives a new component.
         */
        @Override
        dagger.hilt.android.components.ViewComponent build();
    }
}
