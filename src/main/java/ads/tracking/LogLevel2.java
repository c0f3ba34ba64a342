/*
 * Six log levels from FATAL to VERBOSE, each exposing identical code and description strings
 * through EnumValue.
 */
package ads.tracking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LogLevel2 implements EnumValue {
    FATAL("FATAL", "FATAL"),
    ERROR("ERROR", "ERROR"),
    WARN("WARN", "WARN"),
    INFO("INFO", "INFO"),
    DEBUG("DEBUG", "DEBUG"),
    VERBOSE("VERBOSE", "VERBOSE");

    /**
     * Created once at class load; getEntries hands back this shared list in declaration order,
     * with FATAL first and VERBOSE last.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String description;

    @NotNull
    private final String value;

    /**
     * The code comes first and the description second; here both are equal, so for WARN both
     * getValue and getDescription return WARN.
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
    public static EnumEntries getEntries() {
        return entries;
    }
}
