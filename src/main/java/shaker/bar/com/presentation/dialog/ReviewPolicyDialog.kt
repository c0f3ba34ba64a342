package shaker.bar.com.presentation.dialog

/** The review policy page is shown by WebViewDialog.showReviewPolicyDialog. */
typealias ReviewPolicyDialog = WebViewDialog
