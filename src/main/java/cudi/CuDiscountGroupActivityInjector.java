/*
 * Hilt entry point through which CuDiscountGroupActivity gets its members injected.
 */
package cudi;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.cu.CuDiscountGroupActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface CuDiscountGroupActivityInjector {
    void injectCuDiscountGroupActivity(CuDiscountGroupActivity activity);
}
