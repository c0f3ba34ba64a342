/*
 * Hilt entry point in the activity component; calling its method injects the @Inject fields of a
 * PaymentHistoryActivity.
 */
package paymenthistory;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.payment.history.PaymentHistoryActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface PaymentHistoryComponent {
    void injectPaymentHistoryActivity(PaymentHistoryActivity activity);
}
