package ads.tracking;

import oc.a_2;
import oc.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * Constants run from most to least severe; declaration order fixes ordinal() and compareTo
 * results.
 */
public enum LogLevel2 implements EnumValue {
    FATAL("FATAL", "FATAL"),
    ERROR("ERROR", "ERROR"),
    WARN("WARN", "WARN"),
    INFO("INFO", "INFO"),
    DEBUG("DEBUG", "DEBUG"),
    VERBOSE("VERBOSE", "VERBOSE");

    private static final a_2 entries = b_2.enumEntries(values());

    @NotNull
    private final String description;

    @NotNull
    private final String value;

    /**
     * For every level, value and description are the same string.
     */
    LogLevel2(String value, String description) {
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
