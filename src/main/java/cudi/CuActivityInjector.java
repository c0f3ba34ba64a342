/*
 * Hilt entry point through which CuActivity gets its members injected.
 */
package cudi;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.cu.CuActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface CuActivityInjector {
    void injectCuActivity(CuActivity activity);
}
