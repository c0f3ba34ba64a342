/*
 * Shows the details of one notice. start puts the notice id into the intent, and onCreate reads it
 * back. It passes the id through the assisted factory to build the view model, then renders
 * NoticeDetailScreen with that model inside the app theme.
 */
package shaker.bar.com.presentation.ui.notice_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.theme.EvsanoTheme

class NoticeDetailActivity : BaseNoticeDetailActivity() {
    companion object {
        const val NOTICE_ID = "notice_id"

        fun start(context: Context, id: Int) {
            val intent = Intent(context, NoticeDetailActivity::class.java)
            intent.putExtra(NOTICE_ID, id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // If the extra is missing, the id is -1, and that value still goes to the factory.
            val noticeId = intent.getIntExtra(NOTICE_ID, -1)
            val viewModel = hiltViewModel<NoticeDetailViewModel, NoticeDetailViewModel.NoticeDetailViewModelFactory>(
                creationCallback = { factory -> factory.create(noticeId) }
            )

            // RESULT_OK is set before the outcome of loading is known, and the back action only
            // finishes the activity.
            setResult(RESULT_OK)
            EvsanoTheme {
                NoticeDetailScreen(
                    onBackClick = ::finish,
                    model = viewModel
                )
            }
        }
    }
}
