/*
 * Draws a pill-shaped hint button, made of the hint text followed by a tinted triangle icon, and
 * plays a repeating six-second animation on it. On the first pre-draw pass, once the text has been
 * measured, applyLayoutSizes derives the paddings, icon size and corner radii from the text
 * height. It then gives buttonRow a rounded fill and gives container a ProgressBorderDrawable.
 * startAnimation builds one AnimatorSet and replays it through a main-thread Handler loop: the
 * text widens and narrows, a border traces around the pill, and the fill and foreground colors
 * swap and swap back. isCycling records whether that loop should resume when the view is attached
 * to a window again.
 */
package ads.expandable

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obleria.sdk.model.response.ObleRiaResponse
import app.ads.cache.CallbackAnimatorListener
import app.ads.cache.UiUtils
import shaker.bar.com.R.drawable as DrawableResources
import player.config.ThemeColors

class HintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val info: ObleRiaResponse.Creative.HintAssetInfo,
    val options: ThemeColors?,
    val fontSizeUnit: Int,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both colors pass through UiUtils.validateColor together with a hex default. primaryColor
     * starts as the pill fill, and secondaryColor starts as the text, icon and border color.
     */
    private val primaryColor =
        Color.parseColor(UiUtils.validateColor(options?.primaryColor, "#2c68ff"))
    private val secondaryColor = Color.parseColor(UiUtils.validateColor(options?.secondaryColor, "#ffffff"))
    /**
     * A transparent wrapper whose background later becomes the ProgressBorderDrawable, so the
     * traced border surrounds buttonRow, which carries the filled pill.
     */
    private val container: FrameLayout = FrameLayout(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(Color.TRANSPARENT)
    }

    private val buttonRow: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // Inside container the row sits at the end edge, vertically centred, and is inset 5 px
            // on every side from the bounds the border is drawn on.
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            setMargins(5, 5, 5, 5)
        }
    }

    private val textView: TextView = TextView(context).apply {
        text = info.value
        gravity = Gravity.END
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        setSingleLine()
        // fontSizeUnit is the TypedValue unit that the fixed size of 10 is interpreted in.
        setTextSize(fontSizeUnit, 10f)
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(secondaryColor)
    }

    private val iconView: ImageView = ImageView(context).apply {
        setImageResource(DrawableResources.obleria_triangle)
        setColorFilter(secondaryColor)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    private var animatorSet: AnimatorSet? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Matches the last animator's end: collapseTextWidth starts at 5500 ms and runs 500 ms,
     * finishing at 6000 ms.
     */
    private val cycleDelay = 6000L  // Length of one animation cycle in milliseconds
    private val restartDelay = 100L // Extra delay before the next cycle starts
    /**
     * Set by startAnimation and cleared only by stopAnimation. onDetachedFromWindow leaves it
     * unchanged, so a view that was cycling restarts in onAttachedToWindow.
     */
    private var isCycling = false

    init {
        clipToOutline = false
        // The row clips its children to its own rectangle, so the text is cut off rather than
        // overflowing while its width animates.
        buttonRow.clipToOutline = true
        buttonRow.outlineProvider = ViewOutlineProvider.BOUNDS
        buttonRow.addView(textView)
        buttonRow.addView(iconView)
        container.addView(buttonRow)
        addView(container)

        // All sizes depend on textView.measuredHeight, which exists only after measuring. The
        // listener removes itself, so layout sizing and animation setup run once, on the first
        // pre-draw.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                viewTreeObserver.removeOnPreDrawListener(this)
                applyLayoutSizes()
                startAnimation()
                return true
            }
        })
    }

    private fun buildAnimatorSet(): AnimatorSet {
        // measuredWidth still comes from the measure pass made before applyLayoutSizes changed the
        // padding, so the new left padding is added to get the full expanded width. The width is
        // then forced to 0 so the text starts hidden.
        val fullWidth = textView.measuredWidth + textView.paddingLeft
        textView.layoutParams.width = 0
        textView.requestLayout()

        // Expand text width animation
        val expandTextWidth = ValueAnimator.ofFloat(0f, 1f).apply {
            startDelay = 500
            duration = 500
            addUpdateListener {
                val fraction = it.animatedValue as Float
                textView.layoutParams.width = (fullWidth * fraction).toInt()
                textView.requestLayout()
            }
        }

        // Collapse text width animation
        val collapseTextWidth = ValueAnimator.ofFloat(1f, 0f).apply {
            startDelay = 5500
            duration = 500
            addUpdateListener {
                val fraction = it.animatedValue as Float
                textView.layoutParams.width = (fullWidth * fraction).toInt()
                textView.requestLayout()
            }
        }

        // Background progression animation
        val backgroundProgressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            startDelay = 1000
            duration = 1500 // Adjust to control the time it takes to complete one loop
            interpolator = DecelerateInterpolator(1.5f) // Adjust to control the interpolation curve
            addUpdateListener {
                val progress = it.animatedValue as Float
                val background = container.background
                if (background is ProgressBorderDrawable) {
                    background.setProgress(progress)
                }
            }
            // Resets the border 3300 ms after the trace ends at 2500 ms, that is at 5800 ms,
            // together with the color swap back. It posts on its own Handler, so
            // removeCallbacksAndMessages on handler does not cancel it.
            addListener(CallbackAnimatorListener(onEnd = {
                Handler(Looper.getMainLooper()).postDelayed({
                    val background = container.background
                    if (background is ProgressBorderDrawable) {
                        background.setProgress(0f)
                    }
                }, 3300)
            }))
        }

        // Button row background color animation (fade in)
        val backgroundColorFadeIn = ValueAnimator.ofObject(ArgbEvaluator(), primaryColor, secondaryColor).apply {
            startDelay = 2500
            duration = 500
            addUpdateListener {
                val color = it.animatedValue as Int
                // Each frame creates a new GradientDrawable. By this point textView.measuredHeight
                // includes the vertical padding, so the radius is half the pill's height.
                buttonRow.background = createRoundedBackground(color, textView.measuredHeight / 2f)
            }
        }

        // Button row background color animation (fade out)
        val backgroundColorFadeOut = ValueAnimator.ofObject(ArgbEvaluator(), secondaryColor, primaryColor).apply {
            startDelay = 5800
            duration = 200
            addUpdateListener {
                val color = it.animatedValue as Int
                buttonRow.background = createRoundedBackground(color, textView.measuredHeight / 2f)
            }
        }

        // Button text and icon color animation (fade in)
        val hintColorFadeIn = ValueAnimator.ofObject(ArgbEvaluator(), secondaryColor, primaryColor).apply {
            // Runs in step with backgroundColorFadeIn but in the opposite direction, so the text
            // and icon take the primary color as the fill takes the secondary one.
            startDelay = 2500
            duration = 500
            addUpdateListener {
                val color = it.animatedValue as Int
                textView.setTextColor(color)
                iconView.setColorFilter(color)
            }
            // After the swap, the text pulses: it shrinks to 80% over 100 ms and then returns to
            // full size over 100 ms.
            addListener(CallbackAnimatorListener(onEnd = {
                textView.animate().scaleX(0.8f).scaleY(0.8f).setDuration(100).withEndAction {
                    textView.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                }.start()
            }))
        }

        // Button text and icon color flash effect
        val hintColorFlash = ValueAnimator.ofObject(ArgbEvaluator(), primaryColor, secondaryColor).apply {
            startDelay = 5800
            duration = 200
            addUpdateListener {
                val color = it.animatedValue as Int
                textView.setTextColor(color)
                iconView.setColorFilter(color)
            }
        }

        // All seven animators start together, so their start delays form one 6000 ms timeline: the
        // text expands at 500–1000 ms, the border traces at 1000–2500 ms, the colors invert at
        // 2500–3000 ms, the text collapses from 5500 ms, and the colors revert at 5800–6000 ms.
        return AnimatorSet().apply {
            playTogether(
                expandTextWidth,
                collapseTextWidth,
                backgroundProgressAnimator,
                backgroundColorFadeIn,
                backgroundColorFadeOut,
                hintColorFadeIn,
                hintColorFlash
            )
        }
    }

    private fun createRoundedBackground(color: Int, cornerRadius: Float): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
            setColor(color)
        }
    }

    private fun applyLayoutSizes() {
        // Every size is proportional to the measured text height. For example, a height of 40 px
        // gives 6 px vertical padding, a 26 px fill radius, 24 px left text padding, a 28 px
        // square icon with 14 px and 12 px side margins, and a 29 px border radius.
        val parentHeight = textView.measuredHeight
        val verticalPadding = (parentHeight * 0.15).toInt()
        val cornerRadius = (parentHeight + verticalPadding * 2) / 2f

        textView.setPadding(
            (parentHeight * 0.6).toInt(),
            verticalPadding,
            0,
            verticalPadding
        )
        textView.requestLayout()

        val layoutParams = LinearLayout.LayoutParams(
            (parentHeight * 0.7).toInt(),
            (parentHeight * 0.7).toInt(),
        ).apply {
            setMargins(
                (parentHeight * 0.35).toInt(),
                verticalPadding,
                (parentHeight * 0.3).toInt(),
                verticalPadding
            )
        }

        iconView.layoutParams = layoutParams
        iconView.requestLayout()

        buttonRow.background = createRoundedBackground(primaryColor, cornerRadius)
        // The border uses a 5 px stroke and a radius 3 px larger than the fill's, so it follows
        // the larger outline of container.
        container.background = ProgressBorderDrawable(secondaryColor, 5f, cornerRadius + 3f)
    }

    private fun startAnimationDelayed() {
        startAnimationCycle()
    }

    /**
     * Each call starts the set and schedules the next call 6100 ms later, so the loop continues
     * until the callbacks on handler are removed.
     */
    private fun startAnimationCycle() {
        animatorSet?.start()

        // Schedule the restart after the animation cycle duration
        handler.postDelayed({
            restartCycle()
        }, cycleDelay + restartDelay)
    }

    private fun restartCycle() {
        startAnimationCycle()
    }

    fun startAnimation() {
        // Drops any pending restart, so repeated calls never leave two loops posting side by side.
        handler.removeCallbacksAndMessages(null)
        isCycling = true
        // Built once and reused, so fullWidth and the colors captured at build time are never
        // recomputed.
        if (animatorSet == null) {
            animatorSet = buildAnimatorSet()
        }

        // AnimatorSet.getCurrentPlayTime needs API 26. While a cycle is still playing, the next
        // one waits for it to end: after 2000 ms played, it starts in 6000 − 2000 + 100 = 4100 ms.
        if (animatorSet?.isRunning == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calculate remaining time for the current cycle
            val remainingTime = cycleDelay - (animatorSet?.currentPlayTime ?: cycleDelay) + restartDelay
            handler.postDelayed({
                startAnimationDelayed()
            }, remainingTime)
        } else {
            // Start the first cycle
            startAnimationCycle()
        }
    }

    /**
     * Removes only the pending restart. A cycle that is already playing runs to its end.
     */
    fun stopAnimation() {
        handler.removeCallbacksAndMessages(null)
        isCycling = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isCycling) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        // Cancelling the set stops the current cycle. isCycling is kept so that onAttachedToWindow
        // can resume the loop.
        animatorSet?.cancel()
        super.onDetachedFromWindow()
    }
}
