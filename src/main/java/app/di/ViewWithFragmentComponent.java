package app.di;

import android.view.View;

/**
 * Component bound to a view that lives inside a fragment.
 */
public abstract class ViewWithFragmentComponent implements Ob.g_2, Wb.a_2 {
    /**
     * Reached through FragmentComponent.viewWithFragmentComponentBuilder, which returns Rb.g_2.
     */
    interface ViewWithFragmentComponentBuilder extends Rb.g_2 {
        @Override
        Rb.g_2 view(View view);

        @Override
        Ob.g_2 build();
    }
}
