/*
 * Hilt entry point installed in the activity component; its method fills a PaymentDetailActivity's
 * @Inject fields.
 */
package paymentcomponent;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import shaker.bar.com.presentation.view.payment.detail.PaymentDetailActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface PaymentDetailComponent {
    void injectPaymentDetailActivity(PaymentDetailActivity activity);
}
