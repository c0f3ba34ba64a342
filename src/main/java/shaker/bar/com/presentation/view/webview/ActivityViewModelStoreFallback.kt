/*
 * Lambda that yields the activity's ViewModelStore, read at each invocation rather than at
 * construction.
 */
package shaker.bar.com.presentation.view.webview

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

    class ActivityViewModelStoreFallback(private val owner: ComponentActivity) :
    () -> ViewModelStore {
        override fun invoke(): ViewModelStore = owner.viewModelStore
    }
