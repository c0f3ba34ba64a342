/*
 * Supplies the same suspending paths-to-files reference to the activity's resolver under a second
 * name.
 */
package shaker.bar.com.presentation.view.review.write

import java.io.File

fun transformPhotoPathFunctionRef(activity: ReviewWriteActivity):
        suspend (List<String>) -> List<File> = activity::resolvePhotoPaths
