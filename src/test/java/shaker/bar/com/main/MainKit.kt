package shaker.bar.com.main

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** A returning signed-in user on the main screen (link: a deep link to start with), the home popup closed. */
internal fun home(link: String? = null): Phone {
    Shopper().signIn().withArea()
    return Phone().start(link).until { top?.javaClass?.simpleName == "MainActivity" }.closePopups()
}

/** Waits out the start, closing any popup the main screen puts up. */
internal fun Phone.closePopups(): Phone = apply {
    repeat(8) {
        settle(1000)
        if (screen().lineSequence().first().contains("+ dialog")) back()
    }
}

/** Scrolls the list [listId] row by row, as a user does, until [seen] finds what it looks for among its views. */
internal fun <T : Any> Phone.scrollTo(listId: String, seen: (android.view.View) -> T?): T {
    repeat(3) {
        val list = find(listId) as RecyclerView
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            settle(100)
            views().filter { v -> generateSequence(v) { it.parent as? android.view.View }.any { it === list } }.firstNotNullOfOrNull(seen)?.let { return it }
        }
        settle(1000)
    }
    error("nothing sought in '$listId' on ${top?.javaClass?.name}")
}

/** The texts a user sees scrolling the list [listId] of the screen on top from end to end. */
internal fun Phone.listTexts(listId: String): Set<String> {
    val list = find(listId) as RecyclerView
    val texts = HashSet<String>()
    for (i in 0 until (list.adapter?.itemCount ?: 0)) {
        list.scrollToPosition(i)
        settle(100)
        views().mapNotNullTo(texts) { (it as? TextView)?.text?.toString() }
    }
    return texts
}
