package shaker.bar.com.run

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The phone's Play services, which the host lacks: they answer the advertising id the main screen reads. */
@Implements(AdvertisingIdClient::class)
class PlayServicesAdId {
    companion object {
        @JvmStatic @Implementation
        fun getAdvertisingIdInfo(context: Context) = AdvertisingIdClient.Info("38400000-8cf0-11bd-b23e-10b96e40000d", false)
    }
}
