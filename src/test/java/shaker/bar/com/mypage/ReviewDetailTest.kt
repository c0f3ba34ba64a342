package shaker.bar.com.mypage

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner

/** One review (/item/review?review_id=) with its photos. */
@RunWith(AppTestRunner::class)
class ReviewDetailTest {
    @Test
    fun aReviewShowsItsPhotos() {
        val phone = openSignedIn("evsano://link/item/review?review_id=501")
        phone.find("가격 대비 훌륭한 보르도예요.")
        val photos = phone.find("rvImages") as RecyclerView
        phone.until(10_000) { photos.childCount > 0 }
        assertEquals(1, photos.childCount) // the review's one photo, laid out in the row
    }
}
