/*
 * Names the kinds of ad impression and click events, with no strings attached to the constants.
 */
package ads.tracking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TrackingEvent2 {
    Impression,
    ImageImpression,
    VideoImpression,
    HintAssetClick,
    ImageClick,
    VideoClick,
    CtaClick,
    Click;

    /**
     * Built once from values(); getEntries returns all eight constants in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
