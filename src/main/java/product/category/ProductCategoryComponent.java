/*
 * Hilt entry point in the activity component; its single method injects the @Inject fields of a
 * ProductCategoryActivity.
 */
package product.category;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.product.category.ProductCategoryActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ProductCategoryComponent {
    void injectProductCategoryActivity(ProductCategoryActivity activity);
}
