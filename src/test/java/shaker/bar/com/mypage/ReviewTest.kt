package shaker.bar.com.mypage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** Reviews: an item's list and one review (/item/review), the feed (/review/feed), my reviews (/my-review). */
@RunWith(AppTestRunner::class)
class ReviewTest {
    /** Scrolls the list row by row, as a finger would, until [text] shows. */
    private fun Phone.scrollTo(text: String): View {
        val rv = find("rvReview") as RecyclerView
        for (i in 0 until rv.adapter!!.itemCount) {
            views().firstOrNull { it is TextView && it.text.toString() == text }?.let { return it }
            rv.scrollToPosition(i)
            settle(300)
        }
        return find(text)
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

    @Test
    fun myReviewShowsTheSignedInUsersReviews() {
        val phone = openSignedIn("evsano://link/my-review", Shopper("winelover", "wine5678"))
        assertEquals("ReviewListActivity", phone.top?.javaClass?.simpleName)
        phone.scrollTo("입문용으로 부드러워요.")
    }

    @Test
    fun upvotingAReviewCountsIt() {
        val phone = openSignedIn("evsano://link/item/review?review_id=502").tap("btnUpvote")
        assertEquals("1", (phone.find("tvUpvoteCount") as TextView).text.toString().filter { it.isDigit() })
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
