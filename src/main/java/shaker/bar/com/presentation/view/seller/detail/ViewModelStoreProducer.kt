/*
 * Returns the given activity's ViewModelStore each time it is invoked, for use as a store
 * producer.
 */
package shaker.bar.com.presentation.view.seller.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val owner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
