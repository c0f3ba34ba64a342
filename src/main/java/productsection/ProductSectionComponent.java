/*
 * Hilt entry point in the activity component; calling its method fills the @Inject fields of a
 * ProductSectionActivity.
 */
package productsection;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.product.section.ProductSectionActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ProductSectionComponent {
    void injectProductSectionActivity(ProductSectionActivity activity);
}
