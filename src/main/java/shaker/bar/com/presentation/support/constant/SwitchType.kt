/*
 * Lists beverage filters with an id, Korean label and optional type string.
 */
package shaker.bar.com.presentation.support.constant

enum class SwitchType(val id: Int, val koName: String, val enumType: String?) {

    /**
     * ALL has no type string, so enumType is null.
     */
    ALL(0, "전체", null),
    WHISKY(1, "위스키", "whiskey"),
    WINE(2, "와인", "wine");

}
