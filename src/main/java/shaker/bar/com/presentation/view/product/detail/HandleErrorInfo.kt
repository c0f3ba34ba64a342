/*
 * Hands the received ErrorInfo to the activity's shared processError extension for handling.
 */
package shaker.bar.com.presentation.view.product.detail

import dm.ErrorInfo
import shaker.bar.com.presentation.support.extension.processError

fun ProductDetailActivity.handleErrorInfo(errorInfo: ErrorInfo) {
    this.processError(errorInfo)
}
