/*
 * Hilt entry point installed in the activity component; its method member-injects the given
 * ProductGroupActivity.
 */
package productgroup;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.product.group.ProductGroupActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ProductGroupComponent {
    void injectProductGroupActivity(ProductGroupActivity activity);
}
