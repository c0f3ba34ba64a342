package app.ads

import com.obleria.sdk.model.error.ObleRiaAdError

/**
 * Callbacks for ad lifecycle events
 */
abstract class AdListener {
    /**
     * Called when the ad is loaded
     */
    open fun onAdLoaded() {
    }

    /**
     * Called when the ad fails to load
     */
    open fun onAdFailedToLoad(error: ObleRiaAdError) {
    }

    /**
     * Called when the ad is opened
     */
    open fun onAdOpened() {
    }

    /**
     * Called when the ad is closed
     */
    open fun onAdClosed() {
    }

    /**
     * Called when an ad click is detected
     */
    open fun onAdClicked() {
    }

    /**
     * Called when an impression is recorded
     */
    open fun onAdImpression() {
    }
}
