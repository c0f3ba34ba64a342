package app.di;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component that survives activity recreation and creates the activity components.
 */
public abstract class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * ActivityComponentBuilder is the type ActivityComponent.ActivityComponentBuilder extends, so every activity
     * component is started from here.
     */
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Reached through SingletonComponent.retainedComponentBuilder, whose return type dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder this
     * extends.
     */
    interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        @Override
        dagger.hilt.android.components.ActivityRetainedComponent build();

        @Override
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);
    }

    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
}
