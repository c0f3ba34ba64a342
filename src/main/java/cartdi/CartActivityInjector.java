package cartdi;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.cart.CartActivity;

/**
 * Implemented by the component that CartActivityBase casts generatedComponent() to.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface CartActivityInjector {
    void injectCartActivity(CartActivity activity);
}
