/*
 * Runs GalleryActivity on its own through Robolectric, over a ContentProvider registered under the
 * media authority that lists two camera pictures. The test grants the media and camera
 * permissions, registers the provider, and then builds the activity. It idles the main looper so
 * the picture query finishes, then checks the folder label and the grid size. After moving the
 * clock on between taps, it picks one picture and applies. The result is checked through the
 * activity's shadow: RESULT_OK and an intent that lists only the picked path.
 */
package shaker.bar.com.mypage

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import shaker.bar.com.R
import shaker.bar.com.presentation.view.review.gallery.GalleryActivity
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone

/** The review photo picker (GalleryActivity) over the phone's pictures. */
@RunWith(AppTestRunner::class)
class GalleryTest {
    /** The phone's picture index: two pictures in the camera folder. */
    class Pictures : ContentProvider() {
        /**
         * Returning true marks the provider as started, so Robolectric accepts it.
         */
        override fun onCreate() = true
        /**
         * Ignores the projection, selection and sort order, and answers every query with the same
         * two rows in the DATA and BUCKET_DISPLAY_NAME columns.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)).apply {
                // Row order sets grid order. With the camera cell at child 0, b.jpg is child 1 and
                // a.jpg is child 2, the cell the test taps.
                addRow(arrayOf("/sdcard/DCIM/Camera/b.jpg", "Camera"))
                addRow(arrayOf("/sdcard/DCIM/Camera/a.jpg", "Camera"))
            }
        /**
         * The write operations return null or 0, so the provider's contents never change.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun aPickedPictureGoesBackToTheWriter() {
        val app = RuntimeEnvironment.getApplication()
        // Grants both READ_MEDIA_IMAGES and the older storage permissions, so the picker has
        // access whichever SDK level the runner emulates.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The provider must be registered before the activity is built, so the activity's
        // MediaStore query reaches Pictures; "media" is MediaStore's authority.
        Robolectric.setupContentProvider(Pictures::class.java, "media")
        val intent = Intent(app, GalleryActivity::class.java)
            .putStringArrayListExtra("selected_picture", arrayListOf()).putExtra("review_remain_count", 5)
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        // Runs the work posted while loading, so the folder label and adapter are filled before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("모든 사진", gallery.requireViewById<TextView>(R.id.folderName).text.toString())
        val grid = gallery.requireViewById<RecyclerView>(R.id.imageRecycler)
        assertEquals(3, grid.adapter!!.itemCount) // the camera cell and the two pictures
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // a tap counts a second after the last
        // A new Phone is created only to deliver the touch to a view of this directly built
        // activity.
        Phone().fingerOn(grid.getChildAt(2))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Phone().fingerOn(gallery.requireViewById<TextView>(R.id.applyGalleryButton))
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).resultCode)
        assertEquals(listOf("/sdcard/DCIM/Camera/a.jpg"), shadowOf(gallery).resultIntent.getStringArrayListExtra("selected_picture"))
    }
}
