/*
 * Send states that ActionLogDaoImpl stores by name; the entries field exposes the constants as
 * Kotlin EnumEntries.
 */
package ads.cache;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SendState {
  NOT_SENT,
  SENT
  ;

  private static final EnumEntries<SendState> entries = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries<SendState> getEntries() {
    return entries;
  }
}
