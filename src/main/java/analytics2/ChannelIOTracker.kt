/*
 * Connects the ChannelIO plugin to the AnalyticsTracker interface for user identity only: every
 * event method is an empty stub. init keeps the context only when it is an Application,
 * initializes ChannelIO and boots it with the plugin key unless it is already booted. setUser
 * boots again with a config that carries the username as member id, Korean language and a profile
 * of name, phone and payment and referrer properties. When the user is null, that config has no
 * profile. setUser reads the lateinit context, so it needs an earlier init with an Application.
 */
package analytics2

import shaker.bar.com.R
import android.app.Application
import android.content.Context
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.model.Profile
import com.dordavel.channel.plugin.android.open.model.User
import com.dordavel.channel.plugin.android.open.option.Language
import account.dto.UserProfile
import timber.log.Timber.Forest

class ChannelIOTracker : AnalyticsTracker {

    /**
     * Set only by init when it is given an Application; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    private fun logBootStatus(bootStatus: BootStatus, user: User?) {
        Forest.i("login bootStatus > $bootStatus , user > $user")
    }

    override fun init(context: Context) {
        // A non-Application context is ignored entirely, which leaves context unset and ChannelIO
        // uninitialized.
        if (context is Application) {
            this.context = context

            ChannelIO.initialize(context)

            Forest.i("isBooted > ${ChannelIO.isBooted()}")
            if (!ChannelIO.isBooted()) {
                ChannelIO.boot(BootConfig.create(context.getString(R.string.channel_pluging_key)))
            }
        }
    }

    override fun viewEvent(eventName: String) {}

    override fun viewEvent(eventName: String, properties: List<Pair<String, Any?>>) {}

    override fun clickEvent(eventName: String) {}

    override fun clickEvent(eventName: String, properties: List<Pair<String, Any?>>) {}

    override fun track(eventName: String, properties: List<Pair<String, Any?>>) {}

    override fun setUser(user: UserProfile?) {
        val bootConfig = BootConfig.create(context.getString(R.string.channel_pluging_key)).apply {
            memberId = user?.username
            language = Language.KOREAN

            profile = if (user != null) Profile.create().apply {
                name = user.name
                mobileNumber = user.phone
                setProperty("last_payment_admin_url", user.lastPaymentAdminUrl)
                setProperty("referrer_code", user.referrer)
                setProperty("total_payment_amount", user.totalPaymentAmount)
            } else null
        }

        // The callback only logs the boot status and the returned user.
        ChannelIO.boot(bootConfig) { bootStatus, user ->
            logBootStatus(bootStatus, user)
        }
    }
}
