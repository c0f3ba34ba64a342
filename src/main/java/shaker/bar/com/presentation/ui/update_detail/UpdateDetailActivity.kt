/*
 * Shows the detail screen for one notice. The start helper puts the notice id into the intent.
 * onCreate reads the id back, passes it to the view model's assisted factory, and draws the screen
 * inside the app theme. Pressing back closes the activity.
 */
package shaker.bar.com.presentation.ui.update_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.theme.EvsanoTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateDetailActivity : UpdateDetailInjectingActivity() {
    companion object {
        const val NOTICE_ID = "notice_id"

        fun start(context: Context, noticeId: Int) {
            val intent = Intent(context, UpdateDetailActivity::class.java)
            intent.putExtra(NOTICE_ID, noticeId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // When the extra is missing, the id falls back to -1, and that value still goes to the
            // factory unchanged.
            val noticeId = intent.getIntExtra(NOTICE_ID, -1)
            // The assisted factory supplies the notice id when the view model is created
            val viewModel = hiltViewModel<UpdateDetailViewModel, UpdateDetailViewModel.Factory> { factory ->
                factory.create(noticeId)
            }

            // Because OK is set before any finish call, a caller that started this activity for a
            // result gets OK on every exit through back.
            setResult(RESULT_OK)

            EvsanoTheme {
                UpdateDetailScreen(
                    onBackClick = {
                        finish()
                    },
                    model = viewModel
                )
            }
        }
    }
}
