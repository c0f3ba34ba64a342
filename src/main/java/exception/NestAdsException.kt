package exception

import com.obleria.sdk.model.error.ObleRiaAdError

/** An ad SDK failure carrying its ObleRiaAdError. */
class NestAdsException(val adError: ObleRiaAdError) : Exception(adError.message) {
    val errorCode: Int get() = adError.code
    override val message: String get() = adError.message
}
