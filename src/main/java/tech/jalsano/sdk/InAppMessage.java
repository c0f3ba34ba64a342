/*
 * Holds optional intent flags for opening in-app links, which stay null until first set. It
 * forwards the campaign revalidation interval to InAppMessageManager's shared INSTANCE, so that
 * value is stored in the manager rather than here.
 */
package tech.jalsano.sdk;

import tech.jalsano.inapp.InAppMessageManager;

public final class InAppMessage {
    private Integer intentFlagsForInAppLinkOpening;

    public final long getCampaignRevalidationIntervalMillis() {
        return InAppMessageManager.INSTANCE.getCampaignRevalidationIntervalMillis();
    }

    public final Integer getIntentFlagsForInAppLinkOpening() {
        return intentFlagsForInAppLinkOpening;
    }

    public final void setCampaignRevalidationIntervalMillis(long value) {
        InAppMessageManager.INSTANCE.setCampaignRevalidationIntervalMillis(value);
    }

    public final void setIntentFlagsForInAppLinkOpening(int value) {
        intentFlagsForInAppLinkOpening = value;
    }
}
