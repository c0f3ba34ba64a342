/*
 * Ids are ints passed to ViewDataBinding.setVariable; _all, 0, stands for every variable, and the
 * rest follow sorted name order.
 */
package shaker.bar.com;

/** Variable ids of the app's bindings (normally generated), in the order the data-binding mapper names them. */
public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int address = 2;
    public static final int autoCompleteAdapter = 3;
    public static final int bannerAdapter = 4;
    public static final int bestProductAdapter = 5;
    public static final int button = 6;
    public static final int count = 7;
    public static final int hint = 8;
    public static final int imageURL = 9;
    public static final int isEnabled = 10;
    public static final int isItemReview = 11;
    public static final int isLogin = 12;
    public static final int isNewReview = 13;
    public static final int item = 14;
    public static final int keyword = 15;
    public static final int message = 16;
    public static final int radius = 17;
    public static final int ratio = 18;
    public static final int recentlyProductAdapter = 19;
    public static final int review = 20;
    public static final int reviewType = 21;
    public static final int searchRecentlyKeywordAdapter = 22;
    public static final int seller = 23;
    public static final int title = 24;
    public static final int view = 25;
    /**
     * viewModel and viewmodel differ only in case, so each gets its own id; the uppercase one
     * sorts first.
     */
    public static final int viewModel = 26;
    public static final int viewmodel = 27;
    /**
     * ActivityProductDetailBinding.setVariable refuses every id, so setVariable(BR.vm, x) returns
     * false there; setVm stores the model instead.
     */
    public static final int vm = 28;
}
