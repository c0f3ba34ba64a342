package app.pager;

import G.N_2;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Serves pager content as a single interval covering pageCount entries, all sharing one key
 * function and one content value, and exposes the constructor inputs unchanged.
 */
final class PagerItemProvider extends G.q_2 {
    private final Function1 key;
    private final vc.o_2 pageContent;
    private final int pageCount;

    @NotNull
    private final G.e_2 intervals;

    public PagerItemProvider(@NotNull vc.o_2 pageContent, Function1<? super Integer, ? extends Object> key, int pageCount) {
        this.pageContent = pageContent;
        this.key = key;
        this.pageCount = pageCount;
        N_2 localMutableIntervalList = new N_2();
        // A single PageInterval is sized by pageCount, so no per-page objects are created.
        localMutableIntervalList.addInterval(pageCount, new PageInterval(key, pageContent));
        // The interval list is built once in the constructor, and the fields are final, so a
        // different count or content needs a new provider.
        this.intervals = localMutableIntervalList;
    }

    @Override
    @NotNull
    public G.e_2 getIntervals() {
        return this.intervals;
    }

    @NotNull
    public final vc.o_2 getPageContent() {
        return this.pageContent;
    }

    public final Function1<Integer, Object> getKey() {
        return this.key;
    }

    public final int getPageCount() {
        return this.pageCount;
    }
}
