/*
 * Runs the first review step in Compose by reading the Order from the intent and showing the
 * stateful screen backed by a Hilt view model. When the view model emits product review input, it
 * launches ReviewWriteActivity through a result launcher. A successful result from that step is
 * passed back with its order id, and this activity then finishes. Callers build the launch intent
 * with createIntent, so the order sits under ARG_ORDER.
 */
package shaker.bar.com.presentation.view.review.write

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.order.Order
import shaker.bar.com.presentation.dialog.WebViewDialog
import app.ui.theme.EvsanoTheme
import app.util.showDialog

class ReviewWriteFirstStepActivity : ReviewWriteFirstStepActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val viewModel = hiltViewModel<ReviewWriteFirstStepViewModel>()

            // Android 13 and later use the typed getter, while older versions read the extra
            // untyped and cast it, so a missing or non-Order extra yields null.
            val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(ARG_ORDER, Order::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(ARG_ORDER) as? Order
            }

            val takePicture =
                rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    // Results other than RESULT_OK are ignored, which leaves this screen open.
                    if (it.resultCode == RESULT_OK) {
                        // A missing extra defaults to -1, and any negative id becomes null before
                        // it is passed back to the caller.
                        val orderId = it.data?.getIntExtra("order_id", -1)?.takeIf {
                            it > -1
                        }
                        setResult(RESULT_OK, Intent().apply {
                            putExtra("order_id", orderId)
                        })
                        finish()
                    }
                }

            // Keyed on Unit, so collection starts once while this content stays composed, and
            // emitted inputs are dropped when there is no order.
            LaunchedEffect(Unit) {
                viewModel.navigateToProductReviewInput.collect { input ->
                    order?.let {
                        ReviewWriteActivity.startReviewCreateActivity(this@ReviewWriteFirstStepActivity, takePicture, it, input)
                    }
                }
            }

            EvsanoTheme {
                ReviewWriteFirstStepStatefulScreen(
                    onBackPress = {
                        order?.let {
                            // Saves the service experience input under the order id before the
                            // leave dialog appears, whichever button the user then picks.
                            viewModel.onSaveServiceExperienceInput(it.id)
                        }
                        this@ReviewWriteFirstStepActivity.showDialog(
                            "리뷰 작성을 그만할까요?",
                            "소중한 리뷰를 작성해주시면 더 나은 예시앱을 만드는 데 큰 도움이 됩니다.",
                            positiveButton = "그만하기",
                            negativeButton = "계속 작성하기",
                            positiveFunction = { finish() }
                        )
                    },
                    onClickReviewPolicy = {
                        WebViewDialog().showReviewPolicyDialog(this@ReviewWriteFirstStepActivity)
                    },
                    modifier = Modifier.fillMaxSize(),
                    viewModel = viewModel
                )
            }
        }
    }

    companion object {
        const val ARG_ORDER = "arg_order"

        fun createIntent(context: Context, order: Order): Intent {
            return Intent(context, ReviewWriteFirstStepActivity::class.java).apply {
                putExtra(ARG_ORDER, order)
            }
        }
    }
}
