/*
 * Shows the notice list inside the app theme and opens a tapped notice either in the in-app detail
 * screen or, when it has a URL, through a view intent for that URL. Both routes go through one
 * result launcher. When the launched screen returns RESULT_OK, the view model marks every listed
 * notice as read.
 */
package shaker.bar.com.presentation.ui.notice_list

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewmodel.compose.viewModel
import app.notice.NoticeListScreen
import app.ui.theme.EvsanoTheme
import shaker.bar.com.presentation.ui.notice_detail.NoticeDetailActivity

class NoticeListActivity: BaseNoticeListActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val viewModel: NoticeListViewModel = viewModel()
            // The launcher is remembered across recompositions. Its callback changes read state
            // only on RESULT_OK, so other result codes leave the list untouched.
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    viewModel.updateAllReadNotice()
                }
            }
            EvsanoTheme {
                NoticeListScreen(
                    onBackClicked = { finish() },
                    onNoticeItemClicked = { noticeItem ->
                        // Notices without a link open the in-app detail screen
                        val intent = if (noticeItem.url.isEmpty()) {
                            Intent(this, NoticeDetailActivity::class.java).apply {
                                // The detail screen is given only the notice id, under the
                                // "notice_id" key.
                                putExtra("notice_id", noticeItem.id)
                            }
                        } else {
                            Intent(Intent.ACTION_VIEW, Uri.parse(noticeItem.url))
                        }
                        launcher.launch(intent)
                    }
                )
            }
        }
    }
}
