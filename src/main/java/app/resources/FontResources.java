package app.resources;

/**
 * Font resource ids.
 */
public abstract class FontResources {
    /**
     * Font resource ids for four weights, assigned in the static initializer, so they are read at
     * class load rather than inlined into callers.
     */
    public static final int pretendard_bold;

    public static final int pretendard_medium;

    public static final int pretendard_regular;

    public static final int pretendard_semibold;

    static {
        // The four values are consecutive.
        pretendard_bold = 2131296256;
        pretendard_medium = 2131296257;
        pretendard_regular = 2131296258;
        pretendard_semibold = 2131296259;
    }
}
