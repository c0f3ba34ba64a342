package on

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the review photo picker (GalleryActivity): folders, shown and chosen pictures. */
class ReviewGalleryViewModel : ViewModel() {
    val foldersLiveData = ListLiveData<GalleryFolder>()
    val galleryImagesLiveData = MutableLiveData<ArrayList<String>>(ArrayList())
    val selectedImagesLiveData = ListLiveData<String>()
    var allImages = ArrayList<String>()
    val isSelectFolderView = MutableLiveData(false)
    val currentFolder = MutableLiveData<GalleryFolder>()

    fun setIsSelectFolderView(show: Boolean) {
        isSelectFolderView.value = show
    }

    fun setCurrentFolder(folder: GalleryFolder) {
        currentFolder.value = folder
    }

    fun setGalleryImagesLiveData(images: ArrayList<String>) {
        galleryImagesLiveData.value = images
    }
}

/** A list in a LiveData whose add and remove notify the observers. */
class ListLiveData<T> : MutableLiveData<ArrayList<T>>(ArrayList()) {
    fun add(item: T) {
        value = value!!.apply { add(item) }
    }

    fun addAll(items: List<T>) {
        value = value!!.apply { addAll(items) }
    }

    fun remove(item: T) {
        value = value!!.apply { remove(item) }
    }
}
