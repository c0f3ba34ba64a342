/*
 * Holds one key function and one content value for a run of pages. getType delegates to G.p_2.b
 * with this instance.
 */
package app.pager;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PageInterval implements G.q_2.a_2 {
    public static final int $stable = 0;

    private final Function1 key;

    @NotNull
    private final vc.o_2 item;

    /**
     * Only item is marked non-null; key carries no annotation and is stored as given.
     */
    public PageInterval(Function1<? super Integer, ? extends Object> key, @NotNull vc.o_2 item) {

        this.key = key;
        this.item = item;
    }

    @Override
    public Function1<Integer, Object> getKey() {
        return this.key;
    }

    @Override
    @NotNull
    public Function1 getType() {
        return G.p_2.b(this);
    }

    @NotNull
    public final vc.o_2 getItem() {
        return this.item;
    }
}
