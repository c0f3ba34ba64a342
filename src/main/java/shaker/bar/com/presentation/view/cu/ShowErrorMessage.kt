/*
 * Forwards an error to the activity's processError extension and does nothing else.
 */
package shaker.bar.com.presentation.view.cu

import dm.ErrorInfo
import shaker.bar.com.presentation.support.extension.processError

internal fun showErrorMessage(activity: CuMapActivity, error: ErrorInfo) {
    activity.processError(error)
}
