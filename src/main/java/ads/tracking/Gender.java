/*
 * Three gender constants, each carrying a code string and a lowercase description through the
 * EnumValue contract.
 */
package ads.tracking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Gender implements EnumValue {
    MALE("MALE", "male"),
    FEMALE("FEMALE", "female"),
    UNKNOWN("UNKNOWN", "unknown");

    /**
     * Built once at class load from values(), so getEntries returns this same shared list on every
     * call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String description;

    @NotNull
    private final String value;

    /**
     * The code comes first and the description second; for FEMALE, getValue returns FEMALE and
     * getDescription returns female.
     */
    Gender(String value, String description) {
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
