/*
 * Shows the user's store-opening alarm history in a RecyclerView, loaded through the view model
 * when the screen is created, with an empty-text view when nothing is left. Tapping an item's off
 * control opens a confirmation dialog. Confirming sends that item's id to the view model, and a
 * successful update removes the item from the adapter. Three flows are collected separately:
 * errors, the loaded list and per-item updates. A banner asking the user to enable notifications
 * is re-evaluated on every resume.
 */
package shaker.bar.com.presentation.view.alarm

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.prefs.AppPreferences as SharedPrefManager
import settings.AppSettings as AppSettingNavigator
import ok.OpenAlarmHistoryBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showDialog
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import alarm.AlarmHistoryData.AlarmHistoryItem
import app.domain.model.Resource

@AndroidEntryPoint
class OpenAlarmHistoryActivity : BaseOpenAlarmHistoryActivity<OpenAlarmHistoryBinding>(R.layout.activity_open_alarm_history) {

    private val viewModel: OpenAlarmHistoryViewModel by viewModels()
    /**
     * Lazy initialization lets this read adapterClickListener even though that listener is
     * declared below it.
     */
    private val adapter by lazy { OpenAlarmHistoryAdapter(adapterClickListener) }
    private val adapterClickListener by lazy {
        object : OpenAlarmHistoryAdapter.AlarmItemClickListener {
            override fun clickOffAlarm(item: AlarmHistoryItem) {
                // Only the negative button runs the removal. The positive button just dismisses
                // the dialog.
                showDialog(
                    "알림을 해제하면 내역에서 삭제됩니다.",
                    positiveButton = "닫기",
                    negativeFunction = { item.fetchStoresForAlarm() },
                    negativeButton = "해제하기",
                )
            }

            override fun clickOpenStore(id: Int) {
                SellerActivity.start(binding.root.context, id)
            }
        }
    }

    override fun getPageType2(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewClickListeners()
        observeViewModel()
        fetchOpenStores()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the banner updates after the user returns from system
        // settings having changed notification permission.
        refreshNotificationAlert()
    }

    private fun refreshNotificationAlert() {
        val enabled = NotificationManagerCompat
            .from(binding.root.context.applicationContext)
            .areNotificationsEnabled()

        // The close button only hides the banner until the next resume, which shows it again while
        // notifications are still disabled.
        binding.layoutNotificationAlert.visibility =
            if (enabled) View.GONE
            else View.VISIBLE
    }

    private fun fetchOpenStores() = viewModel.fetchPickupOpenStores()

    private fun AlarmHistoryItem.fetchStoresForAlarm() = viewModel.fetchPickupOpenStores(id)

    private fun setViewClickListeners() = binding.apply {
        layoutToolbar.btnBack.setOnSingleClickListener { finish() }
        btnNotificationSettingClose.setOnSingleClickListener {
            layoutNotificationAlert.visibility = View.GONE
        }
        btnNotificationSettingOpen.setOnSingleClickListener {
            AppSettingNavigator.openAppSetting(binding.root.context)
        }
    }

    private fun observeViewModel() {
        repeatOnCreated {
            viewModel.error.collectLatest { processError(it) }
        }
        repeatOnCreated {
            viewModel.openStores.collectLatest { res ->
                if (res is Resource.Success) {
                    val displays = res.data.openAlarms
                    when (displays.isEmpty()) {
                        true -> showEmptyView()
                        false -> showOpenAlarms(displays)
                    }
                }
            }
        }
        repeatOnCreated {
            viewModel.updateOpenStore.collectLatest { res ->
                if (res is Resource.Success) {
                    // The item count is checked after the deletion, so removing the last item
                    // switches to the empty view.
                    adapter.deleteItem(res.data)
                    if (adapter.itemCount == 0) showEmptyView()
                }
            }
        }
    }

    @Inject
    lateinit var sharedPrefManager: SharedPrefManager

    /**
     * This only reveals the empty text. The adapter's items and the RecyclerView are left
     * unchanged.
     */
    private fun showEmptyView() {
        binding.tvEmpty.visibility = View.VISIBLE
    }

    private fun showOpenAlarms(items: List<AlarmHistoryItem>) {
        binding.tvEmpty.visibility = View.GONE
        adapter.setItems(items)
        // The adapter is attached only when a non-empty list arrives, and it is re-attached on
        // each later load.
        binding.recyclerView.adapter = adapter
    }

}
