/*
 * Sets the activity's content from the data-binding layout passed to the constructor and keeps the
 * resulting binding. Subclasses may override the screen name, toolbar title and screen title,
 * which default to empty or null.
 */
package shaker.bar.com.presentation.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** An activity whose content is the data-binding layout it is built with. */
abstract class BaseBindingActivity<T : ViewDataBinding>(
    @param:LayoutRes private val layoutResId: Int
) : AppCompatActivity() {

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        protected set

    open fun getScreenName(): String = ""

    open fun getToolbarTitle(): String? = null

    open val screenTitle: String get() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutResId)
    }
}
