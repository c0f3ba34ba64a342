/*
 * A product thumbnail card that binds one Item's image, emblems and optional badges into an
 * inflated layout. Which badges may appear is fixed at construction from layout attributes.
 * setBindingData then shows each badge only when its flag is on and the item supplies data for it.
 * Every call rewrites all parts, so the view can be rebound to a different item without leftover
 * state.
 */
package shaker.bar.com.presentation.feature.thumbnail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding.setLoadImage
import shaker.bar.com.R.styleable as Styleable
import app.ui.binding.ProductThumbnailBinding
import app.ui.list.EmblemAdapter
import shaker.bar.com.domain.model.product.Item

class ThumbnailView : FrameLayout {

    private val binding: ProductThumbnailBinding

    private var emblemsVisible: Boolean = false
    private var timeSaleVisible: Boolean = false
    private var achievementRateVisible: Boolean = false
    private var statusVisible: Boolean = false
    private var vivinoVisible: Boolean = false
    private var volumeVisible: Boolean = false
    private var whiteBackground: Boolean = false
    private var borderVisible: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Emblems default to shown even without attributes; every other flag stays false unless it is
     * set in XML, where each is read by its styleable index.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ProductThumbnailBinding.inflate(LayoutInflater.from(context), this, true)
        emblemsVisible = true

        attrs?.let{
            context.obtainStyledAttributes(it, Styleable.ThumbnailView, 0, 0).apply {
                emblemsVisible = getBoolean(1, true)
                timeSaleVisible = getBoolean(4, false)
                achievementRateVisible = getBoolean(0, false)
                statusVisible = getBoolean(3, false)
                vivinoVisible = getBoolean(5, false)
                volumeVisible = getBoolean(6, false)
                whiteBackground = getBoolean(7, false)
                borderVisible = getBoolean(2, false)
                // Releases the TypedArray once all flags are read; it must not be read after this.
                recycle()
            }
        }
    }

    /**
     * The background depends only on construction flags; each remaining setter updates its own
     * views from one field of the item.
     */
    fun setBindingData(item: Item) {
        updateBackground()
        setTimeSaleDeadline(item.timeSaleDeadline)
        setAchievementRateText(item.groupPurchaseAchievementRateText)
        setStatus(item.status, item.statusText)
        setVivinoScore(item.vivinoScore)
        setVolume(item.thumbnailDisplayVolume)
        setThumbnailImage(item.thumbnailImage)
        setEmblems(item.emblems)
    }

    private fun setAchievementRateText(achievementRateText: String) = binding.run {
        tvGroupPurchaseAchievementRate.text = achievementRateText
        tvGroupPurchaseAchievementRate.isVisible = achievementRateText.isNotEmpty() && achievementRateVisible
    }

    private fun updateBackground() {
        binding.apply {
            // Exactly one of the two backgrounds is visible at a time.
            viewThumbBackgroundGray.isVisible = whiteBackground.not()
            viewThumbBackgroundWhite.isVisible = whiteBackground
        }
    }

    private fun setEmblems(emblems: List<String>) {
        binding.rvEmblems.apply {
            // A new adapter is built on every bind, so emblems from a previous item are never
            // reused.
            adapter = EmblemAdapter(emblems)
            isVisible = emblemsVisible && emblems.isNotEmpty()
        }
    }

    private fun setThumbnailImage(thumbnailImage: String) = binding.run {
        imgThumb.setLoadImage(thumbnailImage)
    }

    private fun setStatus(status: Int, statusText: String) = binding.run {
        tvStatus.text = statusText
        // Any nonzero status shows the text, and zero hides it regardless of statusText.
        tvStatus.isVisible = status != 0 && statusVisible
    }

    private fun setTimeSaleDeadline(timeSaleDeadline: String) = binding.run {
        tvTimeSale.text = timeSaleDeadline
        tvTimeSale.isVisible = timeSaleDeadline.isNotEmpty() && timeSaleVisible
    }

    private fun setVivinoScore(vivinoScore: Float?) = binding.run {
        // Visibility is decided by null rather than by the text, so a null score hides the whole
        // layout.
        layoutVivino.isVisible = vivinoScore != null && vivinoVisible
        tvVivinoScore.text = vivinoScore.toString()
    }

    private fun setVolume(volume: String?) = binding.run {
        // Shown only for a non-null volume with the volume flag on; an empty string still counts
        // as present.
        tvDisplayVolume.isVisible = volume != null && volumeVisible
        tvDisplayVolume.text = volume.toString()
    }
}
