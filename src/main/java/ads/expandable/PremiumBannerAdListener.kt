package ads.expandable

/** What an expandable (premium) banner reports; each callback does nothing unless overridden. */
abstract class PremiumBannerAdListener {
    open fun onCtaButtonClicked() {}
    open fun onAdProfileClicked() {}
    open fun onAdvertiserClicked() {}
    open fun onExpandedAdClicked() {}
    open fun onExpandedAdOpened() {}
    open fun onExpandedAdClosed() {}
    open fun onExpandedAdImpression() {}
    open fun onExpandedAdPositionChanged(x: Int, y: Int, width: Int, height: Int) {}
}
