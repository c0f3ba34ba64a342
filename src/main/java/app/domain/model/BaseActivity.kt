/*
 * Gives activities a data-binding layout, a shared progress dialog and lifecycle hooks for
 * analytics and session recording. onCreate inflates the layout passed to the constructor, so
 * binding can be read only after super.onCreate has run. Each onResume asks the subclass for a
 * page type, logs a page view and resumes Clarity, and onPause pauses Clarity again.
 */
package app.domain.model

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import analytics.TrackEventUseCase
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.FeatureFlags
import com.microsoft.clarity.Clarity
import javax.inject.Inject
import shaker.bar.com.App
import shaker.bar.com.presentation.dialog.ProgressDialogFragment

abstract class BaseActivity<T : ViewDataBinding>(
    @param:LayoutRes private val layoutResId: Int
) : AppCompatActivity() {

    lateinit var binding: T
        protected set

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    private var pageType: String = ""

    /**
     * Built on first use, so one ProgressDialogFragment instance serves every show and dismiss
     * call of this activity.
     */
    protected val dialog by lazy {
        createDialog(this@BaseActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutResId)
    }

    override fun onResume() {
        super.onResume()
        trackPageView()
        resumeClarity()
    }

    override fun onPause() {
        super.onPause()
        pauseClarity()
    }

    private fun trackPageView() {
        // A null page type skips both the event and the update of App.pageType, so the previous
        // screen's value stays.
        val pageType = getPageType2()
        pageType?.let {
            trackEventUseCase.pageViewEvent(pageType)
            App.pageType = pageType
        }
    }

    protected abstract fun getPageType2(): String?

    fun showDialog() {
        dialog.apply {
            show(supportFragmentManager)
        }
    }

    fun dismissDialog() {
        // Skips dismiss while the fragment is not attached, such as before the first showDialog;
        // reading dialog here still creates it.
        if (dialog.isAdded) {
            dialog.dismiss()
        }
    }

    private fun createDialog(activity: BaseActivity<T>): ProgressDialogFragment {
        return ProgressDialogFragment(activity)
    }

    protected fun enterFullscreen() {
        // Any exception from the window calls is swallowed, leaving the screen as it was.
        try {
            supportActionBar?.hide()
            // API 30 and above hide the bars through the insets controller, and a swipe shows them
            // briefly; older versions set system UI flags on the decor view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.setDecorFitsSystemWindows(false)
                window?.insetsController?.run {
                    hide(android.view.WindowInsets.Type.statusBars() or android.view.WindowInsets.Type.navigationBars())
                    systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.fitsSystemWindows = true

                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        )
            }
        } catch (e: Exception) {
            //ignore
        }
    }

    private fun resumeClarity() {
        // Resume and pause check the same flag, so both calls happen together or neither does.
        if (FeatureFlags.isActive(12)) Clarity.resume()
    }

    private fun pauseClarity() {
        if (FeatureFlags.isActive(12)) Clarity.pause()
    }
}
