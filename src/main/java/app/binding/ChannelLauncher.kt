/*
 * Opens the ChannelIO messenger from an Activity after refreshing its entry-path tags. If the
 * plugin is not booted, it only boots and shows nothing.
 */
package app.binding

import android.app.Activity
import android.content.Context
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import shaker.bar.com.R
import timber.log.Timber

object ChannelLauncher {

    private fun updateTags(from: String, fromURL: String) {
        // addTags runs only inside the removeTags callback, so the new tag is added after both
        // entry-path tags are cleared; an empty from passes null.
        ChannelIO.removeTags(
            mutableListOf("유입경로/상품상세", "유입경로/검색결과")
        ) { _, _ ->
            ChannelIO.addTags(from.ifEmpty { null })
        }

        // Only this entry-path tag also sends a tracking event that carries fromURL.
        if (from == "유입경로/상품상세") {
            ChannelIO.track(
                "상품상세페이지",
                mapOf("URL" to fromURL)
            )
        }
    }

    /**
     * 부팅된 상태면 유입경로 태그를 갱신한 뒤 메신저를 띄우고,
     * 아니면 부팅만 시도한다.
     */
    fun open(context: Context,
             from: String = "",
             fromURL: String = "",
             ) =
        with(context) {
            if (this is Activity) {
                if (ChannelIO.isBooted()) {
                    updateTags(from, fromURL)
                    ChannelIO.showMessenger(this)
                } else {
                    // The messenger does not open here; it opens on a later call, once isBooted
                    // returns true.
                    ChannelIO.boot(BootConfig.create(getString(R.string.channel_plugin_key))) { bootStatus, user ->
                        Timber.i(
                            "retry boot bootStatus > $bootStatus , user > $user"
                        )
                    }
                }
            } else {
                Timber.e("is not activity")
            }
        }
}
