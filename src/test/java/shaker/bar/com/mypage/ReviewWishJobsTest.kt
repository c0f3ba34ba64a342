/*
 * Runs review and wish flows against the test backend and checks both the screen and the backend's
 * stored rows. Compose screens are driven through their semantics tree: composeNode searches each
 * Compose root for a node with a given action and optional text, and compose waits for such a node
 * and invokes its action. relayout remeasures the roots so that new sheet content can be found.
 * rowName scrolls a recycler position into view and returns the first expected name its row shows.
 */
package shaker.bar.com.mypage

import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import shaker.bar.com.order.await
import shaker.bar.com.order.open
import shaker.bar.com.order.waitFor
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import shaker.bar.com.settings.sheetsShown

/** Reviews: sort, report, block the writer, tasting-note keywords. Wish tab: sort. */
@RunWith(AppTestRunner::class)
class ReviewWishJobsTest {
    /**
     * Null texts are dropped rather than turned into the string "null".
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOfNotNull(v.text?.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first of [names] that row [position] of list [id] shows, scrolled into view as a thumb would; waits for the row. */
    private fun Phone.rowName(id: String, position: Int, names: List<String>): String? {
        fun list() = find(id) as RecyclerView
        // Null while no holder is bound for that adapter position, or while its row shows none of
        // the names.
        fun name() = list().findViewHolderForAdapterPosition(position)?.itemView?.let { row -> texts(row).firstOrNull { it in names } }
        // The scroll is repeated on each check, so the position is requested again after the
        // list's data arrives or reorders.
        until(30_000) { list().scrollToPosition(position); name() != null }
        return name()
    }

    /** The first Compose node (merged, as a finger sees it) that has [action] and, if given, shows [text]. */
    private fun <T : Function<Boolean>> Phone.composeNode(action: SemanticsPropertyKey<AccessibilityAction<T>>, text: String?): SemanticsNode? {
        fun walk(n: SemanticsNode): SemanticsNode? {
            // A node's Text is a list, so any one entry may match; with text null, the action
            // alone qualifies the node.
            if (n.config.getOrNull(action) != null && (text == null || n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true)) return n
            // Depth first: a qualifying parent is returned before its children, and the first
            // match in child order wins.
            for (c in n.children) walk(c)?.let { return it }
            return null
        }
        // Only views that are Compose roots are searched, in the order views() yields them.
        return views().filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { walk(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun <T : Function<Boolean>> Phone.compose(action: SemanticsPropertyKey<AccessibilityAction<T>>, text: String?, run: (T) -> Unit): Phone = apply {
        until(20_000) { composeNode(action, text) != null }
        // The node is looked up again after the wait; if it has gone or its action is null, the
        // error carries the screen dump.
        run(composeNode(action, text)?.config?.get(action)?.action ?: error("no '$text' on\n" + screen()))
    }.settle()

    private fun Phone.tapCompose(text: String) = compose(SemanticsActions.OnClick, text) { it() }

    /** Lays the sheet's Compose content out again, as a phone's next frame would (the dialog's view gets no traversal here). */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun Phone.relayout(): Phone = apply {
        // Measures and lays out every Compose root at once, so nodes produced by the new text
        // enter the semantics tree.
        views().filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
    }.settle()

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: the keyword sheet's result list gets the space left below its search field
    fun aTastingNoteKeywordIsSavedWithTheReview() {
        // The purchase of item 104 gives the order list a row offering a review.
        val shopper = Shopper().apply { buy(104, 1, 1) } // 위스키: the writer offers tasting notes
        val phone = shopper.open("evsano://link/order", "PaymentHistoryActivity").await("리뷰 작성").tap("리뷰 작성")
            .waitFor("ReviewWriteFirstStepActivity").tapCompose("좋았어요").tapCompose("다음").waitFor("ReviewWriteActivity")
        (phone.find("rbBig") as RatingBar).rating = 5f
        phone.type("editContent", "체리 향이 진하고 부드러운 위스키예요. 추천합니다.")
        phone.tapCompose("테이스팅 노트 작성하기").tapCompose("+") // Aroma's add chip
        // SetText with no text filter goes to the first node that accepts text; after relayout,
        // the typed keyword shows as a node that can be tapped.
        phone.compose(SemanticsActions.SetText, null) { it(AnnotatedString("체리")) }.relayout().tapCompose("체리").tapCompose("키워드 적용")
        phone.tap("btnRegister").tap("확인").waitFor("PaymentHistoryActivity")
        // last takes the final stored review for this user, so earlier reviews by the same shopper
        // do not affect the check.
        val review = (AppTestRunner.backend.store().rows("reviews") as List<Any>).map { JSONObject(it.toString()) }.last { it.getInt("user_id") == shopper.id }
        assertEquals("체리", review.getJSONObject("review_tasting_note").getJSONArray("aroma").getJSONObject(0).getString("name"))
    }

    @Test
    fun sortingAnItemsReviewsByLowestRatingReordersTheRows() {
        val reviews = listOf("가격 대비 훌륭한 보르도예요.", "무난합니다.") // rated 5 and 3
        val phone = openSignedIn("evsano://link/item/review?item_id=101")
        phone.find(reviews[0])
        assertEquals(reviews[0], phone.rowName("rvReview", 0, reviews))
        phone.tap("btnOrder").tap("별점 낮은순").settle(2000)
        phone.find("별점 낮은순") // the header names the order
        assertEquals(reviews[1], phone.rowName("rvReview", 0, reviews))
        assertEquals(reviews[0], phone.rowName("rvReview", 1, reviews))
    }

    /** Turning the phone over the sort sheet closes it: a restored sheet had neither the orders nor the handler. */
    @Test
    fun theSortSheetClosesWhenThePhoneTurns() {
        val phone = openSignedIn("evsano://link/item/review?item_id=101")
        phone.find("가격 대비 훌륭한 보르도예요.")
        phone.tap("btnOrder").find("별점 낮은순")
        // recreate() rebuilds the activity as a rotation would; the sheet count is read only after
        // settle, so the rebuilt state is in place.
        phone.top!!.recreate()
        assertEquals(0, phone.settle().sheetsShown())
    }

    /** Turning the phone over the report sheet closes it: a restored sheet had neither the reasons nor the listener. */
    @Test
    fun theReportSheetClosesWhenThePhoneTurns() {
        val phone = openSignedIn("evsano://link/item/review?review_id=503")
        phone.find("무난합니다.")
        phone.tap("btnReport").find("리뷰 신고")
        phone.top!!.recreate()
        assertEquals(0, phone.settle().sheetsShown())
    }

    @Test
    fun reportingAReviewReachesTheBackend() {
        val shopper = Shopper()
        val phone = openSignedIn("evsano://link/item/review?review_id=503", shopper)
        phone.find("무난합니다.")
        phone.tap("btnReport").tap("리뷰 신고").tap("btnPositive").settle(2000)
        // Review 503 is looked up by id in the backend store, and the shopper's id must be in its
        // reporters array.
        val review = (AppTestRunner.backend.store().rows("reviews") as List<Any>).map { JSONObject(it.toString()) }.first { it.getInt("id") == 503 }
        val reporters = review.getJSONArray("reporters")
        assertTrue(review.toString(), (0 until reporters.length()).any { reporters.getInt(it) == shopper.id })
    }

    @Test
    fun blockingAReviewsWriterHidesTheirReviews() {
        val shopper = Shopper()
        val phone = openSignedIn("evsano://link/item/review?item_id=101", shopper)
        phone.find("가격 대비 훌륭한 보르도예요.")
        phone.tap((phone.find("rvReview") as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(shaker.bar.com.R.id.btnReport)!!)
        phone.tap("사용자 차단").tap("btnPositive").settle(2000)
        phone.find("사용자를 차단했습니다.")
        // The item's reviews, fetched through the API as the shopper, must count 0 after the
        // block.
        assertEquals(0, JSONObject(shopper.call("GET", "reviews/?item_id=101")).getInt("count"))
    }

    @Test
    fun confirmingTheBlockNoticeDropsTheWritersReviewsFromTheList() {
        val blocked = "가격 대비 훌륭한 보르도예요."
        fun Phone.listed() = views().any { it is TextView && it.text?.toString() == blocked }
        val phone = openSignedIn("evsano://link/item/review?item_id=101")
        phone.find(blocked)
        phone.tap((phone.find("rvReview") as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(shaker.bar.com.R.id.btnReport)!!)
        phone.tap("사용자 차단").tap("btnPositive")
        phone.find("사용자를 차단했습니다.")
        // This second btnPositive closes the block notice, and the list must then drop the review
        // within the wait.
        phone.tap("btnPositive").until(20_000) { !listed() }
        assertTrue("the blocked writer's review is still listed\n" + phone.screen(), !phone.listed())
    }

    /** Reporting a review drops its row; a photo tapped in the row below then opens that review's own photos. */
    @Test
    fun aPhotoBelowAReportedReviewOpensItsOwnPhotos() {
        val reviews = listOf("가격 대비 훌륭한 보르도예요.", "무난합니다.") // the first has a photo
        val phone = openSignedIn("evsano://link/item/review?item_id=101")
        phone.find(reviews[0])
        // Sorted by lowest rating, the review without a photo is row 0 and the one with a photo is
        // row 1.
        phone.tap("btnOrder").tap("별점 낮은순").until(20_000) { rowName("rvReview", 0, reviews) == reviews[1] }
        phone.tap((phone.find("rvReview") as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(shaker.bar.com.R.id.btnReport)!!)
        phone.tap("리뷰 신고").tap("btnPositive")
        phone.find("신고가 접수되었습니다.")
        // Once the reported row is gone, the photo review moves up, so the btnImage found belongs
        // to it.
        phone.tap("btnPositive").until(20_000) { views().none { it is TextView && it.text?.toString() == reviews[1] } }
        phone.tap("btnImage").until { top?.javaClass?.simpleName == "ImageViewerActivity" }
        assertEquals(phone.screen(), "ImageViewerActivity", phone.top?.javaClass?.simpleName)
        val images = phone.top!!.intent.getStringArrayListExtra("ARG_IMAGES")!!
        // The viewer's intent must carry exactly one image, review 501's, the review whose row was
        // tapped.
        assertTrue(images.toString(), images.size == 1 && images[0].endsWith("static/img/review-501.png"))
    }

    @Test
    fun sortingTheWishListByLowPriceReordersTheRows() {
        val names = listOf("샤토 라 포레 보르도 레드", "클라우디 베이 소비뇽 블랑") // 19,900원 and 49,000원
        val shopper = Shopper().withArea()
        // Item 101 is wished before 102, so 102 is the latest; it fills the first product row at
        // position 1, with the header at position 0.
        for (item in listOf(101, 102)) shopper.call("POST", "accounts/users/me/wishlists/", JSONObject().put("item_id", item))
        val phone = mainScreen(shopper).tap("navigation_wish_shaker").settle(3000)
        assertEquals(names[1], phone.rowName("rvWish", 1, names)) // the latest wished first
        (phone.find("rvWish") as RecyclerView).scrollToPosition(0) // back to the header with the sort button
        phone.tap("btnOrder").tap("낮은 가격순").settle(3000)
        // Low price puts the 19,900원 item at position 1 and the 49,000원 item at position 2.
        assertEquals(names[0], phone.rowName("rvWish", 1, names))
        assertEquals(names[1], phone.rowName("rvWish", 2, names))
    }
}
