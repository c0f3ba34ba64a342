package app.resources;

/**
 * String resource ids.
 */
public abstract class StringResources {
    /**
     * String resource ids whose names mark them as descriptions for images and icons. All five are
     * set in the static initializer, so they are not compile-time constants and cannot be used as
     * switch case labels.
     */
    public static final int desc_emblem_image;

    public static final int desc_nav_back_icon;

    public static final int desc_product_image;

    public static final int desc_search_icon;

    public static final int desc_service_tag_icon;

    static {
        desc_emblem_image = 2132017596;
        desc_nav_back_icon = 2132017598;
        desc_product_image = 2132017599;
        desc_search_icon = 2132017600;
        desc_service_tag_icon = 2132017601;
    }
}
