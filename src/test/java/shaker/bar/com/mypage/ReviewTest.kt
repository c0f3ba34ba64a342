/*
 * Opens review links on a signed-in main screen and checks, by the exact texts shown, which
 * reviews each list or page holds and where its buttons lead. scrollTo searches rvReview one
 * position at a time. texts gathers every TextView under a row so a row can be matched by its
 * review. The upvote and block test stacks the feed, the item list and the review page, so its
 * checks depend on back() reaching the screen below.
 */
package shaker.bar.com.mypage

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import shaker.bar.com.R
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** Reviews: an item's list and one review (/item/review), the feed (/review/feed), my reviews (/my-review). */
@RunWith(AppTestRunner::class)
class ReviewTest {
    /** Scrolls the list row by row, as a finger would, until [text] shows. */
    private fun Phone.scrollTo(text: String): View {
        // The loop bound comes from the adapter's item count once, at the start, so rows added
        // later are not visited; the list must already have an adapter.
        val rv = find("rvReview") as RecyclerView
        for (i in 0 until rv.adapter!!.itemCount) {
            // This runs before each scroll, so text already on screen returns at once without
            // moving the list.
            views().firstOrNull { it is TextView && it.text.toString() == text }?.let { return it }
            rv.scrollToPosition(i)
            settle(300)
        }
        return find(text)
    }

    /**
     * Walks depth first, so a row's texts come in layout order; views that are neither TextView
     * nor ViewGroup add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun itemReviewListShowsTheItemsReviews() {
        val phone = openSignedIn("evsano://link/item/review?item_id=101")
        assertEquals("ReviewListActivity", phone.top?.javaClass?.simpleName)
        phone.scrollTo("가격 대비 훌륭한 보르도예요.")
        phone.scrollTo("무난합니다.")
    }

    @Test
    fun feedShowsEveryonesReviews() {
        val phone = openSignedIn("evsano://link/review/feed")
        assertEquals("ReviewFeedListActivity", phone.top?.javaClass?.simpleName)
        phone.find("무난합니다.") // the newest
    }

    /** A review's photo tapped in the feed opens that review's photos in the viewer. */
    @Test
    fun aFeedPhotoOpensThatReviewsPhotos() {
        val phone = openSignedIn("evsano://link/review/feed")
        phone.scrollTo("가격 대비 훌륭한 보르도예요.")
        // Looks only at rows currently laid out (childCount), not at the adapter, so it returns
        // null until the review's row is on screen.
        fun photo() = (phone.find("rvReview") as RecyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .firstOrNull { "가격 대비 훌륭한 보르도예요." in it.texts() }?.findViewById<View>(R.id.viewPhoto)
        phone.until { photo() != null }.tap(photo()!!).until { top?.javaClass?.simpleName == "ImageViewerActivity" }
        assertEquals(phone.screen(), "ImageViewerActivity", phone.top?.javaClass?.simpleName)
        val images = phone.top!!.intent.getStringArrayListExtra("ARG_IMAGES")!!
        // endsWith keeps the check independent of the host the image path is served from.
        assertTrue(images.toString(), images.size == 1 && images[0].endsWith("static/img/review-501.png"))
    }

    @Test
    fun myReviewShowsTheSignedInUsersReviews() {
        val phone = openSignedIn("evsano://link/my-review", Shopper("winelover", "wine5678"))
        assertEquals("ReviewListActivity", phone.top?.javaClass?.simpleName)
        phone.scrollTo("입문용으로 부드러워요.")
    }

    @Test
    fun upvotingAReviewCountsIt() {
        val phone = openSignedIn("evsano://link/item/review?review_id=502").tap("btnUpvote")
        // Non-digits are stripped from the label, so surrounding words do not matter; one upvote
        // must read as 1.
        assertEquals("1", (phone.find("tvUpvoteCount") as TextView).text.toString().filter { it.isDigit() })
    }

    /** A review page's upvote reaches the item's list behind; blocking its writer shows the notice, closes the page and the feed drops the writer's reviews. */
    @Test
    fun theReviewPagesUpvoteAndBlockReachTheListsBehind() {
        // The feed is opened first so it stays at the bottom of the stack, under the item list and
        // the review page, where the block is later checked.
        val phone = openSignedIn("evsano://link/review/feed").apply { find("무난합니다.") }
        phone.start("evsano://link/item/review?item_id=101").settle(4000).scrollTo("무난합니다.")
        fun row() = (phone.find("rvReview") as RecyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.first { r -> r.texts().contains("무난합니다.") } }
        // The upvote is made on review 503's own page, and back() returns to the item list, whose
        // row must then pick up the count.
        phone.start("evsano://link/item/review?review_id=503").settle(4000).tap("btnUpvote").back()
        phone.until(10_000) { "1명" in row().texts() }
        assertTrue(row().texts().toString(), "1명" in row().texts())
        phone.start("evsano://link/item/review?review_id=503").settle(4000).tap("btnReport").tap("사용자 차단").tap("btnPositive")
        assertTrue(ShadowDialog.getShownDialogs().any { "사용자를 차단했습니다." in it.window!!.decorView.texts() })
        // After the block notice the review page closes to the item list; one more back() must
        // reach the feed, which must no longer show the blocked writer's review.
        phone.until(10_000) { top?.javaClass?.simpleName == "ReviewListActivity" }.back().until(10_000) { views().none { it is TextView && it.text.toString() == "무난합니다." } }
        assertEquals("ReviewFeedListActivity", phone.top?.javaClass?.simpleName)
        assertTrue(phone.screen(), phone.views().none { it is TextView && it.text.toString() == "무난합니다." })
    }

    @Test
    fun modifyOpensTheWriterWithTheReview() {
        val phone = openSignedIn("evsano://link/item/review?review_id=502", Shopper("winelover", "wine5678"))
        assertEquals("ReviewDetailActivity", phone.top?.javaClass?.simpleName)
        phone.find("입문용으로 부드러워요.")
        phone.tap("btnModify").until { top?.javaClass?.simpleName == "ReviewWriteActivity" }
        assertEquals("ReviewWriteActivity", phone.top?.javaClass?.simpleName)
        phone.find("입문용으로 부드러워요.")
    }
}
