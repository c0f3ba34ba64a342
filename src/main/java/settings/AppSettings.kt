/*
 * Opens the system app-details settings page for this app, addressing it with a package: URI built
 * from its package name.
 */
package settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppSettings {

    /** 앱 정보(설정) 화면 이동 */
    fun openAppSetting(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
        )
    }
}
