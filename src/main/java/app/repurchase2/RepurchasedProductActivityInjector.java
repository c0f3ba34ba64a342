/*
 * A Hilt entry point on the activity component, used to inject RepurchasedProductActivity's
 * dependencies into a given instance when called.
 */
package app.repurchase2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.ui.repurchased_product.RepurchasedProductActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface RepurchasedProductActivityInjector {
    void injectRepurchasedProductActivity(RepurchasedProductActivity activity);
}
