/*
 * Lets the user pick photos from the device image store, browse them by folder, or take a new
 * photo, and returns the chosen paths to the caller. Start-up is gated on storage and camera
 * permissions (request code 2), and only a full grant builds the views. loadAllImages queries
 * MediaStore newest first and rebuilds the view model's folder list: a synthetic "all_image"
 * folder, then one entry per bucket, plus allImages with a camera marker in front. Picking a
 * folder runs loadFolderImages, which queries again by path and installs a fresh gallery adapter.
 * A photo (request code 1) is written to a file, media-scanned and reloaded, and the apply button
 * returns the selection as "selected_picture".
 */
package shaker.bar.com.presentation.view.review.gallery

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import ok.ReviewGalleryBinding
import on.GalleryFolder
import on.ReviewGalleryViewModel
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showCsDialog
import shaker.bar.com.presentation.support.extension.showDialog
import shaker.bar.com.presentation.base.BaseBindingActivity

class GalleryActivity : BaseBindingActivity<ReviewGalleryBinding>(R.layout.activity_review_gallery) {

    private val reviewViewModel: ReviewGalleryViewModel by viewModels()
    private lateinit var galleryAdapter: ReviewGalleryAdapter
    private lateinit var selectedImageAdapter: ReviewGallerySelectedImageAdapter
    private lateinit var selectFolderAdapter: ReviewGallerySelectFolderAdapter

    /**
     * Absolute path of the last file made by createImageFile; the media scanner reads it once the
     * camera returns.
     */
    private var currentPhotoPath: String? = null
    /**
     * Set before the camera opens so the next onResume skips its reload; the media scan after the
     * photo reloads the list instead.
     */
    private var cameraLaunched = false
    /**
     * Set on permanent denial so onResume does not try to refresh views that setupViews never
     * built.
     */
    private var permissionDenied = false
    /**
     * Created only in startMediaScanner, which is why onDestroy checks isInitialized before
     * touching it.
     */
    private lateinit var mediaScanner: MediaScannerConnection
    private lateinit var mediaScannerClient: MediaScannerConnection.MediaScannerConnectionClient
    private val context: Context = this@GalleryActivity

    override fun getScreenName(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.reviewViewModel = reviewViewModel
        binding.lifecycleOwner = this

        binding.closeButton.setOnSingleClickListener {
            finish()
        }

        checkPermissions()
    }

    /**
     * Code 2 matches the request in checkPermissions. On an empty grantResults array all() returns
     * true, so setupViews runs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 2) {
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                setupViews()
            } else {
                // If either permission still wants a rationale, the user denied without blocking
                // further prompts, so the screen just closes; when both are false the settings
                // dialog is shown instead.
                val storage = this.shouldShowRequestPermissionRationale(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                val camera = this.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)

                if (storage || camera) {
                    finish()
                } else {
                    // Permanently denied: offer to open the app settings
                    permissionDenied = true
                    showDialog(
                    "저장,카메라 접근 허용 필요",
                    "앱 설정에서 저장,카메라 접근 권한을\n허용으로 변경해주세요.",
                    "취소",
                    "설정 열기",
                    { finish() },
                    {
                        // Opens this package's system settings page in a new task and closes the
                        // gallery, so the user comes back to a fresh screen after changing
                        // permissions.
                        val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + this.packageName)
                        )
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finish()
                    }
                    )
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * The first onResume follows onCreate, where checkPermissions already decides whether to load,
     * so it is skipped.
     */
    private var firstResume = true

    override fun onResume() {
        super.onResume()

        if (firstResume) {
            firstResume = false
            return
        }

        if (permissionDenied) {
            return
        }

        // Posting defers the reload until onResume has returned; a resume right after the camera
        // only clears the flag, because the scan callback reloads.
        if (!cameraLaunched) {
            Handler(Looper.getMainLooper()).post {
                refreshOnResume(this)
            }
        } else {
            cameraLaunched = false
        }
    }

    /**
     * Gathers missing permissions into a space-separated string: READ_MEDIA_IMAGES alone on API 33
     * and up, WRITE and READ external storage below that, and CAMERA always. For example, on API
     * 33 with storage and camera missing, the trimmed string splits into a two-element array for
     * request code 2.
     */
    private fun checkPermissions() {
        var rejectedPermissionList = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val storage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
            if (storage != PackageManager.PERMISSION_GRANTED) {
                rejectedPermissionList += Manifest.permission.READ_MEDIA_IMAGES + " "
            }
        } else {
            val storage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (storage != PackageManager.PERMISSION_GRANTED) {
                rejectedPermissionList += Manifest.permission.WRITE_EXTERNAL_STORAGE + " "
            }
            val read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            if (read != PackageManager.PERMISSION_GRANTED) {
                rejectedPermissionList += Manifest.permission.READ_EXTERNAL_STORAGE + " "
            }
        }

        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (camera != PackageManager.PERMISSION_GRANTED) {
            rejectedPermissionList += Manifest.permission.CAMERA + " "
        }

        if (!TextUtils.isEmpty(rejectedPermissionList)) {
            val array = rejectedPermissionList.trim { it <= ' ' }.split(" ").toTypedArray()
            ActivityCompat.requestPermissions(this, array, 2)
        } else {
            setupViews()
        }
    }

    /**
     * Always rebuilds the folder list. In grid mode, if the label shows the all-photos name set in
     * loadAllImages, the grid is reset to allImages; otherwise the current folder's images are
     * queried again. In folder-picker mode only the folder list is refreshed.
     */
    private fun refreshOnResume(activity: GalleryActivity) {
        val isSelectFolderView =
            activity.reviewViewModel.isSelectFolderView.value!!
        if (!isSelectFolderView) {
            if (activity.binding.folderName.text == "모든 사진") {
                activity.loadAllImages()
                activity.reviewViewModel.galleryImagesLiveData.value =
                    activity.reviewViewModel.allImages
            } else {
                activity.loadAllImages()
                val folder =
                    activity.reviewViewModel.currentFolder.value!!
                activity.loadFolderImages(folder.folderPath)
            }
        } else {
            activity.loadAllImages()
        }
    }

    /**
     * Names the file by second, as JPEG_yyyyMMdd_HHmmss.jpg, under Pictures/evsano on external
     * storage. It creates the directory when absent and records the absolute path for the later
     * scan.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + ".jpg"
        val storageDir = File(Environment.getExternalStorageDirectory().toString() + "/Pictures", "evsano")
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        return File(storageDir, imageFileName).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * If no camera app resolves the intent, nothing opens. An IOException from file creation shows
     * the support dialog and skips launch. The FileProvider authority string has to match a
     * provider declared for the app, and request code 1 ties the result to onActivityResult.
     */
    private fun startCamera() {
        cameraLaunched = true
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(packageManager)?.also {
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    showCsDialog()
                    null
                }
                photoFile?.also {
                    val photoUri = FileProvider.getUriForFile(
                        this@GalleryActivity,
                        "shaker.bar.com.fileProvider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    startActivityForResult(takePictureIntent, 1)
                }
            }
        }
    }

    /**
     * One listener instance is shared by every gallery adapter created in setupViews and
     * loadFolderImages.
     */
    private val cameraClickListener = object : ReviewGalleryAdapter.OnItemClickListener {
        override fun onCameraClick() {
            cameraLaunched = true
            startCamera()
        }
    }

    /**
     * Only an explicit cancel shows the toast; any other result code starts a scan of
     * currentPhotoPath, and failures there are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(this, "사진찍기를 취소하였습니다.", Toast.LENGTH_SHORT).show()
            } else {
                try {
                    startMediaScanner()
                } catch (e: Exception) {
                    Log.e("REQUEST_TAKE_PHOTO", "" + e.toString());
                }
            }
        }
    }

    /**
     * A new client and connection are made per photo. Connecting triggers the scan of
     * currentPhotoPath, and on completion the post moves the reload and adapter refresh onto the
     * main looper before disconnecting.
     */
    private fun startMediaScanner() {
        mediaScannerClient = (object : MediaScannerConnection.MediaScannerConnectionClient {
            override fun onMediaScannerConnected() {
                mediaScanner.scanFile(currentPhotoPath, null)
            }

            override fun onScanCompleted(path: String, uri: Uri) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    loadAllImages()
                    galleryAdapter.notifyDataSetChanged()
                    if (mediaScanner.isConnected) {
                        mediaScanner.disconnect()
                    }
                }
            }
        })
        mediaScanner = MediaScannerConnection(
                context,
                mediaScannerClient
        )
        mediaScanner.connect()
    }

    /**
     * Order matters here: loadAllImages must run first because the last lines read index 0 of the
     * folder list, and observeLiveData must follow the three adapters because its observers notify
     * all of them.
     */
    private fun setupViews() {
        loadAllImages()

        // Cap handed to the gallery adapter: the remaining count from the intent plus the
        // preselected pictures. With 3 remaining and 2 preselected, 5 is passed; without the extra
        // it stays 0.
        var remainedReviewCount = 0

        if (intent.getStringArrayListExtra("selected_picture") != null) {
            val selectedPictures =
                intent.getStringArrayListExtra("selected_picture")
            remainedReviewCount =
                intent.getIntExtra("review_remain_count", 0) + selectedPictures!!.size
            reviewViewModel.selectedImagesLiveData.addAll(selectedPictures)
        }

        // The folder label toggles between the photo grid and the folder picker.
        binding.folderName.setOnSingleClickListener {
            val isSelectFolder =
                reviewViewModel.isSelectFolderView.value!!
            if (isSelectFolder) {
                reviewViewModel.setIsSelectFolderView(false)
            } else {
                reviewViewModel.setIsSelectFolderView(true)
            }
        }

        selectedImageAdapter = ReviewGallerySelectedImageAdapter(reviewViewModel)
        selectedImageAdapter.setHasStableIds(true)
        binding.selectedImageRecycler.adapter = selectedImageAdapter

        galleryAdapter = ReviewGalleryAdapter(
                Glide.with(this@GalleryActivity),
                reviewViewModel,
                remainedReviewCount
        )
        galleryAdapter.setOnItemClickListener(cameraClickListener)
        galleryAdapter.setHasStableIds(true)
        binding.imageRecycler.adapter = galleryAdapter

        binding.selectFolderRecycler.layoutManager =
            LinearLayoutManager(context)
        selectFolderAdapter = ReviewGallerySelectFolderAdapter(reviewViewModel)
        selectFolderAdapter.setOnItemClickListener(object :
            ReviewGallerySelectFolderAdapter.FolderItemClickListener {
            // The picker writes the tapped folder into currentFolder before this callback, which
            // then loads that folder and scrolls to the top.
            override fun onItemClick() {
                val folder =
                    reviewViewModel.currentFolder.value!!
                loadFolderImages(folder.folderPath)
                binding.imageRecycler.scrollToPosition(0)
            }
        })
        binding.selectFolderRecycler.adapter = selectFolderAdapter

        // The selection is cast to ArrayList and returned; a null value is put as a null extra.
        binding.applyGalleryButton.setOnSingleClickListener {
            setResult(Activity.RESULT_OK, Intent().apply {
                putStringArrayListExtra(
                    "selected_picture",
                    reviewViewModel.selectedImagesLiveData.value as ArrayList<String>?
                )
            })
            finish()
        }

        observeLiveData()

        // Index 0 is always the all-photos folder, because loadAllImages adds it before reading
        // the cursor.
        reviewViewModel.setCurrentFolder(reviewViewModel.foldersLiveData.value!![0])
        reviewViewModel.setGalleryImagesLiveData(reviewViewModel.allImages)
    }

    /**
     * The list is cleared and rebuilt in place. shown is read from currentFolder before the query;
     * it is false while currentFolder is still null on the first call, which is why setupViews
     * sets the gallery list itself.
     */
    private fun loadAllImages() {
        reviewViewModel.foldersLiveData.value!!.clear()
        val shown = reviewViewModel.currentFolder.value?.folderPath == "all_image"
        val temp: ArrayList<String> = ArrayList<String>()
        val storeTemp: ArrayList<String> = ArrayList<String>()
        // The first entry stands for the camera button
        temp.add("is_first_view_camera_button")

        // Synthetic folder whose path "all_image" marks the whole library in loadFolderImages and
        // the shown check.
        val allFolder = GalleryFolder()
        allFolder.folderName = "모든 사진"
        allFolder.folderPath = "all_image"
        reviewViewModel.foldersLiveData.add(allFolder)

        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        // Sorted by datetaken descending, so the first counted row is the newest image and becomes
        // each folder's cover.
        val cursor = contentResolver.query(uri, columns, null, null, "datetaken DESC")
        try {
            cursor?.moveToFirst()
            var isFirst = true
            // With no rows the first getString throws and is caught, leaving temp with only the
            // camera marker and an all-photos count of 0.
            do {
                val storeName = cursor!!.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                // The folder key is the path up to and including the bucket name and a slash. For
                // "/storage/emulated/0/DCIM/Camera/a.jpg" with bucket "Camera" the key is
                // "/storage/emulated/0/DCIM/Camera/". Rows with a null bucket or no match are
                // skipped; continue in a do-while still reaches moveToNext.
                val index = if (storeName == null) -1 else path.lastIndexOf(storeName + "/")
                if (index < 0) continue
                val name =
                    path.substring(0, index) + storeName + "/"
                // Every kept row adds one to the all-photos count.
                reviewViewModel.foldersLiveData.value!![0].addCount()
                if (isFirst) {
                    reviewViewModel.foldersLiveData.value!![0].folderFirstImage = path
                    isFirst = false
                }
                temp.add(path)
                // storeTemp holds keys already seen. A new key adds a folder with count 1 and this
                // newest image as cover, and later rows with that key add one to the matching
                // folder.
                if (!storeTemp.contains(name)) {
                    val newFolder = GalleryFolder()
                    newFolder.folderName = storeName
                    newFolder.folderFirstImage = path
                    newFolder.folderPath = name
                    newFolder.addCount()
                    reviewViewModel.foldersLiveData.value!!.add(newFolder)
                    storeTemp.add(name)
                } else {
                    for (folder in reviewViewModel.foldersLiveData.value!!) {
                        if (folder.folderPath == name) {
                            folder.addCount()
                        }
                    }
                }
            } while (cursor.moveToNext())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        // allImages is always replaced, but the visible grid changes only when the all-photos
        // folder was current.
        reviewViewModel.allImages = temp
        if (shown) {
            reviewViewModel.galleryImagesLiveData.value = temp
        }
    }

    /**
     * For "all_image" it copies allImages, camera marker included. Otherwise it runs a LIKE query
     * on DATA containing the key, so images in nested subfolders match too and no camera marker is
     * added. An empty result throws on the first read and is caught, leaving the list empty.
     */
    private fun loadFolderImages(folderPath: String) {
        val temp: ArrayList<String> = ArrayList<String>()
        if (folderPath != "all_image") {
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val columns = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE
            )
            val cursor = contentResolver.query(
                uri,
                columns,
                MediaStore.Images.Media.DATA + " like ? ",
                arrayOf("%$folderPath%"),
                "datetaken DESC"
            )
            try {
                cursor!!.moveToFirst()
                do {
                    val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    temp.add(path)
                } while (cursor.moveToNext())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        } else {
            temp.addAll(reviewViewModel.allImages)
        }

        // Same cap as in setupViews, computed again for the new adapter.
        var remainedReviewCount = 0

        if (intent.getStringArrayListExtra("selected_picture") != null) {
            val selectedPictures =
                intent.getStringArrayListExtra("selected_picture")
            remainedReviewCount =
                intent.getIntExtra("review_remain_count", 0) + selectedPictures!!.size
        }

        reviewViewModel.galleryImagesLiveData.value = temp
        // A new adapter replaces the old one, so observers notify whichever instance the field
        // holds at that moment.
        galleryAdapter = ReviewGalleryAdapter(
                Glide.with(this@GalleryActivity),
                reviewViewModel,
                remainedReviewCount
        )
        galleryAdapter.setOnItemClickListener(cameraClickListener)
        galleryAdapter.setHasStableIds(true)
        binding.imageRecycler.adapter = galleryAdapter

        // Returns to grid mode after a folder is loaded.
        reviewViewModel.setIsSelectFolderView(false)
    }

    private fun observeLiveData() {
        // A change to the selection or to the gallery list redraws both grids, so marks in the
        // grid and the selected strip stay in step.
        reviewViewModel.selectedImagesLiveData.observe(this) {
            galleryAdapter.notifyDataSetChanged()
            selectedImageAdapter.notifyDataSetChanged()
        }

        reviewViewModel.galleryImagesLiveData.observe(this) {
            galleryAdapter.notifyDataSetChanged()

            selectedImageAdapter.notifyDataSetChanged()
        }

        reviewViewModel.foldersLiveData.observe(this) {
            selectFolderAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The scanner exists only if a photo was taken, hence the isInitialized guard. Glide's memory
     * cache is cleared before the activity goes away.
     */
    override fun onDestroy() {
        if (::mediaScanner.isInitialized) {
            if (mediaScanner.isConnected) {
                mediaScanner.disconnect()
            }
        }
        Glide.get(this).clearMemory()
        super.onDestroy()
    }

    companion object
}
