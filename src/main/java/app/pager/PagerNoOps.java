package app.pager;

/**
 * noOp takes no arguments and has no effect.
 */
public abstract class PagerNoOps {
    public static void noOp() {
    }
}
