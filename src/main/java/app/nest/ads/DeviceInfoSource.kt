package app.nest.ads

import ads.tracking.Orientation
import com.obleria.sdk.model.Secure

/** Device fields sent with each ad request. */
interface DeviceInfoSource {
    val appVersion: String
    val adid: String?
    val carrier: String
    val country: String
    val cuid: String
    val deviceBrand: String
    val deviceModel: String
    val deviceOrientation: Orientation
    val language: String
    val lat: Boolean
    val network: String
    val os: String
    val screen: String
    val screenHeight: Int
    val screenWidth: Int
    val sdkVersion: String
    val secure: Secure
}

/** User fields the app gives with an ad request. */
interface UserInfoSource {
    var loginId: String?
    var gender: ads.tracking.Gender
    var age: Int?
}
