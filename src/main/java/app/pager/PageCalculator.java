/*
 * Maps a fling to the page it should settle on. Companion exposes a factory whose atMost validates
 * its count and builds an AtMostPageCalculator.
 */
package app.pager;

import org.jetbrains.annotations.NotNull;

public interface PageCalculator {
      @NotNull
      Factory Companion = Factory.INSTANCE;

      int calculateTargetPage(int startPage, int suggestedTargetPage, float velocity, int pageSize, int pageSpacing);

      final class Factory {

          static final Factory INSTANCE = new Factory();

        private Factory() {
        }

            @NotNull
            public final PageCalculator atMost(int pages) {
                // Negative counts are rejected; 0 is allowed and pins the target to the start
                // page, because both bounds then equal startPage.
                if (!(pages >= 0)) {
                    throw new IllegalArgumentException("pages should be greater than or equal to 0. You have used " + pages + ".");
                }
                return new AtMostPageCalculator(pages);
            }
        }

}
