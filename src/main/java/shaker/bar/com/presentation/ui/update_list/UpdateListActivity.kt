/*
 * Hosts the notice-update list screen in Compose and routes each tapped item either to the in-app
 * detail screen or to an external viewer. Both routes go through one activity-result launcher.
 * When the launched screen returns, the launcher tells the view model to clear the "new" flag on
 * every loaded notice. Back navigation simply finishes the activity.
 */
package shaker.bar.com.presentation.ui.update_list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewmodel.compose.viewModel
import shaker.bar.com.presentation.ui.update_detail.UpdateDetailActivity
import app.ui.theme.EvsanoTheme
import app.updatelist.UpdateListScreen

class UpdateListActivity : UpdateListInjectingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val viewModel = viewModel<UpdateListViewModel>()
            // The callback ignores the result code, so returning from any opened item, whether
            // detail or browser, marks all loaded notices as read, not just the one tapped.
            val updateAllNewFlags = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                viewModel.updateAllReadNotice()
            }

            EvsanoTheme {
                UpdateListScreen(
                    onBackClick = {
                        finish()
                    },
                    onItemClick = {
                        if (it.url.isEmpty()) {
                            updateAllNewFlags.launch(
                                Intent(this, UpdateDetailActivity::class.java).apply {
                                    // The detail screen gets only the notice id, under the key
                                    // notice_id, not the whole notice.
                                    putExtra("notice_id", it.id)
                                }
                            )
                        } else {
                            updateAllNewFlags.launch(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(it.url)
                                )
                            )
                        }
                    }
                )
            }
        }
    }
}
