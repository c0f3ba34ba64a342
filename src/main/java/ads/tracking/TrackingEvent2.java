package ads.tracking;

import oc.a_2;
import oc.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * Inserting or reordering constants shifts ordinal() for every later constant.
 */
public enum TrackingEvent2 {
    Impression,
    ImageImpression,
    VideoImpression,
    HintAssetClick,
    ImageClick,
    VideoClick,
    CtaClick,
    Click;

    private static final a_2 entries = b_2.enumEntries(values());

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }
}
