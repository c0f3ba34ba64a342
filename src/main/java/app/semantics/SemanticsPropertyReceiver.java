/*
 * Declares a single generic set method that stores a value under a semantics property key.
 */
package app.semantics;

import org.jetbrains.annotations.NotNull;

public interface SemanticsPropertyReceiver {
   <T> void set(@NotNull SemanticsPropertyKey key, T value);
}
