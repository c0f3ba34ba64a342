/*
 * Shows a full-screen, swipeable gallery of the image strings passed in the launch intent. It
 * opens at a chosen page and keeps a "current / total" counter in step with swipes. start packs
 * the list and index into extras, and onCreate reads them back and calls setView. setView sets the
 * counter, attaches the adapter, registers the page callback and jumps to the starting page, and
 * onDestroy unregisters that same callback.
 */
package shaker.bar.com.presentation.view.viewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ImageViewerBinding
import dagger.hilt.android.AndroidEntryPoint
import app.photo.list.ImagePreviewAdapter
import shaker.bar.com.R
import app.util.setOnSingleClickListener

/**
 * 이미지를 확대해서 볼 수 있도록 도와주는 화면 입니다.
 */
@AndroidEntryPoint
class ImageViewerActivity :
    ImageViewerActivityBase<ImageViewerBinding>(layoutResIdValue = R.layout.activity_image_viewer) {

    private var images = arrayListOf<String>()

    private var selectedPosition: Int = 0

    override fun getPageType2(): String = ""

    companion object {
        /**
         * Launches only when given an Activity context; with any other context it returns without
         * starting anything. The extra keys must match the ones read in onCreate.
         */
        fun start(
            context: Context,
            images: ArrayList<String>,
            selectedPosition: Int,
        ) {
            if (context is Activity) {
                context.startActivity(Intent(context, ImageViewerActivity::class.java).apply {
                    putStringArrayListExtra("ARG_IMAGES", images)
                    putExtra("ARG_SELECTED_POSITION", selectedPosition)
                })
            }
        }
    }

    // Kept as one instance so that onDestroy unregisters the same callback that was registered
    private val pageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions are zero-based, so page index 2 of 5 images shows "3 / 5".
                binding.tvImageNum.text = String.format(
                    "%d / %d",
                    position + 1,
                    images.size
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing list falls back to an empty one, so the pager has no pages and the page jump
        // in setView is skipped.
        images = intent.getStringArrayListExtra("ARG_IMAGES") ?: arrayListOf()
        selectedPosition = intent.getIntExtra("ARG_SELECTED_POSITION", 1)
        binding.btnClose.setOnSingleClickListener { finish() }
        setView()
    }

    private fun setView() {
        binding.tvImageNum.text =
            String.format("%d / %d", selectedPosition + 1, images.size)
        binding.vpImageViewer.run {
            adapter = ImagePreviewAdapter(images)
            registerOnPageChangeCallback(pageChangeListener)
            // Guards against an index past the end: with 3 images, a selectedPosition of 3 or more
            // leaves the pager on its first page. Otherwise it jumps straight there with no scroll
            // animation.
            if (images.size > selectedPosition) {
                setCurrentItem(selectedPosition, false)
            }
        }
    }

    override fun onDestroy() {
        binding.vpImageViewer.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }
}
