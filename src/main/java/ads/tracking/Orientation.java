package ads.tracking;

import oc.a_2;
import oc.b_2;

import org.jetbrains.annotations.NotNull;

public enum Orientation implements EnumValue {
    PORTRAIT("PORTRAIT", "PORTRAIT"),
    LANDSCAPE("LANDSCAPE", "LANDSCAPE"),
    UNKNOWN("UNKNOWN", "UNKNOWN");

    private static final a_2 entries = b_2.enumEntries(values());

    @NotNull
    private final String description;

    @NotNull
    private final String value;

    /**
     * Arguments are (value, description), the reverse of field declaration order; both strings
     * match here, so a swap would go unnoticed.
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
    public static a_2 getEntries() {
        return entries;
    }
}
