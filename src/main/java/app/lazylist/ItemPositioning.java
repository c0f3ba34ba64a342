/*
 * Strategies that give the pixel offset at which an item should rest inside a container, used when
 * computing snap distances. Two singleton strategies are defined, center and start, and both
 * ignore the item index and the item count.
 */
package app.lazylist;

import org.jetbrains.annotations.NotNull;

public interface ItemPositioning {
    int position(int size, int itemSize, int containerStartPadding, int containerEndPadding, int itemIndex, int totalItems);

    final class CenterAlignment implements ItemPositioning {
        public static final int $stable = 0;
        @NotNull
        public static final ItemPositioning.CenterAlignment INSTANCE = new ItemPositioning.CenterAlignment();

        private CenterAlignment() {
        }

        @Override
        public int position(int size, int itemSize, int containerStartPadding, int containerEndPadding, int itemIndex, int totalItems) {
            // Centers within the padded span. For example, size 100 with paddings 10 and 10 and
            // item 20 gives 80/2 - 20/2 = 30, and integer division rounds toward zero.
            return (size - containerStartPadding - containerEndPadding) / 2 - itemSize / 2;
        }

        @NotNull
        public String toString() {
            return "Center";
        }
    }

    final class StartAlignment implements ItemPositioning {
        public static final int $stable = 0;
        @NotNull
        public static final ItemPositioning.StartAlignment INSTANCE = new ItemPositioning.StartAlignment();

        private StartAlignment() {
        }

        @Override
        public int position(int size, int itemSize, int containerStartPadding, int containerEndPadding, int itemIndex, int totalItems) {
            // Always zero, so the item rests at the start whatever the padding.
            return 0;
        }

        @NotNull
        public String toString() {
            return "Start";
        }
    }
}
