package shaker.bar.com.mypage

import android.os.Looper
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.order.await
import shaker.bar.com.order.open
import shaker.bar.com.order.waitFor
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** Writing a review (/order → first step → writer) and where it shows afterwards. */
@RunWith(AppTestRunner::class)
class ReviewWriteTest {
    /** The Compose node (merged, as a finger sees it) that shows [text] and can be tapped. */
    private fun Phone.composeNode(text: String): SemanticsNode? {
        fun walk(n: SemanticsNode): SemanticsNode? {
            if (n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return n
            for (c in n.children) walk(c)?.let { return it }
            return null
        }
        return views().filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { walk(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun Phone.tapCompose(text: String): Phone = apply {
        until(20_000) { composeNode(text) != null }
        val node = composeNode(text) ?: error("no '$text' on\n" + screen())
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }.settle()

    /** Scrolls the review list row by row until [text] shows. */
    private fun Phone.scrollTo(text: String) {
        val rv = find("rvReview") as RecyclerView
        for (i in 0 until rv.adapter!!.itemCount) {
            if (views().any { it is TextView && it.text.toString() == text }) return
            rv.scrollToPosition(i)
            settle(300)
        }
        find(text)
    }

    /** A shopper's new order (item 104) in /order, through the first step (a good service) to the writer. */
    private fun openWriter(): Phone = Shopper().apply { buy(104, 1, 1) }
        .open("evsano://link/order", "PaymentHistoryActivity").await("리뷰 작성").tap("리뷰 작성")
        .waitFor("ReviewWriteFirstStepActivity").tapCompose("좋았어요").tapCompose("다음")
        .waitFor("ReviewWriteActivity")

    @Test
    fun aReviewWrittenFromAnOrderShowsInMyReviewsAndTheItemsList() {
        val text = "스모키하고 부드러운 피니시가 좋아요. 다음에도 살게요."
        val phone = openWriter()
        (phone.find("rbBig") as RatingBar).rating = 5f
        phone.type("editContent", text).tap("btnRegister").tap("확인").waitFor("PaymentHistoryActivity")
        phone.start("evsano://link/my-review").waitFor("ReviewListActivity").find(text)
        phone.start("evsano://link/item/review?item_id=104").waitFor("ReviewListActivity").scrollTo(text)
    }

    /** An edited review's new text comes back to the review page it was edited from and to my reviews behind it. */
    @Test
    fun anEditedReviewsNewTextReachesThePagesBehind() {
        val text = "다시 마셔 보니 더 부드러워요."
        val phone = openSignedIn("evsano://link/my-review", Shopper("winelover", "wine5678")).apply { scrollTo("입문용으로 부드러워요.") }
        phone.start("evsano://link/item/review?review_id=502").settle(4000).tap("btnModify").waitFor("ReviewWriteActivity")
        phone.find("입문용으로 부드러워요.")
        phone.type("editContent", text).tap("btnRegister").tap("확인").waitFor("ReviewDetailActivity").find(text)
        phone.back().waitFor("ReviewListActivity").scrollTo(text)
    }

    @Test
    fun leavingTheWriterKeepsADraftOfTheReview() {
        val text = "초안으로 남겨둘 리뷰입니다."
        val phone = openWriter()
        (phone.find("rbBig") as RatingBar).rating = 4f
        (phone.type("editContent", text).top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // A phone takes a moment to close the screen; the draft is stored meanwhile.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        phone.waitFor("ReviewWriteFirstStepActivity").tapCompose("다음").waitFor("ReviewWriteActivity")
        phone.until(10_000) { (find("editContent") as EditText).text.toString() == text }
        assertEquals(text, (phone.find("editContent") as EditText).text.toString())
    }
}
