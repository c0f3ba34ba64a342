/*
 * Hilt entry point on the activity component; calling injectWithdrawActivity fills
 * WithdrawActivity's injected members from that component.
 */
package ui.cancelreason;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.withdraw.WithdrawActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface WithdrawActivityInjector {
    void injectWithdrawActivity(WithdrawActivity activity);
}
