package shaker.bar.com.shop

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone

/** Search: products by a typed word, and the result link. */
@RunWith(AppTestRunner::class)
class SearchTest {
    private fun search(phone: Phone, word: String): Phone {
        (phone.find("editSearch") as EditText).apply { setText(word) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return phone.settle(6000)
    }

    /** The texts on screen once the result list shows its first product (the count header takes the small screen). */
    private fun results(phone: Phone): List<String> {
        (phone.find("rvSearchResult") as RecyclerView).scrollToPosition(1)
        return texts(phone.settle())
    }

    /** Typing a word in /search and pressing search lists the products whose names match. */
    @Test
    fun typingAWordListsTheMatchingProducts() {
        val phone = search(open("evsano://link/search"), "글렌")
        assertEquals("SearchProductResultActivity", phone.top?.javaClass?.simpleName)
        assertTrue(texts(phone).toString(), texts(phone).contains("1개"))
        assertTrue(results(phone).toString(), results(phone).contains("글렌피딕 12년"))
    }

    /** /search/result?word= opens the results for that word directly. */
    @Test
    fun resultLinkListsTheWordsProducts() {
        val phone = open("evsano://link/search/result?word=%EB%A7%89%EA%B1%B8%EB%A6%AC")
        assertEquals("SearchProductResultActivity", phone.top?.javaClass?.simpleName)
        assertTrue(results(phone).toString(), results(phone).contains("복순도가 손막걸리"))
    }

    /** A word nothing matches shows the no-result message and the store search above the best products. */
    @Test
    fun aWordNothingMatchesShowsTheNoResultMessage() {
        val phone = open("evsano://link/search/result?word=zzzz")
        phone.until(20_000) { texts(this).any { it.startsWith("검색 결과가 없습니다.") } }
        assertTrue(phone.screen(), texts(phone).contains("검색 결과가 없습니다.\n검색어 혹은 픽업지역을 변경해보세요."))
        assertTrue(phone.screen(), texts(phone).contains("혹시 매장을 찾고 계시나요? 🔎"))
    }

    /** The texts shown in the list [listId] of the screen on top. */
    private fun Phone.rows(listId: String): List<String> {
        val list = find(listId) as ViewGroup
        return views().filter { v -> generateSequence(v.parent as? View) { it.parent as? View }.any { it === list } }
            .mapNotNull { (it as? TextView)?.text?.toString() }
    }

    /** The search hub lists the best products. */
    @Test
    fun theHubListsTheBestProducts() {
        val phone = open("evsano://link/search")
        phone.until(20_000) { rows("rvBestProduct").contains("복순도가 손막걸리") }
        assertTrue(phone.screen(), phone.rows("rvBestProduct").contains("복순도가 손막걸리"))
    }

    /** Typing a word in the hub shows the suggestion rows that name it. */
    @Test
    fun typingInTheHubSuggestsTheMatchingProducts() {
        val phone = open("evsano://link/search")
        (phone.find("editSearch") as EditText).setText("보르도")
        phone.until(20_000) { rows("rvAutoComplete").contains("샤토 라 포레 보르도 레드") }
        assertTrue(phone.screen(), phone.rows("rvAutoComplete").contains("샤토 라 포레 보르도 레드"))
    }
}
