/*
 * Screen orientation constants with an UNKNOWN fallback, each exposing equal code and description
 * strings through EnumValue.
 */
package ads.tracking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Orientation implements EnumValue {
    PORTRAIT("PORTRAIT", "PORTRAIT"),
    LANDSCAPE("LANDSCAPE", "LANDSCAPE"),
    UNKNOWN("UNKNOWN", "UNKNOWN");

    /**
     * A shared list of the three constants, built once from values() and returned unchanged by
     * getEntries.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String description;

    @NotNull
    private final String value;

    /**
     * The code comes first and the description second; for LANDSCAPE both getters return
     * LANDSCAPE.
     */
    Orientation(String value, String description) {
        this.value = value;
        this.description = description;
    }

    @Override
    @NotNull
    public String getDescription() {
        return this.description;
    }

    @Override
    @NotNull
    public String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
