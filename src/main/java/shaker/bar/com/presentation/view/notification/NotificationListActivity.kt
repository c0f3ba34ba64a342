/*
 * Shows a paged list of notifications, marks tapped items as read and opens their deep links.
 * Flows from NotificationListViewModel drive the adapter, the progress indicator, the empty-state
 * text and the nudge view. A scroll listener asks for the next page when the last row is reached.
 * Each time the view-loaded flag turns true while the screen is resumed, the screen sends a view
 * analytics event and asks the view model whether to nudge the user. That decision uses the push
 * permission, the advertising consent and whether any notification exists. onCreate calls setView,
 * which attaches the adapter and scroll listener, before observeState starts collecting.
 */
package shaker.bar.com.presentation.view.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import domain.Notification
import shaker.bar.com.R
import shaker.bar.com.presentation.view.setting.noti.NotiSettingActivity
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener

class NotificationListActivity : BaseNotificationListActivity(R.layout.notify_list) {

    companion object {
        fun start(activity: FragmentActivity) {
            val intent = Intent(activity, NotificationListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getPageType2(): String = "푸시알림 내역 페이지"

    private val viewModel by viewModels<NotificationListViewModel>()
    /**
     * Built on first use. Its listener sends item clicks to analytics and then to
     * handleNotificationClick, and sends the settings action to NotiSettingActivity.
     */
    private val adapter by lazy { createAdapter(this@NotificationListActivity) }

    private fun createAdapter(activity: NotificationListActivity) = NotificationAdapter(object : NotificationAdapter.NotificationListener {
        override fun moveNotificationSetting() {
            activity.moveToNotificationSetting()
        }

        override fun onItemClick(item: Notification) {
            activity.viewModel.sendAlarmHistoryListClickEvent(item.title, item.message, item.deepLinkUrl)
            activity.handleNotificationClick(item)
        }
    })

    private fun isNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(this@NotificationListActivity).areNotificationsEnabled()

    private fun moveToNotificationSetting() {
        NotiSettingActivity.start(this@NotificationListActivity)
    }

    /**
     * An unread item is marked read in the adapter first, so the row updates at once, and then the
     * read is sent to the view model. Already-read items skip both steps.
     */
    private fun handleNotificationClick(notification: Notification) {
        if (notification.isRead.not()) {
            adapter.setReadItem(notification.id)
            viewModel.readNotification(notification.id)
        }

        // An empty deepLinkUrl only marks the item read and opens nothing.
        if (notification.deepLinkUrl.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(notification.deepLinkUrl))
            startActivity(intent)
        }
    }

    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Only downward scrolls can trigger paging, so upward or zero-distance scrolls return
            // early.
            if (dy <= 0) return

            // Load the next page once the last item is visible and no request is running
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            val totalItemCount = adapter.itemCount
            val hasMore = viewModel.page != null
            val enablePaging = viewModel.progress.value.not()
            // With 20 items, paging happens only when the last visible position is 19, page is
            // non-null and progress is false. A position of -1, meaning no visible row, never
            // pages.
            val paging = lastVisibleItem >= 0 && lastVisibleItem == totalItemCount - 1 && hasMore && enablePaging

            if (paging.not()) return
            viewModel.fetchNotifications()
        }
    }

    private fun observeNudgeEvent() {
        lifecycleScope.launch {
            // Reads the system notification setting at the moment of the call, so a change made in
            // settings shows up on the next evaluation.
            val completedPush = isNotificationEnabled()
            val isAdvertiseAgreed = viewModel.isAdvertise()

            viewModel.handleNudgeEvent(
                isPushEnabled = completedPush,
                isAdvertise = isAdvertiseAgreed,
                hasNotification = adapter.hasNotification(),
                hasMovedToSettingsPage = viewModel.hasMovedToSettingsPage
            )
        }
    }

    private fun observeState() {
        repeatOnCreated { viewModel.error.collectLatest { processError(it) } }
        repeatOnCreated { viewModel.progress.collectLatest { binding.progress.isVisible = it } }
        // Collects again on every resume, so the view event and the nudge check run again after
        // returning from another screen. collectLatest cancels unfinished handling if the flag
        // emits again.
        repeatOnResumed {
            viewModel.isViewEventLoaded.collectLatest { isLoaded ->
                if (isLoaded) {
                    val completedPush = isNotificationEnabled()
                    val isAdvertiseAgreed = viewModel.isAdvertise()

                    viewModel.sendAlarmHistoryViewEvent(isPush = completedPush, isAdvertise = isAdvertiseAgreed, hasValue = adapter.hasNotification())
                    observeNudgeEvent()
                }
            }
        }
        repeatOnCreated {
            viewModel.notifications.collectLatest { items ->
                adapter.addItem(items)
                // The list and the empty message are always shown as opposites, based on
                // adapter.hasNotification after each emission.
                binding.rvNotify.isVisible = adapter.hasNotification()
                binding.tvEmptyMessage.isVisible = adapter.hasNotification().not()
            }
        }

        repeatOnCreated {
            // Only UpdateNudgeView and MoveSettingPage are acted on, and every other event is
            // ignored.
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is NotificationListViewModel.NudgeEvent.UpdateNudgeView -> adapter.setPushEnabled(enabled = event.isPushEnabled)
                    is NotificationListViewModel.NudgeEvent.MoveSettingPage -> moveToNotificationSetting()
                    else -> Unit
                }
            }
        }
    }

    private fun setClickListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener(::onBackButtonClick)
        binding.toolbar.btnAction.setOnSingleClickListener(::onActionButtonClick)
    }

    private fun onBackButtonClick(view: View) = finish()
    private fun onActionButtonClick(view: View) = moveToNotificationSetting()

    private fun showGuideSheetIfNeeded() {
        lifecycleScope.launch {
            // Returns only when the check yields false. Otherwise the flag is recorded through
            // setShowGuideBottomSheet before the dialog is shown.
            if (viewModel.isShowGuideBottomSheet() == false) return@launch
            viewModel.setShowGuideBottomSheet()
            val dialog = ConfirmDialog.newInstance()
            dialog.show(supportFragmentManager, "NotificationGuideBottomSheetDialog")
        }
    }

    private fun setView() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // System back is ignored while viewModel.isSaving is true. The toolbar back button
                // calls finish directly without this check.
                if (viewModel.isSaving) return
                finish()
            }
        })

        binding.toolbar.btnAction.apply {
            isVisible = true
            setImageResource(R.drawable.ic_setting_write)
        }

        binding.rvNotify.apply {
            // The qualified this is needed because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@NotificationListActivity.adapter
            addOnScrollListener(createScrollListener())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        setClickListeners()
        observeState()
        showGuideSheetIfNeeded()
    }
}
