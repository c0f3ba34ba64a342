package app.ads

/** Video options given by argument name as the player config passes them; same fields as ObleRiaVideoOptions. */
open class AdsVideoOptions(
    startMuted: Boolean = true,
    playCondition: String = ObleRiaVideoOptions.NEST_ADS_PLAY_CONDITION_CUSTOM,
    crossOriginSupported: Boolean = true,
    desiredQuality: String = ObleRiaVideoOptions.NEST_ADS_VIDEO_QUALITY_AUTO,
) : ObleRiaVideoOptions(startMuted, playCondition, crossOriginSupported, desiredQuality)
