package shaker.bar.com.shop

import android.widget.TextView
import shaker.bar.com.run.Phone

internal fun texts(phone: Phone) = phone.views().mapNotNull { (it as? TextView)?.text?.toString() }

/** The link is followed while the app runs (a signed-out user: on the login screen the main screen opened). */
internal fun open(link: String): Phone =
    Phone().start().until { top?.javaClass?.simpleName == "LoginPlatformActivity" }.start(link).settle(6000)
