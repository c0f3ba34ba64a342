/*
 * Opens one of two dialog popups over an empty activity, chosen by a popup-type extra, and
 * finishes when that dialog is dismissed. The companion launchers write the extras, and the
 * getters below reread the intent on every access. On recreation, dialogs restored under the two
 * known tags are removed synchronously before a new one is shown.
 */
package shaker.bar.com.presentation.view.transparent

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import telvatro.TelvaTroShopNoticeDialog
import shaker.bar.com.R
import shaker.bar.com.presentation.dialog.WebViewDialog

/**
 * generic 투명 팝업 처리용 `Activity`.
 *
 */
class TransparentPopupActivity :
    TransparentPopupActivityBase(R.layout.activity_transparent_popup) {

    override fun getPageType2(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        if (savedInstanceState != null) {
            listOf("TelvaTroShopNoticeDialog", "WebViewDialog").forEach { tag ->
                supportFragmentManager.findFragmentByTag(tag)?.let {
                    supportFragmentManager.beginTransaction().remove(it).commitNow()
                }
            }
        }

        // A missing type extra defaults to POPUP_TYPE_WEBVIEW, so a bare launch shows the web view
        // dialog with an empty title and URL. Any other integer matches neither branch and shows
        // no dialog.
        when (popupType) {
            POPUP_TYPE_DUTYFREESHOP_POPUP -> TelvaTroShopNoticeDialog { onNoticeDismissed() }.showNotice(
                this,
                noticeTypeExtra
            )

            POPUP_TYPE_WEBVIEW -> WebViewDialog { onWebViewDismissed() }.show(
                this,
                title = titleExtra,
                url = urlExtra
            )
        }
    }

    /**
     * These are computed getters, not stored values. Each read queries the intent and falls back
     * to an empty string or 0 when the extra is absent.
     */
    private val popupType: Int get() = intent.getIntExtra(ARG_POPUP_TYPE, POPUP_TYPE_WEBVIEW)
    private val titleExtra: String get() = intent.getStringExtra(ARG_TITLE).orEmpty()
    private val noticeTypeExtra: Int get() = intent.getIntExtra(ARG_TYPE, 0)
    private val urlExtra: String get() = intent.getStringExtra(ARG_URL).orEmpty()

    /**
     * Each dismiss callback finishes the activity so the host closes together with its dialog.
     */
    private fun onNoticeDismissed() {
        finish()
    }

    private fun onWebViewDismissed() {
        finish()
    }

    companion object {

        private const val ARG_POPUP_TYPE = "ARG_POPUP_TYPE"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_URL = "ARG_URL"
        private const val ARG_TYPE = "ARG_TYPE"

        /**
         * Public so callers can compare against the value stored under ARG_POPUP_TYPE. 0 and 1 are
         * the only types onCreate handles.
         */
        const val POPUP_TYPE_DUTYFREESHOP_POPUP = 0
        const val POPUP_TYPE_WEBVIEW = 1

        /**
         * 면세점 공지 다이얼로그형 팝업을 열기 위한 런처 함수.
         *
         * @param context 화면 를 열 `Context`.
         * @param noticeType 공지 유형.
         */
        fun startTelvaTroShopNoticeDialog(context: Context, noticeType: Int) {
            val intent = Intent(context, TransparentPopupActivity::class.java).apply {
                putExtra(ARG_POPUP_TYPE, POPUP_TYPE_DUTYFREESHOP_POPUP)
                putExtra(ARG_TYPE, noticeType)
            }
            context.startActivity(intent)
        }

        /**
         * WebView 다이얼로그형 팝업을 열기 위한 런처 함수.
         *
         * @param context 화면을 열 `Context`.
         * @param title 팝업 타이틀.
         * @param url 로드할 웹 URL.
         */
        fun startWebViewDialog(context: Context, title: String, url: String) {
            val intent = Intent(context, TransparentPopupActivity::class.java).apply {
                putExtra(ARG_POPUP_TYPE, POPUP_TYPE_WEBVIEW)
                putExtra(ARG_URL, url)
                putExtra(ARG_TITLE, title)
            }
            context.startActivity(intent)
        }
    }
}
