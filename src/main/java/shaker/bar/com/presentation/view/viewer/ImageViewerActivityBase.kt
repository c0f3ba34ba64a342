/*
 * Leaves the binding type T to the subclass and passes the layout id on, while injection of
 * ImageViewerActivity goes through the ImageViewerActivityInjector entry point.
 */
package shaker.bar.com.presentation.view.viewer

import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/** Stands where Hilt's generated base for ImageViewerActivity would. */
abstract class ImageViewerActivityBase<T : ViewDataBinding>(layoutResIdValue: Int) : InjectingBindingActivity<T>(layoutResIdValue) {
    override fun inject(component: Any) =
        (component as ImageViewerActivityInjector).injectImageViewerActivity(this as ImageViewerActivity)
}

/**
 * Installed in ActivityComponent, so Hilt makes that component implement this interface.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ImageViewerActivityInjector {
    fun injectImageViewerActivity(activity: ImageViewerActivity)
}
