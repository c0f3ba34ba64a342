package app.resources;

/**
 * Drawable resource ids.
 */
public abstract class DrawableResources {
    /**
     * Drawable resource ids held as int constants. Five are assigned in the static initializer, so
     * they are not compile-time constants: callers read them when the class loads, and they cannot
     * serve as switch case labels. The rest carry initializers on their declarations and are
     * inlined into calling classes, which must be recompiled if a value changes.
     */
    public static final int ic_best_hit_emblem;

    public static final int ic_search_outline;

    public static final int ic_nav_back_outline;

    public static final int vivino_logo;

    public static final int sample1;

    /**
     * The service-type ids come in pairs whose names differ only in a 16 or 18 suffix, and the
     * values within each pair differ by one.
     */
    public static final int ic_servicetype_cu_h16 = 2131231641;

    public static final int ic_servicetype_cu_h18 = 2131231642;

    public static final int ic_servicetype_cubar_h16 = 2131231647;

    public static final int ic_servicetype_cubar_h18 = 2131231648;

    public static final int ic_servicetype_dutyfreeshop_h16 = 2131231657;

    public static final int ic_servicetype_dutyfreeshop_h18 = 2131231658;

    public static final int ic_servicetype_globalshipment_16 = 2131231659;

    public static final int ic_servicetype_globalshipment_18 = 2131231660;

    public static final int ic_servicetype_partner_16 = 2131231662;

    public static final int ic_servicetype_partner_18 = 2131231663;

    public static final int ic_servicetype_shipment_16 = 2131231665;

    public static final int ic_servicetype_shipment_18 = 2131231666;

    public static final int ic_servicetype_store_16 = 2131231668;

    public static final int ic_servicetype_store_18 = 2131231669;

    static {
        // Runs once at class initialization, before any of these five fields can be read.
        ic_best_hit_emblem = 2131231441;
        ic_search_outline = 2131231639;
        ic_nav_back_outline = 2131231598;
        vivino_logo = 2131231928;
        sample1 = 2131231887;
    }
}
