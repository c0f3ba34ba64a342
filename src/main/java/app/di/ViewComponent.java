package app.di;

import android.view.View;

/**
 * Component bound to a single view.
 */
public abstract class ViewComponent implements Ob.e_2, Wb.a_2 {
    /**
     * Reached through ActivityComponent.viewComponentBuilder, which returns Rb.e_2.
     */
    interface ViewComponentBuilder extends Rb.e_2 {
        @Override
        Rb.e_2 view(View view);

        @Override
        Ob.e_2 build();
    }
}
