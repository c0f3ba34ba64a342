/*
 * Draws a two-option pill toggle: two buttons from the inflated binding, with an overlay view that
 * slides under the chosen one. Changing isLeftSelected, from code or from a click, runs
 * refreshSelection. That starts two 200 ms animators: one moves the overlay's x, the other blends
 * the overlay fill and both text colours and, past the midpoint, swaps text styles. Start and end
 * colours are read from isLeftSelected when the animation starts. The registered SelectionListener
 * hears the new side only when a colour animator frame reaches fraction 1.
 */
package shaker.bar.com.presentation.feature.toggle

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import app.ui.binding.ButtonBarBinding
import shaker.bar.com.R
import app.util.TextUtils2
import app.util.compatColor

class ToggleButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout; every helper reaches the buttons and overlay through this binding.
     */
    private val binding =
        ButtonBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Every assignment restarts both animations, including one from outside that sets the same
     * value; the click handlers skip assignments that would not change it.
     */
    var isLeftSelected = true
        set(value) {
            field = value
            refreshSelection()
        }

    private var listener: SelectionListener? = null

    /**
     * Both animators are kept so a new selection can cancel the previous run before starting
     * another.
     */
    private var positionAnimator: ValueAnimator? = null
    private var colorAnimator: ValueAnimator? = null

    interface SelectionListener {
        fun onChanged(leftSelected: Boolean)
    }

    companion object {}

    /**
     * Runs after the property initialisers, so binding already exists; the first refreshSelection
     * happens before any listener can be set, so its settle notifies nobody.
     */
    init {
        setButtonLabels()
        bindClickListeners()
        refreshSelection()
    }

    private fun setButtonLabels() {
        binding.leftButton.text = "오늘픽업"
        binding.rightButton.text = "예약픽업"
    }

    private fun bindClickListeners() {
        binding.leftButton.setOnClickListener { selectLeft() }
        binding.rightButton.setOnClickListener { selectRight() }
    }

    /**
     * Guarded so a tap on the already-selected side starts no animation and no callback.
     */
    private fun selectLeft() {
        if (!isLeftSelected) isLeftSelected = true
    }

    private fun selectRight() {
        if (isLeftSelected) isLeftSelected = false
    }

    private fun refreshSelection() {
        animateOverlayPosition()
        animateOverlay()
    }

    private fun animateOverlayPosition() {
        val targetX = targetOverlayX()
        // The new animation starts from the overlay's current x, so a change during a running
        // slide continues from where the overlay is instead of jumping.
        positionAnimator?.cancel()
        positionAnimator = ValueAnimator.ofFloat(binding.viewOverlay.x, targetX).apply {
            duration = 200
            addUpdateListener { applyOverlayX(it) }
        }.also { it.start() }
    }

    private fun animateOverlay() {
        val ctx = binding.root.context
        val start = overlayStartColor(ctx)
        val end = overlayEndColor(ctx)
        val textLStart = leftTextStartColor(ctx)
        val textLEnd = leftTextEndColor(ctx)
        val textRStart = rightTextStartColor(ctx)
        val textREnd = rightTextEndColor(ctx)

        // A fresh drawable is made per change, and the colour animator recolours this instance
        // each frame.
        val shape = createOverlayShape(start)
        with(binding.viewOverlay) {
            background = shape
            outlineProvider = RoundOutlineProvider(this)
            colorAnimator?.cancel()
            colorAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200
                addUpdateListener {
                    updateOverlayFrame(shape, start, end, textLStart, textLEnd, textRStart, textREnd, it)
                }
            }.also { it.start() }
        }
    }

    private fun applyOverlayX(animator: ValueAnimator) {
        binding.viewOverlay.x = animator.animatedValue as Float
    }

    private fun updateOverlayFrame(
        overlayShape: GradientDrawable,
        start: Int,
        end: Int,
        textLStart: Int,
        textLEnd: Int,
        textRStart: Int,
        textREnd: Int,
        animator: ValueAnimator
    ) {
        // animatedFraction runs from 0 to 1 whatever the animated values are, so all four steps
        // share one timeline.
        val progress = animator.animatedFraction
        applyOverlayColor(progress, overlayShape, start, end)
        applyTextColors(progress, textLStart, textLEnd, textRStart, textREnd)
        applyTextAppearance(progress)
        notifyIfSettled(progress)
    }

    private fun applyOverlayColor(
        progress: Float,
        overlayShape: GradientDrawable,
        start: Int,
        end: Int
    ) {
        // ArgbEvaluator blends each channel separately; at progress 0.5 it gives the per-channel
        // midpoint of start and end.
        val color = ArgbEvaluator().evaluate(progress, start, end) as Int
        overlayShape.setColor(color)
    }

    private fun applyTextColors(
        progress: Float,
        textLStart: Int,
        textLEnd: Int,
        textRStart: Int,
        textREnd: Int
    ) {
        // With left just selected, the left text goes from colorNeutral_800 to colorNeutral_0 and
        // the right from colorNeutral_0 to colorPrimary_600; selecting right runs the reverse
        // pair.
        binding.leftButton.setTextColor(
            ArgbEvaluator().evaluate(progress, textLStart, textLEnd) as Int
        )
        binding.rightButton.setTextColor(
            ArgbEvaluator().evaluate(progress, textRStart, textREnd) as Int
        )
    }

    private fun applyTextAppearance(progress: Float) {
        // Styles switch at the halfway point and are reapplied on every later frame; before 0.5
        // the buttons keep whatever styles they already had.
        if (progress >= 0.5f) {
            if (isLeftSelected) {
                binding.leftButton.setTextAppearance(R.style.Button2)
                binding.rightButton.setTextAppearance(R.style.Button3)
            } else {
                binding.leftButton.setTextAppearance(R.style.Button3)
                binding.rightButton.setTextAppearance(R.style.Button2)
            }
        }
    }

    // The listener is told only once the colour animation has finished
    private fun notifyIfSettled(progress: Float) {
        // A colour animation cancelled by a newer selection never reaches 1, so in a quick series
        // of changes only the last one is reported.
        if (progress == 1f) listener?.onChanged(isLeftSelected)
    }

    // 색 계산 헬퍼들(isLeftSelected 상태에 의존)
    private fun overlayStartColor(ctx: Context) = ctx.compatColor(
        if (isLeftSelected) R.color.colorPrimary_500 else R.color.colorPrimary_600
    )

    /**
     * The overlay goes from colorPrimary_500 to colorPrimary_600 when left is chosen and the other
     * way round when right is chosen.
     */
    private fun overlayEndColor(ctx: Context) = ctx.compatColor(
        if (isLeftSelected) R.color.colorPrimary_600 else R.color.colorPrimary_500
    )

    private fun leftTextStartColor(ctx: Context) = ctx.compatColor(
        if (isLeftSelected) R.color.colorNeutral_800 else R.color.colorNeutral_0
    )

    private fun leftTextEndColor(ctx: Context) = ctx.compatColor(
        if (isLeftSelected) R.color.colorNeutral_0 else R.color.colorNeutral_800
    )

    private fun rightTextStartColor(ctx: Context) = ctx.compatColor(
        if (isLeftSelected) R.color.colorNeutral_0 else R.color.colorPrimary_600
    )

    private fun rightTextEndColor(ctx: Context) = ctx.compatColor(
        if (isLeftSelected) R.color.colorPrimary_600 else R.color.colorNeutral_0
    )

    private fun createOverlayShape(startColor: Int) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // Uses the same 22 dp radius as RoundOutlineProvider, so the fill corners and the outline
        // corners match.
        cornerRadius = TextUtils2.getDp(22).toFloat()
        setColor(startColor)
    }

    // Left edge of the left button, or the overlay aligned to the right button's right edge
    private fun targetOverlayX(): Float {
        val leftX = binding.leftButton.left.toFloat()
        val rightX = binding.rightButton.left.toFloat()
        // Example: right button left 180, width 160, overlay width 150 gives 180 + 160 - 150 =
        // 190. These are laid-out positions, so before layout they all read 0.
        return if (!isLeftSelected) rightX + binding.rightButton.width - binding.viewOverlay.width
        else leftX
    }

    class RoundOutlineProvider(private val overlay: View) : ViewOutlineProvider() {
        /**
         * The outline is sized from the overlay passed to the constructor, not from the view
         * argument.
         */
        override fun getOutline(view: View, outline: Outline?) {
            outline?.setRoundRect(
                0,
                0,
                overlay.width,
                overlay.height,
                TextUtils2.getDp(22).toFloat()
            )
        }
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setOnSelectionChangeListener(l: SelectionListener) {
        listener = l
    }
}
