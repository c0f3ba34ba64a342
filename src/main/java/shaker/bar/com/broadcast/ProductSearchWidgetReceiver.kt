/*
 * Serves a home-screen product search widget built with Glance: it supplies the widget content,
 * refreshes it and turns its button taps into analytics events and deep links. When widgets
 * update, each id not yet stored in private shared preferences fires the setting-complete event
 * once and is then recorded. Every placed widget is then redrawn on an IO coroutine. Tap
 * broadcasts carry an integer button type that picks one tracking call and one link, which opens
 * as a new activity task.
 */
package shaker.bar.com.broadcast

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import analytics.TrackEventUseCase
import app.di.receiver.InjectingWidgetReceiver
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import searchui.ProductSearchWidget
import timber.log.Timber

@AndroidEntryPoint
class ProductSearchWidgetReceiver : InjectingWidgetReceiver() {
    /**
     * The base receiver renders and updates the widget from this instance.
     */
    override val glanceAppWidget: GlanceAppWidget = ProductSearchWidget()

    /**
     * Hilt fills this while the receiver handles a broadcast, before the callbacks below use it.
     */
    @Inject
    lateinit var trackEventUseCase : TrackEventUseCase

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Timber.tag("Test").d("onUpdate: ${appWidgetIds.joinToString(",")}")

        val prefs = context.getSharedPreferences("product_search_widget", Context.MODE_PRIVATE)
        for (appWidgetId in appWidgetIds) {
            // The manager already lists a newly placed id, so ids seen before are kept here and
            // the setting-complete event fires once per new id.
            val oldIds = prefs.getStringSet("widget_ids", null).orEmpty()
            if (!oldIds.contains(appWidgetId.toString())) {
                trackEventUseCase.widgetSettingCompleteEvent()
                prefs.edit().putStringSet("widget_ids", oldIds + appWidgetId.toString()).apply()
            }
            // Each loop pass launches its own coroutine, and each one redraws every placed widget,
            // not just the current id.
            CoroutineScope(Dispatchers.IO).launch {
                val searchWidgetMain = ProductSearchWidget()
                val glanceIds = GlanceAppWidgetManager(context).getGlanceIds(ProductSearchWidget::class.java)
                glanceIds.forEach {
                    Timber.tag("Test").d("onUpdate: $it")
                    searchWidgetMain.update(context, it)
                }
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Timber.tag("Test").d("onDeleted: $appWidgetIds")
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Timber.tag("Test").d("onAppWidgetOptionsChanged: $appWidgetId")
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Timber.tag("Test").d("onReceive: ${intent.action}")
        // Only broadcasts whose action equals this class's canonical name count as taps; other
        // actions are left to the super call.
        if (intent.action == ProductSearchWidgetReceiver::class.java.canonicalName) {
            // A missing extra gives -1, and so does any number outside 0 to 4, which matches no
            // branch and opens nothing.
            when (intent.getIntExtra("button_click_type", -1)) {
                0 -> {
                    trackEventUseCase.widgetSearchClickEvent()
                    openUri(context, Uri.parse("evsano://link/search"))
                }
                1 -> { // 베스트
                    trackEventUseCase.widgetBestClickEvent()
                    openUri(context, Uri.parse("evsano://link/item/best"))
                }
                3 -> {
                    trackEventUseCase.widgetEventClickEvent()
                    openUri(context, Uri.parse("evsano://link/banner/?pageType=0"))
                }
                2 -> {
                    trackEventUseCase.widgetGroupClickEvent()
                    openUri(context, Uri.parse("evsano://link/section?section_id=154"))
                }
                4 -> {
                    trackEventUseCase.widgetPurchaseClickEvent()
                    openUri(context, Uri.parse("evsano://link/order"))
                }
            }
        }
    }

    private fun openUri(context: Context, uri: Uri) {
        val mainIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            // A receiver has no activity task, so NEW_TASK is needed to start one; CLEAR_TOP
            // removes activities above an existing match.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        context.startActivity(mainIntent)
    }
}
