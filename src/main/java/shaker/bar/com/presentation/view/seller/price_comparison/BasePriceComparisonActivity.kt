/*
 * Injects SellerPriceComparisonActivity through the SellerPriceComparisonActivityInjector entry
 * point installed on the activity component, leaving the binding type open. inject casts the
 * component to that interface and this to the concrete activity, so both must match or a
 * ClassCastException is thrown.
 */
package shaker.bar.com.presentation.view.seller.price_comparison

import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for SellerPriceComparisonActivity would. */
abstract class BasePriceComparisonActivity<T : ViewDataBinding>(layoutResId: Int) : InjectingBindingActivity<T>(layoutResId) {
    override fun inject(component: Any) =
        (component as SellerPriceComparisonActivityInjector).injectSellerPriceComparisonActivity(this as SellerPriceComparisonActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface SellerPriceComparisonActivityInjector {
    fun injectSellerPriceComparisonActivity(activity: SellerPriceComparisonActivity)
}
