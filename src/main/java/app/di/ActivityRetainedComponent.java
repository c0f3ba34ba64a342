package app.di;

/**
 * Component that survives activity recreation and creates the activity components.
 */
public abstract class ActivityRetainedComponent implements Ob.b_2, Tb.a_2.a_3, Tb.i_2, Wb.a_2 {
    /**
     * Rb.a_2 is the type ActivityComponent.ActivityComponentBuilder extends, so every activity
     * component is started from here.
     */
    @Override
    public abstract Rb.a_2 activityComponentBuilder();

    /**
     * Reached through SingletonComponent.retainedComponentBuilder, whose return type Rb.b_2 this
     * extends.
     */
    interface ActivityRetainedComponentBuilder extends Rb.b_2 {
        @Override
        Ob.b_2 build();

        @Override
        Rb.b_2 savedStateHandleHolder(Tb.j_2 savedStateHandleHolder);
    }

    @Override
    public abstract Nb.a_2 getActivityRetainedLifecycle();
}
