/*
 * Contract for enums that expose a stored code string and a readable description.
 */
package ads.tracking;

import org.jetbrains.annotations.NotNull;

public interface EnumValue {
    @NotNull
    String getDescription();

    @NotNull
    String getValue();
}
