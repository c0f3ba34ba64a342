package on

/** A picture folder of the gallery: its name, path, cover (newest) picture and picture count. */
class GalleryFolder {
    var folderName = ""
    var folderPath = ""
    var folderFirstImage = ""
    var folderCount = 0
        private set

    fun addCount() {
        folderCount++
    }
}
