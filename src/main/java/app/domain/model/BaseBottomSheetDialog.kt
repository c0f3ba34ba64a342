package app.domain.model

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import shaker.bar.com.R

/**
 * A base BottomSheetDialogFragment that handles layout inflation,
 * IME adjustments, and sheet height calculations.
 */
abstract class BaseBottomSheetDialog<T : ViewDataBinding>(
    @param:LayoutRes private val layoutResId: Int,
    // Initial sheet state applied when the dialog shows:
    private val behaviorState: Int = BottomSheetBehavior.STATE_EXPANDED,
    // Whether to pad the layout above the IME (keyboard).
    private val adjustForIme: Boolean = false,
) : BottomSheetDialogFragment() {

    /**
     * Passed as behaviorState to start expanded without a computed height.
     */
    companion object {
        const val STATE_NOT_SET = -1
    }

    lateinit var binding: T
        protected set

    /**
     * An offset in pixels subtracted from the computed max height of the sheet.
     */
    private var heightOffset: Int = 0


    /**
     * Called when the dialog is about to show; applies the initial state and height.
     */
    private fun onDialogShow(dialogInterface: DialogInterface) {
        val bottomSheet =
            (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(R.id.design_bottom_sheet)

        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)

            // set state based on value
            when (behaviorState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed, dragging down hides the sheet instead of stopping at the
                    // collapsed state.
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                    // also set dynamic max height
                    sheet.updateLayoutParams { height = computeMaxHeight() }
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    behavior.skipCollapsed = false
                    behavior.isHideable = true
                    // also set dynamic max height
                    sheet.updateLayoutParams { height = computeMaxHeight() }
                }
                // Keeps the layout height and skipCollapsed as they are. Only the expanded and
                // half-expanded states get a computed height.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    behavior.isHideable = true
                }
                // Starts expanded but sets no fixed height. Any behaviorState not matched here
                // leaves the behavior untouched.
                STATE_NOT_SET -> {
                    // no state given: start expanded
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                }
            }

        }
    }

    /**
     * Configure IME-related resize mode if adjustForIme is true.
     */
    private fun configureSoftInput() {
        // API 30 and later pad the root view from the insets listener. Older versions rely on
        // adjustResize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val decorView = requireDialog().window?.decorView
            ViewCompat.setOnApplyWindowInsetsListener(decorView!!) { view, insets ->
                onApplyInsets(view, insets)
            }
        } else {
            @Suppress("DEPRECATION")
            requireDialog().window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }

    private fun onApplyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // The padding covers only what the keyboard adds above the navigation bar. For example,
        // IME bottom 900 and navigation bar 120 give 780.
        val bottomOffset = (imeInsets.bottom - systemBarInsets.bottom).coerceAtLeast(0)
        // Adjust your layout as needed
        binding.root.setPadding(0, 0, 0, bottomOffset)
        return insets
    }

    /**
     * Calculates max height for the sheet: 98% (95% before API 30) of the usable
     * screen height minus any offset.
     */
    private fun computeMaxHeight(): Int {
        val windowManager =
            requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val screenHeight: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
                android.view.WindowInsets.Type.systemBars()
            )
            // Status and navigation bars are subtracted even while hidden, because the insets
            // ignore visibility.
            metrics.bounds.height() - insets.top - insets.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }

        val newHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For example, a usable height of 2000 gives 1960 on API 30 and later (1900 before),
            // minus heightOffset. An offset of 100 gives 1860.
            screenHeight * 98 / 100
        } else {
            screenHeight * 95 / 100
        }
        return newHeight - heightOffset
    }

    /**
     * Enables or disables dragging of the sheet.
     */
    fun setDragAble(draggable: Boolean) {
        // dialog is null until onCreateDialog runs, so the check makes this call do nothing before
        // then.
        if (dialog is BottomSheetDialog) {
            (dialog as BottomSheetDialog).behavior.isDraggable = draggable
        }
    }

    /**
     * Subclasses can call to apply a custom offset for the sheet height.
     */
    protected fun setHeightOffset(offsetInPixels: Int) {
        // Read only when the dialog shows, in computeMaxHeight. It must be set before showing and
        // affects only the expanded and half-expanded states.
        heightOffset = offsetInPixels
    }

    /**
     * Override if you want different styling or default theme.
     */
    override fun getTheme(): Int {
        return R.style.PostskiDialogStyle
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Runs on every show, so the state and height are applied again each time the dialog
            // appears.
            setOnShowListener { onDialogShow(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,layoutResId,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog already exists here, since it is created before the view, so requireDialog
        // does not throw.
        if (adjustForIme) {
            configureSoftInput()
        }
    }

    fun show(activity: AppCompatActivity) {
        try {
            // Does nothing once the activity is destroyed. Any exception from showing is printed
            // and recorded in Crashlytics instead of propagating.
            if (!activity.isDestroyed) show(
                activity.supportFragmentManager,
                activity.javaClass.simpleName
            )
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(
                e
            )
        }
    }
}
