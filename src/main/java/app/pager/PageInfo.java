/*
 * Read-only view of one laid-out page: its index, offset and non-null key.
 */
package app.pager;

import org.jetbrains.annotations.NotNull;

public interface PageInfo {
      int getIndex();

      int getOffset();

      @NotNull
      Object getKey();
}
