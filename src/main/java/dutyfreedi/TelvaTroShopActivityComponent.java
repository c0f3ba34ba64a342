/*
 * Hilt entry point installed in the activity component, with one method that injects
 * TelvaTroShopActivity's fields.
 */
package dutyfreedi;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.dutyfreeshop.TelvaTroShopActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface TelvaTroShopActivityComponent {
    void injectTelvaTroShopActivity(TelvaTroShopActivity activity);
}
