/*
 * Supplies the activity's photo-path resolver as a suspending function from paths to files.
 */
package shaker.bar.com.presentation.view.review.write

import java.io.File

fun transformPhotoPathFunction(activity: ReviewWriteActivity):
        suspend (List<String>) -> List<File> = activity::resolvePhotoPaths
