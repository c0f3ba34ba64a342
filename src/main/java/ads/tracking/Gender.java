package ads.tracking;

import oc.a_2;
import oc.b_2;

import org.jetbrains.annotations.NotNull;

public enum Gender implements EnumValue {
    MALE("MALE", "male"),
    FEMALE("FEMALE", "female"),
    UNKNOWN("UNKNOWN", "unknown");

    private static final a_2 entries = b_2.enumEntries(values());

    @NotNull
    private final String description;

    @NotNull
    private final String value;

    /**
     * Arguments are (value, description): value is upper-case and description lower-case, e.g.
     * FEMALE gives "FEMALE" and "female".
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
    public static a_2 getEntries() {
        return entries;
    }
}
