/*
 * Defines how the length of one page along the scroll axis is computed from density, available
 * size and spacing.
 */
package app.pager;

import org.jetbrains.annotations.NotNull;

public interface MainAxisPageSizeCalculator {

      int calculateMainAxisPageSize(@NotNull f1.e_2 density, int mainAxisAvailableSize, int pageSpacing);

      public static final class Default implements MainAxisPageSizeCalculator {
          public static final int $stable = 0;

          @NotNull
          public static final MainAxisPageSizeCalculator.Default INSTANCE = new MainAxisPageSizeCalculator.Default();

        private Default() {
        }

            @Override
            public int calculateMainAxisPageSize(@NotNull f1.e_2 density, int mainAxisAvailableSize, int pageSpacing) {
                // Density and spacing are ignored, so each page fills the whole axis: 1080
                // available with spacing 16 still gives 1080.
                return mainAxisAvailableSize;
            }
        }
}
